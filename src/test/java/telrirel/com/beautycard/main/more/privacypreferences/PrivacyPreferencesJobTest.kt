/*
 * Opens privacy preferences from the More tab, turns the e-mail consent off, and checks the change
 * both on the server and on screen. consents() fetches the user's consent templates over the API
 * and maps each id that has a current consent to its active flag. state() reads the opt-in label
 * next to a named row. Before anything is toggled, the test finds the screen's video player and
 * registers a release listener, so the last step can show that going back releases the player.
 */
package telrirel.com.beautycard.main.more.privacypreferences

import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.more.MoreSteps

/** More → Account → privacy preferences: the consent templates with their state, one toggled off and saved. */
@RunWith(AppStart.Runner::class)
class PrivacyPreferencesJobTest {

    companion object {
        /**
         * The server starts once for the whole class. Koin is stopped after each test so the next
         * test's app start does not meet the previous Koin context.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** The stand-in's consents of the user: template id to whether it is given. */
    private fun consents() = MoreSteps.api("users/current/consenttemplates")["consentTemplates"].asJsonArray
        .filter { it.asJsonObject.has("currentConsent") }
        .associate { it.asJsonObject["id"].asString to it.asJsonObject["currentConsent"].asJsonObject["active"].asBoolean }

    /** The opt-in label of the row named [name]. */
    private fun state(screen: MoreSteps.Screen, name: String): String? {
        // Climbs from the view showing name to the first ancestor that holds an optInLabel. It
        // returns null when the text isn't found or no ancestor has a label.
        var row: View? = screen.findText(name) ?: return null
        while (row != null && row.findViewById<TextView>(R.id.optInLabel) == null) row = row.parent as? View
        return row?.findViewById<TextView>(R.id.optInLabel)?.text?.toString()
    }

    @Test
    fun consentToggledOffIsSaved() {
        val screen = MoreSteps.openMore()
        MoreSteps.openAccountRow(screen, R.string.AccountPrivacyPreferences, R.id.privacyPreferencesFragment)
        val optIn = screen.activity.getString(R.string.PrivacyPreferencesOptIn)
        val optOut = screen.activity.getString(R.string.PrivacyPreferencesOptOut)
        val video = { MoreSteps.all(screen.activity.window.decorView).filterIsInstance<StyledPlayerView>().firstOrNull() }
        check(AppStart.idleUntil { video() != null })
        var released = false
        (video()!!.player as ExoPlayer).addAnalyticsListener(object : AnalyticsListener {
            override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { released = true }
        })
        // If reveal returns false, the test fails here with the shown texts as the message.
        check(screen.reveal("E-mail offers")) { screen.texts() }
        assertEquals(optIn, state(screen, "E-mail offers"))

        screen.click("E-mail offers")
        // This wait's result is discarded; the assertEquals on the next line reports the failure
        // instead.
        AppStart.idleUntil(100) { consents()["EMAIL"] == false }
        assertEquals(false, consents()["EMAIL"])
        // the list is read again from the stand-in
        check(AppStart.idleUntil(100) { state(screen, "E-mail offers") == optOut }) { screen.texts() }

        // Leaving the screen releases the video's player.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor(R.id.accountFragment)
        assertTrue(AppStart.idleUntil(20) { released })
    }
}
