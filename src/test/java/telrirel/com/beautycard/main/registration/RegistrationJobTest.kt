package telrirel.com.beautycard.main.registration

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowDialog
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.AccountSteps
import telrirel.com.beautycard.main.login.AccountSteps.waitFor
import telrirel.com.beautycard.manager.ext.getAuthManager

/** J14: welcome → register → the registration form from the stand-in → POST users → logged in with a new digital card. */
@RunWith(AppStart.Runner::class)
class RegistrationJobTest {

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
    fun newCustomerRegistersAndIsLoggedInWithADigitalCard() {
        val (activity, _) = AccountSteps.startAtWelcome()
        activity.findViewById<View>(R.id.btnGoToRegistration).performClick()
        val screen = activity.waitFor<LightRegistrationFragment>()
        val b = screen.binding
        assertTrue(AppStart.idleUntil { b.containerForm.visibility == View.VISIBLE && b.editEmail.field != null })

        // every field takes its own row with its hint, and the button at the end says what it does
        val fields = listOf(b.txtFirstName, b.txtLastName, b.txtBirthdate, b.editEmail, b.editEmailConfirmation, b.editPassword, b.editPasswordConfirm)
        assertTrue(AppStart.idleUntil { fields.all { it.etField!!.height > 0 && it.height < 2 * it.etField!!.height } })
        assertEquals("First name *", b.txtFirstName.etField!!.hint.toString())
        assertEquals("Create account", b.btnContinue.text.toString())
        b.txtFirstName.setText("Dana")
        b.txtLastName.setText("Green")
        b.txtBirthdate.etField!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1995, 4, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertTrue(AppStart.idleUntil { b.txtBirthdate.tag == "1995-05-05" })
        b.editEmail.setText("dana@example.com")
        b.editEmailConfirmation.setText("dana@example.com")
        b.editPassword.setText("Secret123")
        b.editPasswordConfirm.setText("Secret123")
        b.checkTerms.cbField.performClick()
        b.btnContinue.performClick()

        activity.waitFor<RegistrationCompletedFragment>()
        assertTrue(AppStart.idleUntil { getAuthManager().userLiveData.value?.uid == "dana@example.com" })
        assertEquals("1995-05-05", AccountSteps.userField("dana@example.com", "dateOfBirth"))
        assertEquals("true", AccountSteps.userField("dana@example.com", "digitalCard"))
        val card = AccountSteps.userField("dana@example.com", "cardNumber")!!
        assertEquals(card, getAuthManager().userLiveData.value?.loyaltyInformation?.cardNumber)
    }
}
