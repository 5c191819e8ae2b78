/*
 * Signing in to an account whose stored accepted policy version is behind makes the privacy dialog
 * appear when Account opens. The test checks the dialog's title and both button labels. It then
 * checks that opting out closes the dialog and stores a new accepted version, with marketing off,
 * on the server.
 */
package telrirel.com.beautycard.main.more.account

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.AccountSteps
import telrirel.com.beautycard.main.login.AccountSteps.waitFor

/** An account whose privacy policy is out of date opens Account → the policy dialog → opt out → POST agreements. */
@RunWith(AppStart.Runner::class)
class PrivacyPolicyJobTest {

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
    fun outdatedPolicyIsShownAndTheAnswerIsStored() {
        // Read from the server before the app starts, as the base for the change checked at the
        // end.
        assertEquals("1", AccountSteps.userField("chris@example.com", "acceptedPrivacyVersion"))
        val (activity, _) = AccountSteps.openAccount("chris@example.com")
        val dialog = activity.waitFor<DialogPrivacyPolicyFragment>()
        assertEquals(true, dialog.customerAgreements?.privacyUpdateRequired)

        // the dialog asks its question and its buttons say what they do
        assertEquals(activity.getString(R.string.PrivacyPolicyUpdateTitle), dialog.requireView().findViewById<android.widget.TextView>(R.id.txtTitle).text.toString())
        assertEquals(listOf("OK", "Opt out"), listOf(dialog.binding.closeButton.text.toString(), dialog.binding.optOutButton.text.toString()))
        dialog.binding.optOutButton.performClick()
        // Waits until no DialogPrivacyPolicyFragment is left among the activity's fragments, so
        // the stored answer is read only after the dialog has gone.
        assertTrue(AppStart.idleUntil { AccountSteps.find(activity.supportFragmentManager.fragments, DialogPrivacyPolicyFragment::class.java) == null })
        assertEquals("2", AccountSteps.userField("chris@example.com", "acceptedPrivacyVersion"))
        assertEquals("false", AccountSteps.userField("chris@example.com", "marketingInfo"))
    }
}
