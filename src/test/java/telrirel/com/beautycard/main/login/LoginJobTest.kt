/*
 * Walks the login screen from welcome through a rejected and then an accepted password, then
 * checks that a call made after the server drops the access token still succeeds. The server is
 * started once for the class and Koin is stopped after each test, so every test builds the app
 * from scratch. The onboarding and first-launch flags are set on the auth manager before
 * AppStart.start(), and the test then asserts that the first screen is welcome.
 */
package telrirel.com.beautycard.main.login

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.MainScope
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.AccountSteps.waitFor
import telrirel.com.beautycard.manager.ext.getAuthManager

/** Welcome → login screen → credentials typed into the form → main; a wrong password shows the error. */
@RunWith(AppStart.Runner::class)
class LoginJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        // The next test then does not find this test's Koin context still running.
        stopKoin()
    }

    @Test
    fun welcomeLoginWithWrongThenRightPasswordReachesMain() {
        // The app object comes first, so that getAuthManager() has something to read and write.
        AppStart.app()
        getAuthManager().setOnboardingDone()
        getAuthManager().clearFirstLaunch()
        val (activity, nav) = AppStart.start()
        assertEquals(R.id.welcomeFragment, nav.currentDestination?.id)

        activity.findViewById<View>(R.id.btnGoToLogin).performClick()
        val login = activity.waitFor<LoginFragment>()
        login.binding.editEmail.setText("anna@example.com")
        login.binding.editPassword.setText("wrong-password")
        login.binding.loginButton.performClick()
        // The error appears only once the server has answered, so the test polls for it; idleUntil
        // returns false if it never shows.
        assertTrue(AppStart.idleUntil { login.binding.txtErrorMessage.visibility == View.VISIBLE })
        assertEquals("Bad credentials", login.binding.txtErrorMessage.text.toString())
        assertTrue(!getAuthManager().isLoggedIn())

        login.binding.editPassword.setText("Passw0rd!")
        // A new password hides the error at once, before any request is sent.
        assertEquals(View.GONE, login.binding.txtErrorMessage.visibility)
        login.binding.loginButton.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.mainFragment })
        assertEquals("anna@example.com", getAuthManager().userLiveData.value?.uid)

        // The stand-in drops the access token: the next call gets 401, the app refreshes with its refresh token and retries
        AccountSteps.dbMap("tokens").clear()
        var status = 0
        // status starts at 0. The callback sets it to the HTTP code, or to -1 when there is no
        // response, so any non-zero value means the callback ran.
        getAuthManager().getUser(MainScope()) { status = it.getResponse()?.code() ?: -1 }
        assertTrue(AppStart.idleUntil { status != 0 })
        assertEquals(200, status)
        // Right after the clear the map held 0 tokens, so exactly 1 here means the refresh issued
        // one new token.
        assertEquals(1, AccountSteps.dbMap("tokens").size)
        assertEquals(1, AccountSteps.dbMap("refreshTokens").size) // refreshed: the old refresh token is used up, no new password login
        assertTrue(getAuthManager().isLoggedIn())
    }
}
