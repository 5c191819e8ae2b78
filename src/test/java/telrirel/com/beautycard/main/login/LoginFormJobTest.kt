package telrirel.com.beautycard.main.login

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.AccountSteps.waitFor
import telrirel.com.beautycard.manager.ext.getAuthManager

/** Rules of the login form: an empty field blocks the request with the required-fields error; input hides it. */
@RunWith(AppStart.Runner::class)
class LoginFormJobTest {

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
    fun emptyFieldShowsRequiredErrorWithoutRequestAndInputHidesIt() {
        val (activity, _) = AccountSteps.startAtWelcome()
        activity.findViewById<View>(R.id.btnGoToLogin).performClick()
        val b = activity.waitFor<LoginFragment>().binding
        val required = activity.getString(R.string.LoginErrorRequiredFieldsMessage)
        assertEquals(listOf("Email", "Password"), listOf(b.txtEmail.hint.toString(), b.txtPassword.hint.toString()))
        assertEquals(listOf("Log in", "Forgot password?", "Trouble logging in?"),
            listOf(b.loginButton.text.toString(), b.forgotPasswordButton.text.toString(), b.troubleLoggingInButton.text.toString()))

        // Password missing: the error shows in place of the header and nothing reaches the stand-in
        val tokens = AccountSteps.dbMap("tokens").size
        b.editEmail.setText("anna@example.com")
        b.loginButton.performClick()
        assertEquals(View.VISIBLE, b.txtErrorMessage.visibility)
        assertEquals(View.GONE, b.lblHeader.visibility)
        assertEquals(required, b.txtErrorMessage.text.toString())
        AppStart.idleUntil(100) { AccountSteps.dbMap("tokens").size != tokens }
        assertEquals(tokens, AccountSteps.dbMap("tokens").size)
        assertFalse(getAuthManager().isLoggedIn())

        // Clearing a field keeps the error; typing into a field hides it and brings the header back
        b.editEmail.setText("")
        assertEquals(View.VISIBLE, b.txtErrorMessage.visibility)
        b.editPassword.setText("Passw0rd!")
        assertEquals(View.GONE, b.txtErrorMessage.visibility)
        assertEquals(View.VISIBLE, b.lblHeader.visibility)

        // E-mail missing: the same error, still no request
        b.loginButton.performClick()
        assertEquals(required, b.txtErrorMessage.text.toString())
        assertEquals(View.VISIBLE, b.txtErrorMessage.visibility)
        AppStart.idleUntil(100) { AccountSteps.dbMap("tokens").size != tokens }
        assertEquals(tokens, AccountSteps.dbMap("tokens").size)
        assertFalse(getAuthManager().isLoggedIn())
    }
}
