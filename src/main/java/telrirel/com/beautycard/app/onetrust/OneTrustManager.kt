/*
 * Starts the OneTrust consent SDK from configured values, shows its banner and preference center,
 * and turns per-SDK consent into on or off switches for Insider, Quantum Metric and Firebase.
 * isSdkConsented maps a logical SDK name through the OneTrustSDKIds config map to a OneTrust id
 * and asks the SDK for that id's status. applyThirdPartyConsent calls it once per library. Consent
 * is applied after startSDK succeeds and again when the banner's views are all dismissed. Each
 * method builds a new OTPublishersHeadlessSDK from app instead of holding one.
 */
package telrirel.com.beautycard.app.onetrust

import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.gartetra.asw.consumer2.app.ConsumerApp
import com.quantummetric.instrument.QuantumMetric
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.insider.InsiderManager2
import telrirel.com.beautycard.config.ConfigReader

/**
 * Class for managing onetrust
 * @property app [ConsumerApp] instance
 */
class OneTrustManager(private val app: ConsumerApp) {
    /**
     * Returns true/false whether the user has given their consent to the given sdk.
     * Returns true when no OneTrust id is configured for it.
     */
    fun isSdkConsented(sdk: String): Boolean =
        (ConfigReader.getMapConfig(SDConfigKey.OneTrustSDKIds)?.get(sdk) as String?)?.let {
            // Non-local return out of the let lambda: a status above 0 counts as consent, and 0 or
            // below does not. If the config map lacks the name, the let is skipped and the result
            // is true.
            return OTPublishersHeadlessSDK(app).getConsentStatusForSDKId(it) > 0
        } ?: true

    /**
     * Initializes onetrust
     */
    fun initSdk() {
        val appId = ConfigReader.getStringConfig(SDConfigKey.OneTrustMobileAppId)
        val cdnLocation = ConfigReader.getStringConfig(SDConfigKey.OneTrustCdnLocation)
        // getStringConfig yields "" when a key is missing, so without both values the SDK is never
        // started and consent is not applied from here.
        if (appId.isNotBlank() && cdnLocation.isNotBlank()) {
            val sdkParams = OTSdkParams.SdkParamsBuilder()
                .build()
            OTPublishersHeadlessSDK.enableOTSDKLog(-1)
            // The language comes from the current environment, or "EN" when there is no
            // environment.
            OTPublishersHeadlessSDK(app).startSDK(
                cdnLocation,
                appId,
                app.currentEnvironment?.lang ?: "EN",
                sdkParams,
                object : OTCallback {
                    override fun onSuccess(otSuccessResponse: OTResponse) {
                        otSuccessResponse.responseData?.let { data -> data.printErrorLog() } ?: run { "null".printErrorLog() }
                        // Consent is applied only after the SDK reports a successful start.
                        applyThirdPartyConsent()
                    }

                    // On failure the code only logs the code and message, so third-party consent
                    // keeps its previous state.
                    override fun onFailure(otErrorResponse: OTResponse) {
                        "${otErrorResponse.responseCode}: ${otErrorResponse.responseMessage}".printErrorLog()
                    }
                }
            )
        }
    }

    /**
     * Method to display banner ui
     */
    fun showBannerUi(activity: AppCompatActivity, oneTrustCallback: (success: Boolean) -> Unit) {
        OTPublishersHeadlessSDK(app).let {
            it.showBannerUI(activity)
            // Each call adds a new listener, and the callback always receives true once all SDK
            // views are dismissed; the sdkId argument is ignored.
            it.addEventListener(object : OneTrustEventListener() {
                override fun allSDKViewsDismissed(sdkId: String?) {
                    applyThirdPartyConsent()
                    oneTrustCallback(true)
                }
            })
        }
    }

    /**
     * Method to display preference center ui
     */
    fun showPreferenceCenterUi(activity: AppCompatActivity) {
        OTPublishersHeadlessSDK(app).showPreferenceCenterUI(activity)
    }

    /**
     * Applies the user's OneTrust consent to the third party SDKs.
     */
    fun applyThirdPartyConsent() {
        //update insider consent
        if (isSdkConsented("insider")) {
            // The Insider flag simply mirrors the consent result in both branches.
            InsiderManager2.gdprConsent = true
        } else {
            InsiderManager2.gdprConsent = false
        }

        //update quantum metric consent
        if (isSdkConsented("QuantumMetric")) {
            // On every apply with consent, Quantum Metric is initialized and started again;
            // without consent it is stopped.
            QuantumMetric.initialize(
                "YOUR_QUANTUM_METRIC_SUBSCRIPTION",
                "YOUR_QUANTUM_METRIC_UID",
                app
            ).start()
        } else {
            QuantumMetric.stop()
        }

        // update firebase analytics consent
        if (isSdkConsented("firebase_analytics")) {
            // Only the AD_STORAGE consent type is set, along with the collection switch; the else
            // branch sets both to the denied values.
            FirebaseAnalytics.getInstance(app).setConsent(
                mapOf(FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED)
            )
            FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(true)
        } else {
            FirebaseAnalytics.getInstance(app).setConsent(
                mapOf(FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED)
            )
            FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(false)
        }
        //update firebase performance consent
        FirebasePerformance.getInstance()
            .isPerformanceCollectionEnabled = isSdkConsented("firebase_performance")
    }
}
