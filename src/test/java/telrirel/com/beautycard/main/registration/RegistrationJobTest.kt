package telrirel.com.beautycard.main.registration

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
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
import telrirel.com.beautycard.forms.SelectorDialog
import telrirel.com.beautycard.main.login.AccountSteps
import telrirel.com.beautycard.main.login.AccountSteps.message
import telrirel.com.beautycard.main.login.AccountSteps.shown
import telrirel.com.beautycard.main.login.AccountSteps.waitFor
import telrirel.com.beautycard.main.more.MoreSteps
import telrirel.com.beautycard.manager.ext.getAuthManager

/**
 * Welcome → register → the light form (an e-mail address already registered refused) → POST users, signed in with a
 * new digital card → the address step (a required field left empty marked; post code search; an address picked) →
 * POST users again completes the account → main, the address in the address book.
 */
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
    fun newCustomerRegistersWithAnAddressAndIsLoggedIn() {
        val (activity, nav) = AccountSteps.startAtWelcome()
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
        b.editPassword.setText("Secret123")
        b.editPasswordConfirm.setText("Secret123")
        b.checkTerms.cbField.performClick()

        // an e-mail address that an account holds already is refused
        b.editEmail.setText("anna@example.com")
        b.editEmailConfirmation.setText("anna@example.com")
        val refused = AccountSteps.dialogAfter { b.btnContinue.performClick() }
        assertEquals("An account with this e-mail already exists", refused.message)
        refused.dismiss()
        assertSame(screen, activity.shown<LightRegistrationFragment>())

        b.editEmail.setText("dana@example.com")
        b.editEmailConfirmation.setText("dana@example.com")
        b.btnContinue.performClick()

        // the account is made and signed in; the address step follows, its fields with their words
        val step = activity.waitFor<RegistrationStepFragment>()
        val s = step.binding
        assertTrue(AppStart.idleUntil { s.containerForm.visibility == View.VISIBLE && s.editPostCode.field != null })
        assertTrue(AppStart.idleUntil { getAuthManager().userLiveData.value?.uid == "dana@example.com" })
        assertEquals("1995-05-05", AccountSteps.userField("dana@example.com", "dateOfBirth"))
        assertEquals("true", AccountSteps.userField("dana@example.com", "digitalCard"))
        assertEquals(AccountSteps.userField("dana@example.com", "cardNumber")!!, getAuthManager().userLiveData.value?.loyaltyInformation?.cardNumber)
        assertEquals(listOf("Country *", "Title", "Post code *", "Address line 1 *", "Town or city *", "Mobile number"),
            listOf(s.editCountry, s.editTitle, s.editPostCode, s.editAddress1, s.editTown, s.editMobilePhone).map { it.label.toString() })
        assertEquals("United Kingdom", s.editCountry.text)
        s.editFirstName.setText("Dana")
        s.editLastName.setText("Green")
        s.editTitle.etField!!.performClick()
        AccountSteps.clickText(selector(step.parentFragmentManager), "Ms")
        s.editMobilePhone.setText("07700 900123")
        s.checkTerms.cbField.performClick()

        // a required field left empty is marked, and nothing is sent
        s.editPostCode.setText("LS1 5HD")
        s.btnContinue.performClick()
        assertTrue(AppStart.idleUntil(50) { !s.editAddress1.valid })
        assertEquals("This field is required", s.editAddress1.errorsSpannable.toString().trim())
        assertNull(AccountSteps.userField("dana@example.com", "titleCode"))

        // the post code search lists the addresses there; picking one fills the lines
        s.editPostCode.etField!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppStart.idleUntil { s.addressSelector.container.hasOnClickListeners() })
        assertEquals(View.VISIBLE, s.addressSelector.root.visibility)
        s.addressSelector.container.performClick()
        val addresses = selector(step.childFragmentManager)
        assertEquals(3, (addresses.findViewById<RecyclerView>(R.id.recyclerView).adapter!!).itemCount)
        AccountSteps.clickText(addresses, "4 Park Row, Flat 2, Leeds, LS1 5HD")
        assertTrue(AppStart.idleUntil { s.editAddress1.text == "4 Park Row" })
        assertEquals(listOf("Flat 2", "Leeds", "West Yorkshire"), listOf(s.editHouseName.text, s.editTown.text, s.editCounty.text))

        // Continue completes the account and ends where the step's code goes (this build, from welcome: the main screen)
        s.btnContinue.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.mainFragment })
        assertEquals("dana@example.com", getAuthManager().userLiveData.value?.uid)
        assertEquals("ms", AccountSteps.userField("dana@example.com", "titleCode"))
        assertEquals("07700 900123", AccountSteps.userField("dana@example.com", "mobileNumber"))

        // the account's address book lists the address
        val more = MoreSteps.Screen(activity)
        check(AppStart.idleUntil { activity.findViewById<View>(R.id.bottomNavigationView) != null })
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_more
        more.waitFor(R.id.moreFragment)
        MoreSteps.openAccountRow(more, R.string.AccountAddressBook, R.id.addressesListFragment)
        assertTrue(AppStart.idleUntil { more.texts().contains("4 Park Row, Flat 2, Leeds, LS1 5HD") })
    }

    /** The view of the selector sheet that [fragments] shows, once it has one. */
    private fun selector(fragments: FragmentManager): View {
        var sheet: View? = null
        check(AppStart.idleUntil { sheet = fragments.fragments.filterIsInstance<SelectorDialog>().firstNotNullOfOrNull { it.view }; sheet != null }) { "no selector" }
        return sheet!!
    }
}
