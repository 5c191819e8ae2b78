package telrirel.com.beautycard.main.more.changecredentials

import android.content.DialogInterface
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
import telrirel.com.beautycard.main.login.AccountSteps
import telrirel.com.beautycard.main.login.AccountSteps.message
import telrirel.com.beautycard.main.login.AccountSteps.waitFor
import telrirel.com.beautycard.main.more.MoreSteps

/** J50: More → Account → change login credentials: the e-mail page and the password page, each saved through the stand-in. */
@RunWith(AppStart.Runner::class)
class ChangeCredentialsJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun open(): MoreSteps.Screen {
        val screen = MoreSteps.openMore("ben@example.com")
        MoreSteps.openAccountRow(screen, R.string.AccountChangeLoginCredentials, R.id.changeLoginCredentialsFragment)
        return screen
    }

    private fun tokens() = AccountSteps.dbMap("tokens").keys.toSet()

    @Test
    fun changedEmailMovesTheAccountAndEndsTheOldToken() {
        val screen = open()
        val page = screen.activity.waitFor<ChangeEmailFragment>()
        check(AppStart.idleUntil(100) { page.binding.formContainer.adapter?.fieldContainers?.isNotEmpty() == true })
        assertEquals("ben@example.com", page.binding.txtEmail.text.toString())
        val oldTokens = tokens()

        MoreSteps.fillForm(page.binding.formContainer, mapOf("newEmail" to "benny@example.com", "password" to "Passw0rd!"))
        val done = AccountSteps.dialogAfter { page.binding.btnSave.performClick() }
        assertEquals(screen.activity.getString(R.string.ChangeLoginCredentialsChangeEmailSuccess), done.message)

        assertTrue(AccountSteps.dbMap("users").containsKey("benny@example.com"))
        assertFalse(AccountSteps.dbMap("users").containsKey("ben@example.com"))
        assertTrue(oldTokens.none { it in tokens() })
        assertEquals("benny@example.com", MoreSteps.api("users/current", "benny@example.com")["uid"].asString)
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.waitFor(R.id.accountFragment)
    }

    @Test
    fun changedPasswordReplacesTheOldOneAndEndsTheOldToken() {
        val screen = open()
        screen.activity.findViewById<android.view.View>(R.id.btnChangePassword).performClick()
        val page = screen.activity.waitFor<ChangePasswordFragment>()
        check(AppStart.idleUntil(100) { page.binding.formContainer.adapter?.fieldContainers?.isNotEmpty() == true })
        val oldTokens = tokens()

        MoreSteps.fillForm(page.binding.formContainer, mapOf("old" to "Passw0rd!", "new" to "N3wPass!", "confirmNew" to "N3wPass!"))
        val done = AccountSteps.dialogAfter { page.binding.btnSave.performClick() }
        assertEquals(screen.activity.getString(R.string.ChangeLoginCredentialsChangePasswordSuccess), done.message)

        assertEquals("N3wPass!", AccountSteps.userField("ben@example.com", "password"))
        assertTrue(oldTokens.none { it in tokens() })
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.waitFor(R.id.accountFragment)
    }
}
