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

/** SDApp starts from the manifest against the stand-in, and the splash routes by login and onboarding. */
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
        val (activity, nav) = AppStart.start()
        activity.finish()
        return nav.currentDestination?.id
    }

    @Test
    fun loggedInUserWithCardGoesToMain() {
        AppStart.login()
        assertEquals(R.id.mainFragment, startAndRoute())
    }

    @Test
    fun firstStartShowsOnboardingThenWelcomeOnceOnboardingIsDone() {
        AppStart.app()
        assertEquals(R.id.onboardingFragment, startAndRoute())

        getAuthManager().setOnboardingDone()
        assertEquals(R.id.welcomeFragment, startAndRoute())
    }
}
