package telrirel.com.beautycard.deeplink

import android.content.Intent
import android.net.Uri
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SysSteps
import telrirel.com.beautycard.manager.ext.getAuthManager

/** J06: a universal link under WebBaseUrl that opens the app leads to its screen (here a product's). */
@RunWith(AppStart.Runner::class)
class DeepLinkJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun productLinkOfTheWebSiteOpensTheProductScreen() {
        AppStart.login("anna@example.com")
        getAuthManager().clearFirstLaunch()
        val link = Uri.parse("http://127.0.0.1:8089/web/p/100001")
        val activity = SysSteps.launch(Intent(Intent.ACTION_VIEW, link))
        val nav = activity.findNavController(R.id.navHostFragment)

        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailDialog })
        assertEquals("100001", nav.currentBackStackEntry?.arguments?.getString("productCode"))
        assertEquals("consumed once", null, activity.intent.data)
    }
}
