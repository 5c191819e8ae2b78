/*
 * Drives the app through the More tab, with the test server started once per class, and checks
 * that help and social links leave the app as ACTION_VIEW intents. CardSteps.start opens the app
 * for the given user and returns the activity with the tab navigation controller. Each step clicks
 * a label, then idles until both the destination id and the next label show, because navigation
 * and drawing happen on later looper turns. Native graphics and a fixed screen size give the menus
 * a real layout.
 */
package telrirel.com.beautycard.main.tab

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.mycard.CardSteps

/** The More tab's menu, its Help list, and a help link opened outside the app at the config's URL. */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MoreMenuJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        // Koin is stopped after each test so that the next test's app start can start it afresh.
        stopKoin()
    }

    @Test
    fun helpLinkOpensTheConfiguredPageOutsideTheApp() {
        val (activity, tabs) = CardSteps.start("anna@example.com")
        // Setting the selected item selects the tab through the bottom bar, as a tap on it would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_more
        val help = activity.getString(R.string.MoreMenuHelp)
        // The wait gives up after 50 rounds, and the assert then fails.
        assertTrue(AppStart.idleUntil(50) { tabs.currentDestination?.id == R.id.moreFragment && CardSteps.shows(activity, help) })

        CardSteps.click(activity, help)
        val contactUs = activity.getString(R.string.HelpContactUs)
        assertTrue(AppStart.idleUntil(50) { tabs.currentDestination?.id == R.id.helpFragment && CardSteps.shows(activity, contactUs) })

        CardSteps.click(activity, contactUs)
        // The config names the page relative to WebBaseUrl; it opens in the browser, not in the app.
        val opened = shadowOf(activity.application).nextStartedActivity
        // A view intent means the page opens outside the app rather than in an in-app screen.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://127.0.0.1:8089/web/help/contact", opened.dataString)

        // Back to More; a Follow us link opens its own address.
        activity.onBackPressedDispatcher.onBackPressed()
        val followUs = activity.getString(R.string.MoreMenuFollowUs)
        assertTrue(AppStart.idleUntil(50) { tabs.currentDestination?.id == R.id.moreFragment && CardSteps.shows(activity, followUs) })
        CardSteps.click(activity, followUs)
        val instagram = activity.getString(R.string.FollowUsInstagram)
        assertTrue(AppStart.idleUntil(50) { tabs.currentDestination?.id == R.id.followUsFragment && CardSteps.shows(activity, instagram) })
        CardSteps.click(activity, instagram)
        // nextStartedActivity takes intents off Robolectric's queue, so this reads the Instagram
        // intent and not the help intent read above.
        assertEquals("https://127.0.0.1:8089/web/social/instagram", shadowOf(activity.application).nextStartedActivity.dataString)
    }
}
