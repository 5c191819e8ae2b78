/*
 * Reaches the change-login-credentials screen through the More tab. One class saves a new e-mail
 * and another saves a new password. Each checks the success dialog, the server's user records, and
 * that every user token issued before the change is gone. ChangePasswordJobTest builds
 * ChangeCredentialsJobTest instances only to reuse open and tokens, which keep no state. Each
 * class starts the server before its tests and stops Koin after each one.
 */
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
import telrirel.com.beautycard.manager.ext.getAuthManager
import com.google.android.material.bottomnavigation.BottomNavigationView

/** More → Account → change login credentials: the e-mail page and the password page, each saved through the stand-in. */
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

    /**
     * Signs in, starts the app, switches the bottom navigation to More and opens the credentials
     * row; it is public so the password test can call it.
     */
    fun open(email: String): MoreSteps.Screen {
        AppStart.login(email)
        getAuthManager().clearFirstLaunch()
        val screen = MoreSteps.Screen(AppStart.start().first)
        // Setting selectedItemId needs the bottom navigation to be inflated, which a non-null
        // findViewById result shows.
        check(AppStart.idleUntil(100) { screen.activity.findViewById<android.view.View>(R.id.bottomNavigationView) != null })
        screen.activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_more
        screen.waitFor(R.id.moreFragment)
        if (screen.reveal("Accept all")) screen.click("Accept all") // the consent banner: shown once per process
        MoreSteps.openAccountRow(screen, R.string.AccountChangeLoginCredentials, R.id.changeLoginCredentialsFragment)
        return screen
    }

    /** The stand-in's access tokens issued to a user (guest tokens have no uid). */
    fun tokens() = AccountSteps.dbMap("tokens")
        .filterValues { t -> t.javaClass.getDeclaredField("uid").apply { isAccessible = true }.get(t) != null }.keys

    @Test
    fun changedEmailMovesTheAccountAndEndsTheOldToken() {
        val screen = open("chris@example.com")
        val page = screen.activity.waitFor<ChangeEmailFragment>()
        check(AppStart.idleUntil(100) { page.binding.formContainer.adapter?.fieldContainers?.isNotEmpty() == true })
        assertEquals("chris@example.com", page.binding.txtEmail.text.toString())
        // Snapshot taken before saving; tokens keeps only entries whose uid, read by reflection,
        // is set.
        val oldTokens = tokens()

        MoreSteps.fillForm(page.binding.formContainer, mapOf("newEmail" to "christa@example.com", "password" to "Passw0rd!"))
        // dialogAfter runs the click and returns the dialog that follows it, whose message must be
        // the success text.
        val done = AccountSteps.dialogAfter { page.binding.btnSave.performClick() }
        assertEquals(screen.activity.getString(R.string.ChangeLoginCredentialsChangeEmailSuccess), done.message)

        // The users map is keyed by e-mail, so the record must sit under the new key and no longer
        // under the old one.
        assertTrue(AccountSteps.dbMap("users").containsKey("christa@example.com"))
        assertFalse(AccountSteps.dbMap("users").containsKey("chris@example.com"))
        // No token from before the change may still be present after it.
        assertTrue(oldTokens.none { it in tokens() })
        // A request made as the new address must come back with that address as uid.
        assertEquals("christa@example.com", MoreSteps.api("users/current", "christa@example.com")["uid"].asString)
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.waitFor(R.id.accountFragment)
    }
}

/** The password page of ChangeCredentialsJobTest (a JVM of its own: the app's managers are read once per process). */
@RunWith(AppStart.Runner::class)
class ChangePasswordJobTest {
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
    fun changedPasswordReplacesTheOldOneAndEndsTheOldToken() {
        // A fresh instance is used only for its helpers.
        val screen = ChangeCredentialsJobTest().open("anna@example.com")
        screen.activity.findViewById<android.view.View>(R.id.btnChangePassword).performClick()
        val page = screen.activity.waitFor<ChangePasswordFragment>()
        check(AppStart.idleUntil(100) { page.binding.formContainer.adapter?.fieldContainers?.isNotEmpty() == true })
        val oldTokens = ChangeCredentialsJobTest().tokens()

        // The old password, then the new one twice, so that the confirmation matches.
        MoreSteps.fillForm(page.binding.formContainer, mapOf("old" to "Passw0rd!", "new" to "N3wPass!", "confirmNew" to "N3wPass!"))
        val done = AccountSteps.dialogAfter { page.binding.btnSave.performClick() }
        assertEquals(screen.activity.getString(R.string.ChangeLoginCredentialsChangePasswordSuccess), done.message)

        assertEquals("N3wPass!", AccountSteps.userField("anna@example.com", "password"))
        assertTrue(oldTokens.none { it in ChangeCredentialsJobTest().tokens() })
        // the account still answers to the app, which signed in again with the new password
        var user: com.gartetra.asw.consumer2.network.network.ApiResponse<*, *>? = null
        // getUser reports through the callback, and idleUntil waits until the callback has run; a
        // successful response shows that the app still holds working credentials.
        getAuthManager().getUser(kotlinx.coroutines.MainScope()) { user = it }
        assertTrue(AppStart.idleUntil { user != null })
        assertTrue(user!!.isSuccessful)
        assertTrue(getAuthManager().isLoggedIn())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.waitFor(R.id.accountFragment)
    }
}
