package telrirel.com.beautycard.app

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.Main
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.main.MainActivity

/** Steps of the host/system jobs' tests. */
object SysSteps {

    /** Posts to one of the stand-in's control endpoints (/__stub/...). */
    fun control(path: String, json: String? = null) {
        val c = URL("http://127.0.0.1:${Main.DEFAULT_PORT}/__stub/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write((json ?: "").toByteArray()) }
        check(c.responseCode == 200) { "stand-in control $path: ${c.responseCode}" }
    }

    /** The launcher's start: MainActivity created right after the app, before its configuration has loaded. */
    fun launch(intent: Intent? = null): Activity =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup().get()

    /** Waits until the app asks the system to start [activity]; returns that intent. */
    fun awaitStarted(activity: Class<out Activity>): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        check(AppStart.idleUntil { app.peekNextStartedActivity()?.component?.className == activity.name }) {
            "${activity.simpleName} not started"
        }
        return app.nextStartedActivity
    }
}
