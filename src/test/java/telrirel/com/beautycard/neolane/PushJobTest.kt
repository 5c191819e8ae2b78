/*
 * Feeds push data straight into NeolaneService.onMessageReceived, then checks the posted
 * notification, the calls recorded on Neolane.getInstance(), and where a tap on the notification
 * leads. MainActivity is set up first for a returning user. Each tap is replayed by passing the
 * notification's saved intent to controller.newIntent, so the running activity routes it through
 * its navigation graph.
 */
package telrirel.com.beautycard.neolane

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import com.google.firebase.messaging.RemoteMessage
import com.neolane.android.v1.Neolane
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
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.MainActivity
import telrirel.com.beautycard.manager.ext.getAuthManager

/** A push message becomes a notification (receipt acknowledged); its tap opens the page it names and is tracked. */
@RunWith(AppStart.Runner::class)
class PushJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        // Koin is stopped so that each test starts the app with a fresh container.
        stopKoin()
    }

    @Test
    fun pushShowsNotificationWhoseTapOpensItsPage() {
        AppStart.login("anna@example.com")
        // Clearing the first launch makes the app open main instead of onboarding.
        getAuthManager().clearFirstLaunch()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // A shown bottom bar marks the main screen as ready before any message arrives.
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.bottomNavigationView)?.isShown == true })

        // _mId 42 becomes the notification id read below, and it goes with _dId D7 in the tracked
        // calls; the product code is in the path of webpageURL.
        val data = Bundle().apply {
            putString("_msg", "Your favourites are back")
            putString("Title", "Back in stock")
            putString("_mId", "42")
            putString("_dId", "D7")
            putString("webpageURL", "https://127.0.0.1:8089/web/p/100001?utm_source=push&utm_campaign=restock")
        }
        Robolectric.setupService(NeolaneService::class.java).onMessageReceived(RemoteMessage(data))
        // The condition never holds, so idleUntil runs all 5 rounds and lets the posted work
        // finish.
        AppStart.idleUntil(5) { false }

        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification(42)
        assertEquals("Back in stock", shadowOf(notification).contentTitle.toString())
        // The receipt is recorded with both the message id and the delivery id.
        assertTrue(Neolane.getInstance().recordedCalls.contains("receive messageId=42 deliveryId=D7"))

        controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        val nav = activity.findNavController(R.id.navHostFragment)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailDialog })
        // The product code comes from the URL path, and the utm query is left out of the
        // arguments.
        assertEquals("100001", nav.currentBackStackEntry?.arguments?.getString("productCode"))
        // startsWith is used because the recorded open call carries more after the ids.
        assertTrue(AppStart.idleUntil { Neolane.getInstance().recordedCalls.any { it.startsWith("open messageId=42 deliveryId=D7") } })

        // A message about a search opens the list of the searched products.
        data.putString("_mId", "43")
        data.putString("webpageURL", "https://127.0.0.1:8089/web/search?text=liner")
        Robolectric.setupService(NeolaneService::class.java).onMessageReceived(RemoteMessage(data))
        AppStart.idleUntil(5) { false }
        val search = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification(43)
        controller.newIntent(shadowOf(search.contentIntent).savedIntent)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.PLPContainerFragment })
        // The text query parameter of the search URL becomes the searchText argument.
        assertEquals("liner", nav.currentBackStackEntry?.arguments?.getString("searchText"))
    }
}
