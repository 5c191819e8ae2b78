/*
 * Watches a LifecycleOwner and logs each of its events. On start it records an app open in
 * Analytics and cancels the cart reminder. On stop it schedules the reminder again, so the
 * reminder can only fire after a stop. The scheduler is built on first use from getApp().
 */
package telrirel.com.beautycard.app

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.manager.ext.getApp
import telrirel.com.beautycard.reminder.CartReminderScheduler

class AppLifecycle : DefaultLifecycleObserver {

    private val cartReminderLazy = lazy { CartReminderScheduler(getApp()) }

    private val cartReminder by cartReminderLazy

    override fun onCreate(owner: LifecycleOwner) {
        Log.d(TAG, "onCreate")
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.d(TAG, "onStart")
        super.onStart(owner)
        Analytics.trackAppOpen()
        // Cancels any reminder scheduled at the previous stop.
        cartReminder.cancelReminder()
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.d(TAG, "onResume")
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.d(TAG, "onPause")
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d(TAG, "onStop")
        super.onStop(owner)
        cartReminder.scheduleReminder()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(TAG, "onDestroy")
        super.onDestroy(owner)
    }

    companion object {
        private const val TAG = "AppLifecycle"
    }
}
