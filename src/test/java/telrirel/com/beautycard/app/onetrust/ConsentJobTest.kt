/*
 * Drives the consent flow end to end against the test server, in the order a user meets it. A
 * fresh start shows the banner as an AlertDialog, and its negative button rejects everything. The
 * test then checks the outcome in three places: the OneTrust SDK's stored state, the Insider GDPR
 * flag and the app's per-SDK consent. Next the preference centre is opened on the running
 * activity, its first purpose is ticked and confirmed, and the same stores must now report
 * consent.
 */
package telrirel.com.beautycard.app.onetrust

import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowDialog
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.app.SysSteps
import telrirel.com.beautycard.app.insider.InsiderManager2
import telrirel.com.beautycard.manager.ext.getAuthManager

/**
 * The consent banner shows at start until the user chooses; "Reject all" turns the tracking SDKs off; the
 * preference centre, from the More menu, changes the choice.
 */
@RunWith(AppStart.Runner::class)
class ConsentJobTest {

    /**
     * The server is started once for the whole class and shared by its tests.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    /**
     * Koin's context is global, and startKoin throws if one is already running, so each test's app
     * start needs the previous one stopped.
     */
    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun bannerRejectThenPreferenceCentreAccepts() {
        AppStart.login("anna@example.com")
        getAuthManager().clearFirstLaunch()
        val activity = SysSteps.launch()
        val app = SDApp.getInstance()

        // The as? cast makes "no dialog yet" or a dialog of another type read as false, so the
        // wait keeps idling instead of throwing.
        assertTrue(AppStart.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val banner = ShadowDialog.getLatestDialog() as AlertDialog
        banner.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // "Reject all"
        // The predicate is never true, so this only idles five steps to let the click's work run;
        // the returned false is ignored.
        AppStart.idleUntil(5) { false }
        assertFalse(banner.isShowing)
        // A new SDK instance is created, so the answer comes from OneTrust's stored choice and not
        // from the banner that was just clicked.
        assertFalse(OTPublishersHeadlessSDK(app).shouldShowBanner())
        assertFalse(InsiderManager2.gdprConsent)
        assertFalse(app.oneTrustManager.isSdkConsented("insider"))

        // The More menu's consent item (MenuMore.ONE_TRUST) opens the preference centre as MoreFragment does.
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.bottomNavigationView)?.isShown == true })
        app.showOneTrustPreferences(activity as AppCompatActivity)
        // Until the centre opens, the latest dialog can still be the dismissed banner, hence the
        // identity check against it.
        assertTrue(AppStart.idleUntil { ShadowDialog.getLatestDialog() !== banner && ShadowDialog.getLatestDialog()?.isShowing == true })
        val centre = ShadowDialog.getLatestDialog() as AlertDialog
        // This is AppCompat's list inside an AlertDialog; the !! fails the test at once if the
        // centre has no list.
        val purposes = centre.findViewById<ListView>(androidx.appcompat.R.id.select_dialog_listview)!!
        // Position 0 with child 0 clicks the first row as shown, which fails if that row is
        // scrolled out.
        purposes.performItemClick(purposes.getChildAt(0), 0, 0) // tick "Analytics and performance"
        centre.getButton(DialogInterface.BUTTON_NEUTRAL).performClick() // "Confirm my choices"
        AppStart.idleUntil(5) { false }

        // A fresh SDK instance reads the stored status for that id, which must be 1 after the
        // confirm.
        assertEquals(1, OTPublishersHeadlessSDK(app).getConsentStatusForSDKId("C0004"))
        assertTrue(app.oneTrustManager.isSdkConsented("insider"))
    }
}
