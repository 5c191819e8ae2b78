/*
 * Checks that a 503 from the commerce API sends the app to the maintenance page and that Try again
 * restarts it once the server answers again. Maintenance is switched on at the stub server before
 * launch, so the app's first calls fail. The test builds the maintenance activity from the intent
 * the app started and confirms no configuration was loaded. It then switches maintenance off, taps
 * Try again and waits for MainActivity to start and configurations to load.
 */
package telrirel.com.beautycard.app.maintenance

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SysSteps
import telrirel.com.beautycard.main.MainActivity
import telrirel.com.beautycard.manager.AppManager

/** The commerce API answers 503 → the maintenance page; "Try again" restarts the app once it is back. */
@RunWith(AppStart.Runner::class)
class MaintenanceJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        // Maintenance is switched off after every test, even a failed one, so later tests don't
        // get 503 answers.
        SysSteps.control("maintenance?enabled=false")
        stopKoin()
    }

    @Test
    fun serverDownShowsMaintenancePageAndTryAgainRestartsTheApp() {
        // Switched on before launch so the app's first calls already get 503.
        SysSteps.control("maintenance?enabled=true")
        SysSteps.launch()
        val app = AppStart.app()

        // Robolectric only records the start request, so the page is built from the recorded
        // intent.
        val page = Robolectric.buildActivity(MaintenancePageActivity::class.java,
            SysSteps.awaitStarted(MaintenancePageActivity::class.java)).setup().get()
        assertTrue(app.isMaintenanceShown)
        // The configuration stays unset because its request failed.
        assertEquals(null, AppManager.getInstance().configurations.value)
        val tryAgain = page.findViewById<View>(R.id.btnTryAgain)
        assertTrue(tryAgain.isShown)

        // Maintenance is switched off before the tap, so the restarted app's calls succeed.
        SysSteps.control("maintenance?enabled=false")
        tryAgain.performClick()

        // The tap asks the system to start MainActivity again, which is the restart.
        SysSteps.awaitStarted(MainActivity::class.java)
        assertFalse(app.isMaintenanceShown)
        // The restart initialises the app again, and its calls now succeed.
        assertTrue(AppStart.idleUntil { AppManager.getInstance().configurations.value?.isNotEmpty() == true })
    }
}
