package telrirel.com.beautycard.main.more.privacypreferences

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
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
        check(screen.reveal("E-mail offers")) { screen.texts() }
        assertEquals(optIn, state(screen, "E-mail offers"))

        screen.click("E-mail offers")
        AppStart.idleUntil(100) { consents()["EMAIL"] == false }
        assertEquals(false, consents()["EMAIL"])
        // the list is read again from the stand-in
        check(AppStart.idleUntil(100) { state(screen, "E-mail offers") == optOut }) { screen.texts() }
    }
}
