/*
 * Drives the first-start onboarding through its Compose UI and checks that finishing it moves
 * navigation to the welcome screen and sets the auth manager's onboarding flag. composeRoot finds
 * the Compose host in the view tree, node searches that host's merged semantics tree for exact
 * text, and the test uses node both to wait for each page title and to reach the button it then
 * clicks. stopKoin after each test clears the global Koin context before the next one runs.
 */
package telrirel.com.beautycard.main.onboarding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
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
import telrirel.com.beautycard.app.SysSteps
import telrirel.com.beautycard.manager.ext.getAuthManager

/** The first start shows the onboarding pages; through to the last page, "Close" ends it → welcome. */
@RunWith(AppStart.Runner::class)
class OnboardingJobTest {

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
     * Depth-first search from a view through its children, returning the first view that
     * implements ViewRootForTest, or null when the subtree has none (a ViewGroup with no children
     * also gives null).
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The on-screen Compose node showing [text]. */
    private fun Activity.node(text: String): SemanticsNode? =
        composeRoot(window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull {
            // Only an exact match against any of the node's text entries counts, and the first
            // matching node in the tree's order wins; with merging on, a button's label is read on
            // the merged clickable node.
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
        }

    @Test
    fun pagesThenCloseEndOnboardingAndLeadToWelcome() {
        val activity = SysSteps.launch()
        val nav = activity.findNavController(R.id.navHostFragment)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.onboardingFragment })
        // Precondition: the flag is still false before any page is passed, so the final check can
        // only pass through the Close click.
        assertFalse(getAuthManager().isOnboardingDone())

        // Pages count from 1, so page n's title is resources[n - 1]; pages 1 to 4 press "Next" and
        // page 5 presses "Close". A failed wait names its page in the message.
        for (page in 1..5) {
            assertTrue("page $page", AppStart.idleUntil { activity.node(activity.getString(resources[page - 1])) != null })
            val button = if (page < 5) "Next" else "Close"
            // Fires the OnClick semantics action directly instead of a touch; each !! fails the
            // test if the button or its action is missing.
            activity.node(button)!!.config[SemanticsActions.OnClick].action!!.invoke()
        }

        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.welcomeFragment })
        assertTrue(getAuthManager().isOnboardingDone())
    }

    /**
     * Declared after the test but set at construction, before any test runs; its order must match
     * the pages and its size must match the loop's upper bound of 5.
     */
    private val resources = listOf(R.string.OnboardingStep1Title, R.string.OnboardingStep2Title,
        R.string.OnboardingStep3Title, R.string.OnboardingStep4Title, R.string.OnboardingStep5Title)
}
