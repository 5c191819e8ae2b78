/*
 * Logs in as an account without a card, which the app sends to the card screen instead of main. On
 * that screen the test uses the default "already have a card" option: it enters a card number,
 * ticks the terms and continues. It then confirms the completion dialog and waits for main. Last,
 * it reads the user's record on the server to check that the card number and the loyalty flag were
 * stored.
 */
package telrirel.com.beautycard.main.login

import android.content.DialogInterface
import android.view.View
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
import telrirel.com.beautycard.manager.ext.getAuthManager

/** A card-less account logs in, is asked for a card, links its physical card (POST users/current/loyalty) and reaches main. */
@RunWith(AppStart.Runner::class)
class LoginWithoutCardJobTest {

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
    fun cardLessAccountLinksItsCardAndReachesMain() {
        // startAtWelcome gives back the activity and the root nav controller, which is later
        // polled for the main destination.
        val (activity, nav) = AccountSteps.startAtWelcome()
        activity.findViewById<View>(R.id.btnGoToLogin).performClick()
        val login = activity.waitFor<LoginFragment>()
        login.binding.editEmail.setText("ben@example.com")
        login.binding.editPassword.setText("Passw0rd!")
        login.binding.loginButton.performClick()

        val screen = activity.waitFor<LoginWithoutCardFragment>()
        // The form container turns visible only after the screen's data has loaded, so its fields
        // are checked only after this wait.
        assertTrue(AppStart.idleUntil { screen.binding.containerForm.visibility == View.VISIBLE })
        // the form's default option: "I already have a card"
        assertEquals(View.VISIBLE, screen.binding.containerAlreadyHaveCard.visibility)
        assertEquals(View.GONE, screen.binding.containerCreateCard.visibility)

        // the chosen option's fields show, one row each; the other option's fields hide with their container
        val card = screen.binding.attachEditCardNumber
        // One row means the container is less than twice its edit field's height: with a 48 px
        // field, it must be under 96 px.
        assertTrue(AppStart.idleUntil { card.isShown && card.etField!!.height > 0 && card.height < 2 * card.etField!!.height })
        // isShown is false because the field's container is GONE, even though the field itself may
        // be visible.
        assertEquals(false, screen.binding.createCardEditBirthDate.isShown)
        assertEquals("Continue", screen.binding.btnContinue.text.toString())
        screen.binding.attachEditCardNumber.setText("6338000000000999")
        screen.binding.checkTerms.cbField.performClick()
        // dialogAfter performs the click and returns the dialog it opens, whose message is checked
        // next.
        val done = AccountSteps.dialogAfter { screen.binding.btnContinue.performClick() }
        assertEquals(activity.getString(R.string.LoginWithoutCardCompleted), done.message)
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.mainFragment })
        // userField reads the account as the server stored it, so these values come back as
        // strings, the flag included.
        assertEquals("6338000000000999", AccountSteps.userField("ben@example.com", "cardNumber"))
        assertEquals("true", AccountSteps.userField("ben@example.com", "loyalty"))
        assertTrue(getAuthManager().isLoggedIn())
    }
}
