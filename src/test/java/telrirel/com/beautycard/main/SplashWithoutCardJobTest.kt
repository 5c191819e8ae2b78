package telrirel.com.beautycard.main

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.ext.getAuthManager

/** The splash sends a logged-in user whose account has no loyalty card to welcome (the card check logs out). */
@RunWith(AppStart.Runner::class)
class SplashWithoutCardJobTest {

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
    fun userWithoutCardIsLoggedOutToWelcome() {
        AppStart.login("ben@example.com")
        getAuthManager().clearFirstLaunch()
        val (activity, nav) = AppStart.start()
        assertEquals(R.id.welcomeFragment, nav.currentDestination?.id)
        activity.finish()
    }
}
