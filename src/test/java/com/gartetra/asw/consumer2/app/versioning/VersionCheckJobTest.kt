/*
 * Drives the start-up version check against a local stub server. Before the class runs, a rule set
 * is posted to the stub. The test then launches the main activity and waits for a
 * VersionCheckerActivity start. It replays that intent into a real activity, checks the dialog and
 * clicks update, then expects a store intent and a finishing activity. Koin's global context is
 * stopped after each test.
 */
package com.gartetra.asw.consumer2.app.versioning

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Main
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.MainActivity

/** A hard-mode rule of the version configuration forces the update at start. */
@RunWith(AppStart.Runner::class)
class VersionCheckJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The stub server has to be running before the rules are posted to it.
            AppStart.server()
            // The installed version (100818) is below the newest rule's: update is mandatory.
            val rules = """{"AppStoreURL":"http://127.0.0.1:${Main.DEFAULT_PORT}/web/app","Versions":[
                {"HardMode":false,"Operator":"<","AppVersion":1.0},
                {"HardMode":true,"Operator":"<","AppVersion":100819.0}]}"""
            // The rules go out as the raw JSON body of a POST, and check fails the whole class if
            // the stub does not answer 200. With 100818 installed, only the second rule applies,
            // because 100818 is not below 1.0.
            val c = URL("http://127.0.0.1:${Main.DEFAULT_PORT}/__stub/version").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(rules.toByteArray()) }
            check(c.responseCode == 200)
        }
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun hardModeRuleShowsMandatoryDialogThatOpensStoreAndClosesApp() {
        // setup() takes the activity through its lifecycle to the resumed state, which starts the
        // app's version check.
        Robolectric.buildActivity(MainActivity::class.java).setup() // the launcher starts the app
        val app = AppStart.app()
        val shadowApp = shadowOf(app)
        // peek leaves the intent in the queue so the next line can take it; the assertion fails
        // the test if idleUntil never sees the checker activity start.
        assertTrue(AppStart.idleUntil {
            shadowApp.peekNextStartedActivity()?.component?.className == VersionCheckerActivity::class.java.name
        })
        val launch = shadowApp.nextStartedActivity
        assertTrue(launch.getBooleanExtra("HardMode", false))

        // Robolectric records started activities without launching them, so the captured intent is
        // replayed into a real VersionCheckerActivity here.
        val activity = Robolectric.buildActivity(VersionCheckerActivity::class.java, launch).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.UpdateAppMandatoryMessage), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse("no 'later' in hard mode", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The condition is never true, so this only idles up to its limit, letting the work
        // started by the click run.
        AppStart.idleUntil(10) { false }

        // The store intent may have been started through the application or through the activity,
        // so both queues are checked.
        val store = shadowApp.nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        assertTrue("hard mode closes the app", activity.isFinishing)
        // After the click the checker's dialogShowing flag is expected to be cleared.
        assertFalse(app.versionChecker!!.dialogShowing)
    }
}
