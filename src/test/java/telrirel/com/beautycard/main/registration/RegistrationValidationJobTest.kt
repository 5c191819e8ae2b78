/*
 * Drives the light registration form through three rule breaks in turn and, after each Continue,
 * checks that the same fragment instance is still shown, that no user record exists for the typed
 * e-mail and that only the offending field is marked. Entries set earlier stay set, so each step
 * changes one entry from a state in which the others pass. The local helpers capture the binding
 * and screen obtained after the form becomes visible. A second test checks that when a field's
 * mask is replaced, the newer mask shapes typed text.
 */
package telrirel.com.beautycard.main.registration

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowDialog
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.AccountSteps
import telrirel.com.beautycard.main.login.AccountSteps.shown
import telrirel.com.beautycard.main.login.AccountSteps.waitFor

/**
 * Rules of the light registration step: Continue with a violated entry marks that field and sends nothing —
 * a mismatching e-mail confirmation, the terms left unticked, a birth date under the minimum age.
 */
@RunWith(AppStart.Runner::class)
class RegistrationValidationJobTest {

    /**
     * Starts the server once, before any test in the class runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    /**
     * Stops Koin after every test, so the next test's app start begins with no Koin context left
     * over.
     */
    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun violatedEntriesBlockContinueAndAreMarked() {
        val (activity, _) = AccountSteps.startAtWelcome()
        activity.findViewById<View>(R.id.btnGoToRegistration).performClick()
        val screen = activity.waitFor<LightRegistrationFragment>()
        val b = screen.binding
        // Waits until the form container is visible and the e-mail field's inner field exists, so
        // the binding calls below act on built views.
        assertTrue(AppStart.idleUntil { b.containerForm.visibility == View.VISIBLE && b.editEmail.field != null })
        // Opens the picker through the inner edit text and sets month index 4, which is May
        // because DatePickerDialog months count from zero, and day 5. It confirms with the
        // positive button and then waits for the tag, so 1995 must give "1995-05-05".
        fun birthdate(year: Int) {
            b.txtBirthdate.etField!!.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(year, 4, 5)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            assertTrue(AppStart.idleUntil { b.txtBirthdate.tag == "$year-05-05" })
        }
        // The 100-round wait ignores its result and only gives any navigation or request time to
        // happen. The blocking is then proved by the missing users entry and by the same light
        // screen instance still being shown.
        fun continueIsBlocked() {
            b.btnContinue.performClick()
            AppStart.idleUntil(100) { activity.shown<RegistrationStepFragment>() != null }
            assertNull(AccountSteps.dbMap("users")["erin@example.com"])
            assertSame(screen, activity.shown<LightRegistrationFragment>())
        }

        b.txtFirstName.setText("Erin")
        b.txtLastName.setText("Stone")
        birthdate(1995)
        b.editEmail.setText("erin@example.com")
        // Only the confirmation's domain differs, so the equality rule is the one that fails.
        b.editEmailConfirmation.setText("erin@example.org")
        b.editPassword.setText("Secret123")
        b.editPasswordConfirm.setText("Secret123")
        // Each click toggles the box, so this first click ticks it and the later clicks untick and
        // re-tick it.
        b.checkTerms.cbField.performClick()

        // The confirmation differs from the e-mail: only the confirmation is marked
        continueIsBlocked()
        assertFalse(b.editEmailConfirmation.valid)
        assertEquals("Values do not match", b.editEmailConfirmation.errorsSpannable.toString().trim())
        assertTrue(b.editEmail.valid)

        // Confirmation mended, terms unticked: the terms box is marked
        b.editEmailConfirmation.setText("erin@example.com")
        b.checkTerms.cbField.performClick()
        continueIsBlocked()
        assertTrue(b.editEmailConfirmation.valid)
        assertFalse(b.checkTerms.valid)

        // Terms ticked, a birth date under the minimum age (16): the date is marked
        b.checkTerms.cbField.performClick()
        // The current calendar year minus ten puts 5 May about ten years back, which is under 16
        // whatever today's date is.
        birthdate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10)
        continueIsBlocked()
        assertFalse(b.txtBirthdate.valid)
        assertEquals("You must be 16 or over", b.txtBirthdate.errorsSpannable.toString().trim())
    }

    @Test
    fun aFieldsNewMaskShapesWhatIsTyped() {
        // Starts again from welcome, so the form's fields hold no mask set by the other test.
        val (activity, _) = AccountSteps.startAtWelcome()
        activity.findViewById<View>(R.id.btnGoToRegistration).performClick()
        val b = activity.waitFor<LightRegistrationFragment>().binding
        assertTrue(AppStart.idleUntil { b.containerForm.visibility == View.VISIBLE && b.txtFirstName.field != null })
        // The second assignment replaces the first mask, so typing "12" gets the newer separator,
        // "12-", and not "12/".
        b.txtFirstName.textMask = "##/##"
        b.txtFirstName.textMask = "##-##"
        b.txtFirstName.setText("12")
        assertEquals("12-", b.txtFirstName.text)
    }
}
