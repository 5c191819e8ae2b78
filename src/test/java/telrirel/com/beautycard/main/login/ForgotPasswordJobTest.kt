package telrirel.com.beautycard.main.login

import android.content.DialogInterface
import android.view.View
import com.gartetra.asw.consumer2.forms.ui.FormEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.AccountSteps.message
import telrirel.com.beautycard.main.login.AccountSteps.waitFor

/** Login screen → "forgot password" → the forgotten-password form → POST forgottenpasswordtokens → a reset mail. */
@RunWith(AppStart.Runner::class)
class ForgotPasswordJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** From the welcome screen through login to the reset screen, once its e-mail field is built. */
    private fun openForgotPassword(): Triple<androidx.fragment.app.FragmentActivity, ForgotPasswordFragment, FormEditText> {
        val (activity, _) = AccountSteps.startAtWelcome()
        activity.findViewById<View>(R.id.btnGoToLogin).performClick()
        activity.waitFor<LoginFragment>().binding.forgotPasswordButton.performClick()
        val screen = activity.waitFor<ForgotPasswordFragment>()
        val email = screen.requireView().findViewById<FormEditText>(R.id.editEmail)
        assertTrue(AppStart.idleUntil { email.field != null })
        return Triple(activity, screen, email)
    }

    /** The mails the stand-in has sent. */
    private fun mails() = AccountSteps.db().let { it.javaClass.getDeclaredField("mails").apply { isAccessible = true }.get(it) }.toString()

    @Test
    fun resetRequestSendsTheMailAndReturnsToLogin() {
        val (activity, screen, email) = openForgotPassword()
        assertEquals("Reset your password", (activity as androidx.appcompat.app.AppCompatActivity).supportActionBar?.title?.toString())

        // the field shows under the title and above the button, which says what it does
        val send = screen.requireView().findViewById<android.widget.TextView>(R.id.btnContinue)
        assertTrue(AppStart.idleUntil { email.etField!!.isShown && email.etField!!.height > 0 && email.bottom <= send.top })
        assertEquals("Send reset link", send.text.toString())
        email.setText("ben@example.com")
        val done = AccountSteps.dialogAfter { screen.requireView().findViewById<View>(R.id.btnContinue).performClick() }
        assertEquals(activity.getString(R.string.ForgotPasswordAlertMessage), done.message)
        assertEquals("OK", done.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        activity.waitFor<LoginFragment>()
        assertTrue(mails(), mails().contains("\"to\":\"ben@example.com\",\"type\":\"forgottenPassword\""))
    }

    @Test
    fun theSpinnerShowsWhileTheResetRequestIsSent() {
        val (_, screen, email) = openForgotPassword()
        email.setText("chris@example.com")
        screen.requireView().findViewById<View>(R.id.btnContinue).performClick()
        // the main thread is held here: the request goes out without it, and the spinner still shows
        assertTrue((1..100).any { Thread.sleep(50); mails().contains("\"to\":\"chris@example.com\"") })
        assertTrue(screen.requireView().findViewById<View>(R.id.progressOverlay).isShown)
    }
}
