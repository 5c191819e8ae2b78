/*
 * Schedules and cancels a one-off background reminder run by CartReminderWorker, tagged so that
 * cancelReminder finds every request that scheduleReminder enqueued.
 */
package telrirel.com.beautycard.reminder

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.manager.ext.getApp
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.worker.CartReminderWorker

class CartReminderScheduler(
    private val context: Context,
) {
    val isEnabled: Boolean
        get() = getAuthManager().isLoggedIn()

    fun scheduleReminder() {
        // Nothing is scheduled for a logged-out user. Otherwise each call enqueues a new request
        // without replacing earlier ones.
        if (!isEnabled) return

        // The configured delay is in seconds
        val delayMillis = ConfigReader.getDoubleConfig(SDConfigKey.CartReminderPushNotificationDelay)
        // The double is truncated to whole seconds, so 90.7 becomes a 90-second delay.
        val workRequest = OneTimeWorkRequest.Builder(CartReminderWorker::class.java)
            .setInitialDelay(delayMillis.toLong(), TimeUnit.SECONDS)
            .addTag("CartReminderWorker")
            .build()

        val workManager = WorkManager.getInstance(getApp().applicationContext)
        workManager.enqueue(workRequest)
    }

    fun cancelReminder() {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag("CartReminderWorker")
    }
}
