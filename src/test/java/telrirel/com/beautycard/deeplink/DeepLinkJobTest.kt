package telrirel.com.beautycard.deeplink

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SysSteps
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.MainActivity
import telrirel.com.beautycard.manager.ext.getAuthManager

/** A universal link under WebBaseUrl that opens the app leads to its screen (here a product's). */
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
        // Sent from outside (mail, a browser): the system finds the activity by the manifest's filters.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1:8089/web/p/100001")).addCategory(Intent.CATEGORY_BROWSABLE)
        val found = checkNotNull(AppStart.app().packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)).activityInfo
        val activity = SysSteps.launch(link.setClassName(found.packageName, found.name))
        val nav = activity.findNavController(R.id.navHostFragment)

        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailDialog })
        assertEquals("100001", nav.currentBackStackEntry?.arguments?.getString("productCode"))
        assertEquals("consumed once", null, activity.intent.data)
    }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    @Test
    fun searchAndAppLinksOpenTheirScreensFromAColdStartAndWhileRunning() {
        AppStart.login("anna@example.com")
        getAuthManager().clearFirstLaunch()
        val controller = Robolectric.buildActivity(MainActivity::class.java, view("https://127.0.0.1:8089/web/search?text=liner")).setup()
        val nav = controller.get().findNavController(R.id.navHostFragment)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.PLPContainerFragment })
        assertEquals("liner", nav.currentBackStackEntry?.arguments?.getString("searchText"))
        BrowseSteps.waitFor("Precision Lip Liner")

        controller.newIntent(Intent().putExtra("ARG_URL_DEEP_LINK", "app://open/product-detail/100003"))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailDialog })
        assertEquals("100003", nav.currentBackStackEntry?.arguments?.getString("productCode"))

        controller.newIntent(Intent().putExtra("ARG_URL_DEEP_LINK", "app://open/plp-search/Mascara/mascara"))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.PLPContainerFragment })
        BrowseSteps.waitFor("Volume Mascara")

        controller.newIntent(view("https://127.0.0.1:8089/web/c/eyes"))
        BrowseSteps.waitFor("Nude Eyeshadow Palette")

        // A brand link lists that brand's products only.
        controller.newIntent(view("https://127.0.0.1:8089/web/brand/verdant"))
        BrowseSteps.waitFor("Hydrating Day Cream")
        assertTrue(!BrowseSteps.shows("Nude Eyeshadow Palette"))

        // A link of the web site that the app doesn't handle opens in the browser as it is.
        controller.newIntent(view("https://127.0.0.1:8089/web/gift-guide"))
        val system = shadowOf(controller.get().application)
        assertTrue(AppStart.idleUntil(50) { system.peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        assertEquals("https://127.0.0.1:8089/web/gift-guide", system.nextStartedActivity.dataString)
    }

    @Test
    fun appLinksOpenTheirScreensFromAStart() {
        AppStart.login("anna@example.com")
        getAuthManager().clearFirstLaunch()
        // No app takes app:// as a link to view: as launch data, the graph's deep links would open it before the splash.
        assertEquals(null, AppStart.app().packageManager.resolveActivity(view("app://open/product-detail/100001"), 0))
        // The app's own links come in this extra (as its notifications send them), read once the splash has routed.
        val first = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("ARG_URL_DEEP_LINK", "app://open/product-detail/100001")).setup()
        val nav = first.get().findNavController(R.id.navHostFragment)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailDialog })
        assertEquals("100001", nav.currentBackStackEntry?.arguments?.getString("productCode"))
        first.pause().stop().destroy()

        val second = SysSteps.launch(Intent().putExtra("ARG_URL_DEEP_LINK", "app://open/plp-search/Liner/liner"))
        val nav2 = second.findNavController(R.id.navHostFragment)
        assertTrue(AppStart.idleUntil { nav2.currentDestination?.id == R.id.PLPContainerFragment })
        BrowseSteps.waitFor("Precision Lip Liner")
    }
}
