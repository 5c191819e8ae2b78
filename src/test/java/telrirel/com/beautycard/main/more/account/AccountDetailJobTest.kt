/*
 * Opens the account-details form from More and waits for its fields, then checks one prefilled
 * field against the server's current user. It edits two fields, applies, and checks that the
 * server record and the auth manager's live user both hold the edit while the untouched field
 * keeps its value.
 */
package telrirel.com.beautycard.main.more.account

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.more.MoreSteps
import telrirel.com.beautycard.manager.ext.getAuthManager

/** More → Account → update details: the form `my-details-form`, prefilled, saved by PUT users/current, shown. */
@RunWith(AppStart.Runner::class)
class AccountDetailJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    /**
     * Ends the global Koin context after each test, since starting Koin again while a context is
     * running throws.
     */
    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun editedDetailsAreSavedAndShown() {
        val screen = MoreSteps.openMore()
        MoreSteps.openAccountRow(screen, R.string.AccountUpdateDetails, R.id.accountDetailFragment)
        val detail = screen.fragment as AccountDetailFragment
        val form = detail.binding.formListContainer.form
        // Until the adapter holds field containers, fieldText below finds no matching field and
        // throws.
        check(AppStart.idleUntil(100) { form.adapter?.fieldContainers?.isNotEmpty() == true })
        // Snapshot taken before editing, so that after saving the unedited lastName can be
        // compared with its earlier value.
        val before = MoreSteps.api("users/current")
        assertEquals(before["lastName"].asString, fieldText(form, "lastName")) // prefilled from the user

        MoreSteps.fillForm(form, mapOf("firstName" to "Annabel", "phone" to "07700 900123"))
        screen.activity.findViewById<View>(R.id.btnApply).performClick()
        screen.waitFor(R.id.accountFragment)

        val after = MoreSteps.api("users/current")
        assertEquals("Annabel", after["firstName"].asString)
        assertEquals("07700 900123", after["phone"].asString)
        assertEquals(before["lastName"], after["lastName"])
        assertEquals("Annabel", getAuthManager().userLiveData.value?.firstName)
    }

    /**
     * Takes the text of the first EditText under the container whose field name matches; first
     * throws if no field or no EditText matches.
     */
    private fun fieldText(form: com.gartetra.form.FormContainer, name: String): String =
        form.adapter!!.fieldContainers.first { it.field?.name == name }
            .let { MoreSteps.all(it.binding.root).filterIsInstance<android.widget.EditText>().first().text.toString() }
}
