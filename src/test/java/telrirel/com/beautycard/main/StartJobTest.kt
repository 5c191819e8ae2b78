package telrirel.com.beautycard.main

import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.manager.ext.getAuthManager

/** J01 + J08: SDApp starts from the manifest against the stand-in, and the splash routes. */
@RunWith(AppStart.Runner::class)
class StartJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Starts MainActivity as the launcher does and returns where the splash routes it. */
    private fun startAndRoute(): Int? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.navHostFragment)
        AppStart.idleUntil { nav.currentDestination?.id != R.id.splashFragment }
        val destination = nav.currentDestination?.id
        activity.finish()
        return destination
    }

    @Test
    fun firstStartShowsOnboardingThenWelcomeOnceOnboardingIsDone() {
        val app = ApplicationProvider.getApplicationContext<SDApp>()
        assertTrue("configuration loaded", AppStart.idleUntil { app.hasConfigLoaded() })

        assertEquals(R.id.onboardingFragment, startAndRoute())

        getAuthManager().setOnboardingDone()
        assertEquals(R.id.welcomeFragment, startAndRoute())
    }
}
