/*
 * Marks onboarding done and clears first launch before launching, so start-up routes to the
 * welcome screen as for a logged-out returning user. It checks the three buttons' labels and then
 * taps each one, asserting the destination it reaches. It pops back to welcome between taps, and
 * after Skip it expects no welcome entry left on the back stack.
 */
package telrirel.com.beautycard.main.splashscreen

import android.view.View
import androidx.navigation.NavController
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

/** The welcome screen's buttons lead to login, registration, and (skip) the main screen. */
@RunWith(AppStart.Runner::class)
class WelcomeJobTest {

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
    fun loginRegisterAndSkipLeadWhereTheySay() {
        // The app is set up before the auth manager is fetched, and both flags are set before
        // launch so start-up routing sees them.
        AppStart.app()
        getAuthManager().setOnboardingDone() // a returning, logged-out user
        getAuthManager().clearFirstLaunch()
        val activity = SysSteps.launch()
        val nav = activity.findNavController(R.id.navHostFragment)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.welcomeFragment })

        fun word(id: Int) = activity.findViewById<android.widget.TextView>(id).text.toString()
        // The result is ignored; the wait only lets the buttons lay out before their labels are
        // read.
        AppStart.idleUntil { activity.findViewById<View>(R.id.btnGoToLogin)?.isShown == true }
        assertEquals(listOf("Log in", "Register", "Skip"), listOf(word(R.id.btnGoToLogin), word(R.id.btnGoToRegistration), word(R.id.btnSkip)))

        fun tap(button: Int, destination: Int) {
            AppStart.idleUntil { activity.findViewById<View>(button)?.isShown == true }
            activity.findViewById<View>(button).performClick()
            assertTrue(AppStart.idleUntil { nav.currentDestination?.id == destination })
        }
        tap(R.id.btnGoToLogin, R.id.loginContainerFragment)
        // Popping returns to welcome, so the next button exists to be tapped.
        nav.popBackStack()
        tap(R.id.btnGoToRegistration, R.id.registrationContainerFragment)
        nav.popBackStack()
        tap(R.id.btnSkip, R.id.mainFragment)
        // Any back stack entry whose destination is welcome fails the check.
        assertEquals("welcome left the stack", false, nav.currentBackStack.value.any { it.destination.id == R.id.welcomeFragment })
    }
}
