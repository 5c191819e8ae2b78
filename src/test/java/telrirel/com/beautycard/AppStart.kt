package telrirel.com.beautycard

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.gartetra.asw.consumer2.app.Hooks
import com.gartetra.common.config.ConfigurationManager
import java.lang.reflect.Method
import java.net.BindException
import java.time.Duration
import kotlinx.coroutines.MainScope
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubserver.Main
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.main.MainActivity
import telrirel.com.beautycard.manager.ext.getAuthManager

/** Test helper: the backend stand-in started once per test run, and the main looper run on fake time. */
object AppStart {
    private var server: Main? = null

    /**
     * Robolectric's runner, with the manifest's content providers installed before Application.onCreate as on a
     * device (FirebaseInitProvider starts Firebase, androidx-startup starts WorkManager and the process lifecycle).
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    /** Starts the stand-in on the port that src/main/assets/config.json names, or resets it when it runs already. */
    fun server() {
        val running = server
        if (running != null) {
            running.reset()
            return
        }
        server = try {
            Main.start(Main.DEFAULT_PORT)
        } catch (e: BindException) {
            null // started by an earlier Robolectric sandbox of this run
        }
    }

    /** Runs the main looper in steps of fake time (plus a short real wait for network threads) until [done] holds. */
    fun idleUntil(maxSteps: Int = 300, done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(maxSteps) {
            if (done()) return true
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return done()
    }

    /**
     * The app that Robolectric started from the manifest, once its configuration has loaded from the stand-in and it
     * is ready (tokens refreshed, ready listeners told), as the splash waits for it.
     */
    fun app(): SDApp {
        val app = ApplicationProvider.getApplicationContext<SDApp>()
        check(idleUntil(2000) { app.hasConfigLoaded() }) { "configuration not loaded" }
        getAuthManager() // first read on the main thread, as the splash does at launch
        // Loaded once the stand-in's configuration is merged in; the app then sets up its managers and SDKs on the main
        // looper (onConfigurationReady). The ready listeners can be told earlier, in onCreate, from the stored one.
        check(idleUntil(2000) { app.configurationManager.state.value == ConfigurationManager.State.Loaded }) { "configuration not merged" }
        idleUntil(2) { false }
        var ready = false
        app.addReadyListener(object : Hooks() {
            override fun onReady() {
                ready = true
            }
        })
        check(idleUntil(2000) { ready }) { "app not ready" }
        return app
    }

    /** Logs a seeded user of the stand-in in through the app's AuthManager, with onboarding done. */
    fun login(email: String = "anna@example.com", password: String = "Passw0rd!") {
        app()
        getAuthManager().setOnboardingDone()
        var done = false
        getAuthManager().login(MainScope(), email, password) { _, _ -> done = true }
        check(idleUntil(2000) { done } && getAuthManager().isLoggedIn()) { "login of $email failed" }
    }

    /** Starts MainActivity as the launcher does and runs it until the splash has routed; returns it and its nav. */
    fun start(): Pair<FragmentActivity, NavController> {
        app()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.navHostFragment)
        idleUntil { nav.currentDestination?.id != R.id.splashFragment }
        return activity to nav
    }
}
