package telrirel.com.beautycard.reminder

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.main.MainActivity
import telrirel.com.beautycard.main.tab.CartSteps

/**
 * J05: going to the background with a user logged in schedules the cart reminder, coming back cancels it, a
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
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Context>()

    private fun reminders(): List<WorkInfo.State> =
        WorkManager.getInstance(app).getWorkInfosByTag("CartReminderWorker").get().map { it.state }

    @Test
    fun backgroundSchedulesReminderOnlyWhenLoggedInForegroundCancelsItAndWhenDueItNotifies() {
        AppStart.app()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppStart.idleUntil(20) { false }
        activity.pause().stop()
        AppStart.idleUntil(20) { false } // ProcessLifecycleOwner reports the stop after 700 ms
        assertEquals("logged out: no reminder", emptyList<WorkInfo.State>(), reminders())

        CartSteps.seedCart("anna@example.com", "100001" to 1)
        AppStart.login("anna@example.com")
        activity.restart().resume()
        AppStart.idleUntil(20) { false }
        activity.pause().stop()
        AppStart.idleUntil(20) { false }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), reminders())

        activity.restart().resume()
        AppStart.idleUntil(20) { false }
        assertEquals(listOf(WorkInfo.State.CANCELLED), reminders())

        activity.pause().stop()
        AppStart.idleUntil(20) { false }
        // The configured delay (CartReminderPushNotificationDelay, one day) passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(86_400))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(AppStart.idleUntil { notifications.getNotification(112) != null })
        val tap = shadowOf(notifications.getNotification(112).contentIntent).savedIntent
        assertEquals("app://open/cart", tap.getStringExtra("ARG_URL_DEEP_LINK"))
        assertEquals(MainActivity::class.java.name, tap.component?.className)
    }
}
