/*
 * Tests the account hub under the More tab. One test signs out through a question dialog and a
 * confirmation dialog, then checks that stored credentials are gone and the hub has left the
 * fragment tree. The other test leaves the hub once with system back and once with the toolbar's
 * up button, and checks after each that More is shown and the activity keeps running. Both start
 * from AccountSteps.openAccount(), which gives back the activity and the open account fragment.
 */
package telrirel.com.beautycard.main.more

import android.content.DialogInterface
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import android.widget.ImageButton
import com.google.android.material.appbar.MaterialToolbar
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.AccountSteps
import telrirel.com.beautycard.main.login.AccountSteps.message
import telrirel.com.beautycard.main.login.AccountSteps.waitFor
import telrirel.com.beautycard.main.tab.MoreFragment
import com.gartetra.asw.consumer2.utils.CredentialStore

/** More → Account (the account links) → sign out → confirmed → back on More, logged out. */
@RunWith(AppStart.Runner::class)
class AccountJobTest {

    companion object {
        /**
         * Starts the local server once, before any test in the class.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        // Clears Koin so the next test's app start begins without the previous graph.
        stopKoin()
    }

    @Test
    fun signOutFromTheAccountHubLogsOut() {
        val (activity, account) = AccountSteps.openAccount()
        // The logout entry is found by its localized text, not by id, and its first dialog asks
        // for confirmation.
        val ask = AccountSteps.dialogAfter { AccountSteps.clickText(account.requireView(), activity.getString(R.string.AccountLogout)) }
        assertEquals(activity.getString(R.string.LogoutDialogMessage), ask.message)
        // The positive button is "Log out" and the negative is "Cancel", read in that order.
        assertEquals(listOf("Log out", "Cancel"), listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { ask.getButton(it).text.toString() })
        // Confirming opens a second dialog rather than leaving the screen at once.
        val done = AccountSteps.dialogAfter { ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertEquals(activity.getString(R.string.LogoutConfirmMessage), done.message)
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        activity.waitFor<MoreFragment>()
        // Sign-out must have cleared the credentials held for this activity.
        assertFalse(CredentialStore.hasCredentials(activity))
        // The account fragment may be removed after More shows, so its absence is polled through
        // AccountSteps.find over the activity's fragments.
        assertTrue(AppStart.idleUntil { AccountSteps.find(activity.supportFragmentManager.fragments, AccountFragment::class.java) == null })
    }

    @Test
    fun backAndUpReturnFromTheAccountHubToTheMoreMenu() {
        val (activity, _) = AccountSteps.openAccount()
        // Sends a system back press through the dispatcher, the same path as the device back key.
        activity.onBackPressedDispatcher.onBackPressed()
        val more = activity.waitFor<MoreFragment>()
        // Back popped to More instead of closing the activity.
        assertFalse(activity.isFinishing)
        // The More menu hides the points card (isCardVisible), though the user is logged in.
        assertEquals(View.GONE, more.requireView().findViewById<View>(R.id.cardWidget).visibility)

        // Reopens Account from the More menu by its menu text, for the up-button case.
        AccountSteps.clickText(more.requireView(), activity.getString(R.string.MoreMenuAccount))
        activity.waitFor<AccountFragment>()
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton && it.drawable === toolbar.navigationIcon }.performClick()
        activity.waitFor<MoreFragment>()
        // Up returned to More and, like back, did not finish the activity.
        assertFalse(activity.isFinishing)
    }
}
