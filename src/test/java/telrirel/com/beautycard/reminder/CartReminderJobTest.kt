/*
 * A single Robolectric test moves MainActivity through setup, pause, stop, restart, resume and
 * destroy, and after each step reads the states of every WorkManager job with the
 * CartReminderWorker tag. WorkManager keeps cancelled and finished work listed for a while, so the
 * history can be read from it. Login, cart seeding and the waits go through AppStart and
 * CartSteps. The due job is run by hand on its own executor, and the notification's tap intent is
 * then given both to the running activity and to a new one.
 */
package telrirel.com.beautycard.reminder

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import telrirel.com.beautycard.worker.CartReminderWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.MainActivity
import telrirel.com.beautycard.main.tab.CartSteps

/**
 * Going to the background with a user logged in schedules the cart reminder, coming back cancels it, a
 * logged-out user gets none; once due, the worker reads the cart from the stand-in and posts the notification.
 */
@RunWith(AppStart.Runner::class)
class CartReminderJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        // Koin's context is global to the JVM, so stopping it lets a later start of Koin succeed
        // instead of failing because one is already running.
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Blocks on the future and lists the states of all work under the tag, cancelled work
     * included. The list is empty when nothing was ever enqueued.
     */
    private fun reminders(): List<WorkInfo.State> =
        WorkManager.getInstance(app).getWorkInfosByTag("CartReminderWorker").get().map { it.state }

    @Test
    fun backgroundSchedulesReminderOnlyWhenLoggedInForegroundCancelsItAndWhenDueItNotifies() {
        // WorkManager runs work only in the app's main process, which Robolectric leaves unnamed (a device names it
        // after the package).
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        AppStart.app()
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppStart.idleUntil(20) { false }
        first.pause().stop().destroy()
        AppStart.idleUntil(20) { false } // ProcessLifecycleOwner reports the stop after 700 ms
        assertEquals("logged out: no reminder", emptyList<WorkInfo.State>(), reminders())

        CartSteps.seedCart("anna@example.com", "100001" to 1)
        AppStart.login("anna@example.com")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppStart.idleUntil { activity.get().findViewById<View>(R.id.bottomNavigationView) != null }
        activity.pause().stop()
        AppStart.idleUntil(20) { false }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), reminders())

        activity.restart().resume()
        AppStart.idleUntil(20) { false }
        // There is still one entry, so restarting and resuming cancelled the same job instead of
        // adding another.
        assertEquals(listOf(WorkInfo.State.CANCELLED), reminders())

        // Backgrounding again enqueues a new job next to the cancelled one. Below, single picks
        // that job and throws if no job or more than one job is enqueued.
        activity.pause().stop()
        AppStart.idleUntil(20) { false }
        // Once due, WorkManager runs the worker (no androidx.work testing here: built and run as WorkManager does).
        val due = WorkManager.getInstance(app).getWorkInfosByTag("CartReminderWorker").get().single { it.state == WorkInfo.State.ENQUEUED }
        // doWork is synchronous, so it is sent to this executor to run off the test thread, and
        // get() waits for its result.
        val executor = Executors.newSingleThreadExecutor()
        // The parameters carry empty input, run attempt 0 and generation 0. The progress and
        // foreground updaters throw, so any call to them fails the test.
        val params = WorkerParameters(due.id, Data.EMPTY, due.tags, WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })
        // The default factory creates no worker itself and falls back to reflection on the class
        // name. The cast to Worker gives access to the synchronous doWork.
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(app, CartReminderWorker::class.java.name, params) as Worker
        assertEquals(ListenableWorker.Result.success(), executor.submit(Callable { worker.doWork() }).get())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Waits until notification id 112 is present instead of checking only once.
        assertTrue(AppStart.idleUntil { notifications.getNotification(112) != null })
        val tap = shadowOf(notifications.getNotification(112).contentIntent).savedIntent
        assertEquals("app://open/cart", tap.getStringExtra("ARG_URL_DEEP_LINK"))
        assertEquals(MainActivity::class.java.name, tap.component?.className)

        // The tap brings the app back on the cart tab.
        val coldTap = Intent(tap)
        // The copy made above keeps the tap intent for the cold start below, while newIntent hands
        // this intent to the running activity before it comes back.
        activity.newIntent(tap).restart().resume()
        val opened = activity.get()
        assertTrue(AppStart.idleUntil {
            opened.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.selectedItemId == R.id.menu_cart
        })

        // Tapped once the app is closed, it starts on the cart tab too.
        activity.pause().stop().destroy()
        val cold = Robolectric.buildActivity(MainActivity::class.java, coldTap).setup().get()
        val tabs = cold.findNavController(R.id.navHostFragment)
        assertTrue(AppStart.idleUntil { tabs.currentDestination?.id == R.id.mainFragment })
        AppStart.idleUntil(20) { false }
        assertEquals(R.id.menu_cart, cold.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
    }
}
