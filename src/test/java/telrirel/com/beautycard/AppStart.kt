package telrirel.com.beautycard

import android.os.Looper
import java.lang.reflect.Method
import java.net.BindException
import java.time.Duration
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubserver.Main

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
}
