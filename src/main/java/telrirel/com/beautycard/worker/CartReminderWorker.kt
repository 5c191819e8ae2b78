/*
 * A WorkManager job that posts a forgotten-cart notification. doWork asks checkCart for the cart,
 * loads the image of the first entry's product and hands the bitmap, which may be null, to
 * showCartNotification. The notification opens MainActivity with the cart URL as an extra. On
 * Android 8 and later it also uses a channel and a big text or big picture style.
 */
package telrirel.com.beautycard.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.checkCart
import telrirel.com.beautycard.main.MainActivity
import telrirel.com.beautycard.reminder.loadProductImage

class CartReminderWorker(val appContext: Context, params: WorkerParameters)
    : Worker(appContext, params) {

    override fun doWork(): Result {
        checkCart { cart ->
            val image = cart.entries?.firstOrNull()?.product ?: return@checkCart
            image.loadProductImage(appContext){bitmap -> showCartNotification(appContext, bitmap)}
        }
        // Reported as success whatever the callback does.
        return Result.success()
    }

    companion object {
        /**
         * The extra key under which CART_URL is handed to MainActivity.
         */
        private const val ARG_URL_DEEP_LINK = "ARG_URL_DEEP_LINK"
        private const val CART_URL = "app://open/cart"
    }

    private fun showCartNotification(context: Context, image: Bitmap?) {
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TOP clears any activities above an existing MainActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(ARG_URL_DEEP_LINK, CART_URL)
        val pendingIntent: PendingIntent

        pendingIntent = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras. FLAG_IMMUTABLE exists from API 23, and apps targeting Android 12 must state
            // mutability.
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationTitle = context.getString(R.string.ForgotCartNotificationTitle)
        val notificationBody = context.getString(R.string.ForgotCartNotificationMessage)
        val builder: NotificationCompat.Builder
        // Channels are required from API 26. Creating one whose id already exists leaves its
        // importance unchanged.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannelId = "telrirel_notification_channel"
            val channelName = context.getString(R.string.ForgotCartNotificationChannel)
            val channel = NotificationChannel(notificationChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Telrirel Notification Channel"
            val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            systemService.createNotificationChannel(channel)

            builder = NotificationCompat.Builder(context, channel.id)
                    .setSmallIcon(R.drawable.ic_push_telrirel)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationBody)
                    .setStyle(if (image == null) {
                        NotificationCompat.BigTextStyle().bigText(notificationBody)
                    } else {
                        NotificationCompat.BigPictureStyle().bigPicture(image)
                                .setBigContentTitle(notificationTitle)
                                .setSummaryText(notificationBody)
                    }
                    )
                    .setAutoCancel(true).setSound(soundUri)
                    .setContentIntent(pendingIntent)
        } else {
            // Before API 26 the channel id is ignored and no expanded style is set.
            builder = NotificationCompat.Builder(context, "telrirel_notification_channel")
                    .setSmallIcon(R.drawable.ic_push_telrirel)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationBody)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent)
        }

        if (image != null) {
            builder.setLargeIcon(image)
        }
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).run {
            // A fixed id makes each new reminder replace the previous one instead of stacking.
            notify(112, builder.build())
        }
    }
}
