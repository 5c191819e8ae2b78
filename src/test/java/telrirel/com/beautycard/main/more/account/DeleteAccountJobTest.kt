/*
 * Opens the delete-account screen from More, ticks the confirmation and presses delete, then waits
 * for an OK prompt. It reads Firestore's documents map by reflection to find the single deletion
 * request. It then checks that the user is logged out and that the server no longer answers for
 * the account, before returning to More.
 */
package telrirel.com.beautycard.main.more.account

import com.google.firebase.firestore.FirebaseFirestore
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
import telrirel.com.beautycard.main.more.MoreSteps
import telrirel.com.beautycard.manager.ext.getAuthManager

/**
 * More → Account → delete account: the deletion request written to Firestore (skipAuthCheck unset), the account
 * deleted at the stand-in and the user logged out.
 */
@RunWith(AppStart.Runner::class)
class DeleteAccountJobTest {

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
     * Reflection reads a private documents field on the Firestore instance; the cast is unchecked,
     * so an entry of another shape fails only when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun documents(): Map<String, Map<String, Any?>> = FirebaseFirestore::class.java.getDeclaredField("documents")
        .apply { isAccessible = true }.get(FirebaseFirestore.getInstance()) as Map<String, Map<String, Any?>>

    @Test
    fun deletionRequestThenAccountDeletedAndLoggedOut() {
        val screen = MoreSteps.openMore()
        MoreSteps.openAccountRow(screen, R.string.AccountDelete, R.id.deleteAccountFragment)
        val delete = screen.activity.getString(R.string.delete)
        check(AppStart.idleUntil(50) { screen.composeNode(delete) != null }) { screen.composeTexts() }

        screen.composeClick("Unchecked") // the confirmation tick enables the button
        // The condition is never true, so this idles for its whole limit and gives the tick time
        // to enable the button; the result is ignored.
        AppStart.idleUntil(5) { false }
        screen.composeClick(delete)
        check(AppStart.idleUntil(100) { screen.composeNode("OK") != null }) { screen.composeTexts() }

        // single fails if there is no document with this key prefix, or more than one.
        val request = documents().entries.single { it.key.startsWith("accountDeletion/stub") }.value
        assertEquals("privacy@beautycard.example", request["to"])
        assertTrue(request["template"].toString().contains("customerId="))
        assertFalse(getAuthManager().isLoggedIn())
        // the account is gone at the stand-in: its password no longer signs in
        assertTrue(runCatching { MoreSteps.api("users/current") }.isFailure)

        screen.composeClick("OK")
        screen.waitFor(R.id.moreFragment)
    }
}
