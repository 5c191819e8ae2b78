/*
 * The single-activity host for the navigation graph. onCreate installs the splash screen, inflates
 * the layout and passes the launch intent to handleIntent, and onNewIntent does the same for later
 * intents. handleIntent reports a push-notification open to Neolane on the IO dispatcher, sends
 * UTM campaign details to Analytics, and forwards the intent to the fragment currently shown in
 * the nav host. A ready listener is registered on the app in onCreate and removed in onDestroy.
 * When it fires, it asks the OneTrust SDK whether the consent banner is due.
 */
package telrirel.com.beautycard.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.neolane.android.v1.Neolane
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.gartetra.asw.consumer2.app.Hooks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.AbsLangActivity
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.main.product.ProductNavContainerFragment
import telrirel.com.beautycard.manager.ext.getGenericSDApp
import telrirel.com.beautycard.neolane.NeolaneService
import telrirel.com.beautycard.utils.findNavController
import telrirel.com.resources.databinding.ActivityMainBinding

class MainActivity : AbsLangActivity() {

    companion object {}

    /**
     * Set in onCreate before handleIntent runs, because handleIntent reaches the nav host through
     * it.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Held in a field so that the same instance passed to addReadyListener can be passed to
     * removeReadyListener in onDestroy.
     */
    private val appEvents = object : Hooks() {
        override fun onReady() {
            val sdkInstance = OTPublishersHeadlessSDK(getGenericSDApp())
            if (sdkInstance.shouldShowBanner()) {
                SDApp.getInstance().showOneTrust(this@MainActivity) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen API requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView so that binding.navHostFragment exists when the intent is
        // routed to a fragment.
        handleIntent(intent)

        getGenericSDApp().addReadyListener(appEvents)
    }

    override fun onDestroy() {
        getGenericSDApp().removeReadyListener(appEvents)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Kept as the activity's intent, which MainFragment reads when its view comes back after the pop below.
        setIntent(intent)
        findNavController()?.apply {
            // With inclusive set to false, this removes every destination above mainFragment and
            // keeps mainFragment itself.
            popBackStack(R.id.mainFragment, false)
        }
        handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow acts like the back button; the super result is still returned
            // for every item.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleIntent(intent: Intent) {
        intent?.extras?.apply {
            val messageId = getString("notification_message_id")
            val deliveryId = getString("notification_delivery_id")
            // An opening is reported only when both the message id and the delivery id are
            // present.
            if(deliveryId != null && messageId != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // A message id that is not numeric becomes null through toIntOrNull
                        // instead of throwing.
                        Neolane.getInstance().notifyOpening(messageId.toIntOrNull(), deliveryId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failed report is logged to Crashlytics and does not reach the user.
                        Firebase.crashlytics.log("Error handleIntent Neolane ${e.message}")
                    }
                }
            }
        }
        val pageURLNeo = intent?.extras?.getString("notification_page_url")
        // The page URL may be null; only a non-empty parameter map leads to tracking.
        val params = NeolaneService.extractUtmParams(pageURLNeo)
        if (params.isNotEmpty()) { // Analytics only if there is utm parameters
            Analytics.trackCampaignDetails(
                this@MainActivity,
                campaign = params.getValue("utm_campaign"),
                content = params.getValue("utm_content"),
                medium = params.getValue("utm_medium"),
                source = params.getValue("utm_source"),
                term = params.getValue("utm_term")
            )
        }

        // The primary navigation fragment of the NavHostFragment's child manager is the
        // destination on screen now.
        val fragment = binding.navHostFragment.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment
        // Any fragment type other than the two below ignores the intent.
        when (fragment) {
            is MainFragment -> {
                fragment.handleActivityIntent(intent)
            }

            is ProductNavContainerFragment -> {
                fragment.handleDeepLink(intent)
            }
        }
    }
}
