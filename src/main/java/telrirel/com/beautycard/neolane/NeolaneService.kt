/*
 * Handles Firebase push messages that carry Neolane fields. onMessageReceived reads the message
 * id, delivery id, text, title, image URL and page URL from the data map, reports receipt to
 * Neolane through notifyNeolane, and then posts a system notification through the companion's
 * showNotification. Tapping that notification opens MainActivity with the ids and URLs as intent
 * extras. When an image URL is present, applyImageUrl downloads it on the IO dispatcher and blocks
 * until it is done. onNewToken passes token changes on to the app's neolaneManager.
 */
package telrirel.com.beautycard.neolane

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.neolane.android.v1.Neolane
import java.io.IOException
import java.net.URL
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.MainActivity
import telrirel.com.beautycard.manager.ext.app
import telrirel.com.beautycard.manager.ext.genericSDApp

private const val TAG = "NeolaneService"
/**
 * Every notification this service posts goes through this single channel id on Android O and
 * later.
 */
private const val CHANNEL_ID = "1"

/**
 * Receives Neolane push messages delivered through Firebase messaging and shows them as notifications.
 */
class NeolaneService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data
        val dataBundle = Bundle()
        for ((key, value) in data) dataBundle.putString(key, value)
        // The underscore keys and the title, webpageURL and imageURL keys are read from the data
        // map exactly as spelled here.
        val msg = data["_msg"]
        val title = data["Title"]
        val messageId = data["_mId"]
        val deliveryId = data["_dId"]
        val pageUrl = data["webpageURL"]
        val imageUrl = data["imageURL"]
        // A notification is posted only when the message id, the delivery id and the text are all
        // present; the title, image and page URL may be null.
        if (messageId != null && deliveryId != null && msg != null) {
            notifyNeolane(messageId, deliveryId)
            showNotification(this, messageId, deliveryId, title, msg, imageUrl, pageUrl)
        }
        val ex = bundleOf()
        for ((key, value) in data) ex.putString(key, value)
        Log.d(
            TAG,
            "Message received msg: $msg title: $title messageId: $messageId deliveryId: $deliveryId url: $pageUrl"
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Registration is skipped while neolaneManager is null.
        app.neolaneManager?.registerIfChanged(genericSDApp)
    }

    /**
     * Notify Neolane that the notification was received.
     *
     * @param messageId Neolane message Id
     * @param deliveryId Neolane delivery Id
     */
    fun notifyNeolane(messageId: String, deliveryId: String) {
        // The async runner is built on the Neolane singleton, so Neolane must be set up before any
        // push arrives.
        val runner = com.neolane.android.v1.NeolaneAsyncRunner(Neolane.getInstance())
        try {
            // toInt throws NumberFormatException for a message id that is not numeric, for example
            // "abc"; the catch below sends that error, and any other failure, to Crashlytics
            // instead of crashing the service.
            runner.notifyReceive(messageId.toInt(), deliveryId, NeolaneRegistrar.loggingCallback)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("NeolaneService - notifyNeolane")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {

        /**
         * runBlocking holds the calling thread until the download ends. An IOException while
         * reading the image gives a null bitmap and leaves the style unchanged, and a malformed
         * URL is caught by the outer catch.
         */
        fun applyImageUrl(builder: NotificationCompat.Builder, imageUrl: String) = runBlocking {
            try {
                val url = URL(imageUrl)
                    val bitmap = withContext(Dispatchers.IO) {
                        try {
                            url.openStream().use { stream -> BitmapFactory.decodeStream(stream) }
                        } catch (e: IOException) {
                            null
                        }
                    }
                    bitmap?.let { builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it)) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun extractUtmParams(uriString: String?): Map<String, String?> {

            if (uriString.isNullOrBlank()) {
                return emptyMap()
            }

            val sanitizer = UrlQuerySanitizer()
            // Without this flag the sanitizer would drop the utm_* parameters, because none of
            // them were registered with it beforehand.
            sanitizer.allowUnregisteredParamaters = true
            sanitizer.parseUrl(uriString)

            return mapOf(
                "utm_campaign" to  sanitizer.getValue("utm_campaign"),
                "utm_content" to  sanitizer.getValue("utm_content"),
                "utm_medium" to  sanitizer.getValue("utm_medium"),
                "utm_source" to  sanitizer.getValue("utm_source"),
                "utm_term" to  sanitizer.getValue("utm_term"),
            )
        }

        /**
         * Show a notification with content retrieved from the firebase RemoteMessage.
         *
         * @param context A context to send the Intent to.
         * @param messageId The Neolane Message ID
         * @param deliveryId The Neolane Delivery ID
         * @param title The title to display in the notification
         * @param message The Message to display in the notification
         * @param imageUrl The url of the image to load
         * @param pageUrl The page to open when clicked.
         */
        fun showNotification(
            context: Context,
            messageId: String, deliveryId: String,
            title: String?, message: String,
            imageUrl: String?, pageUrl: String?
        ) {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("notification_message_id", messageId)
                putExtra("notification_delivery_id", deliveryId)
                putExtra("notification_title", title)
                putExtra("notification_image_url", imageUrl)
                putExtra("notification_page_url", pageUrl)
                putExtra("from_notification", true)
            }
            // Android S and later require an explicit mutability flag. The random request code
            // keeps each PendingIntent apart, so one notification's extras do not replace
            // another's.
            val pendingIntent: PendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        context,
                        abs(Random.nextInt()),
                        intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        context,
                        abs(Random.nextInt()),
                        intent,
                        PendingIntent.FLAG_ONE_SHOT
                    )
                }
            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // Making the channel on every call is harmless, since Android treats creating an
            // existing channel id as a no-op apart from updating its name.
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.ForgotCartNotificationChannel)
                val mChannel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
                NotificationCompat.Builder(context, mChannel.id)
                    .setSmallIcon(R.drawable.ic_push_telrirel)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(sound)
                    .setContentIntent(pendingIntent)
            } else {
                // Before Android O there are no channels, so the builder is made without a channel
                // id.
                NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_push_telrirel)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(sound)
                    .setContentIntent(pendingIntent)
            }
            // The image is fetched before notify, so the notification does not appear until the
            // download has finished or failed.
            imageUrl?.let { applyImageUrl(builder, it) }
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                messageId.toIntOrNull() ?: messageId.hashCode(),
                builder.build()
            )
        }
    }
}
