/*
 * Logs each OneTrust UI event by its name at error level through Timber, without acting on the
 * event or its arguments. The class is open so that a subclass can override one callback, as
 * OneTrustManager does with allSDKViewsDismissed, and still inherit the logging for every other
 * event. The printErrorLog extension is the shared logging helper, which OneTrustManager also uses
 * for SDK responses.
 */
package telrirel.com.beautycard.app.onetrust

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import timber.log.Timber

open class OneTrustEventListener : OTEventListener() {
    override fun onBannerClickedAcceptAll() {
        "onBannerClickedAcceptAll".printErrorLog()
    }

    override fun onBannerClickedRejectAll() {
        "onBannerClickedRejectAll".printErrorLog()
    }

    override fun onHideBanner() {
        "onHideBanner".printErrorLog()
    }

    override fun onHidePreferenceCenter() {
        "onHidePreferenceCenter".printErrorLog()
    }

    override fun onHideVendorList() {
        "onHideVendorList".printErrorLog()
    }

    override fun onPreferenceCenterAcceptAll() {
        "onPreferenceCenterAcceptAll".printErrorLog()
    }

    override fun onPreferenceCenterConfirmChoices() {
        "onPreferenceCenterConfirmChoices".printErrorLog()
    }

    /**
     * Only the event name is logged, so the purpose id and consent status passed in are not
     * recorded.
     */
    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consentStatus: Int) {
        "onPreferenceCenterPurposeConsentChanged".printErrorLog()
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        purposeId: String?,
        consentStatus: Int
    ) {
        "onPreferenceCenterPurposeLegitimateInterestChanged".printErrorLog()
    }

    override fun onPreferenceCenterRejectAll() {
        "onPreferenceCenterRejectAll".printErrorLog()
    }

    /**
     * The display reason is ignored, so every banner show is logged the same way.
     */
    override fun onShowBanner(reason: OTUIDisplayReason?) {
        "onShowBanner".printErrorLog()
    }

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
        "onShowPreferenceCenter".printErrorLog()
    }

    override fun onShowVendorList() {
        "onShowVendorList".printErrorLog()
    }

    override fun onVendorConfirmChoices() {
        "onVendorConfirmChoices".printErrorLog()
    }

    override fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int) {
        "onVendorListVendorConsentChanged".printErrorLog()
    }

    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, consentStatus: Int) {
        "onVendorListVendorLegitimateInterestChanged".printErrorLog()
    }
}

/**
 * Internal extension that sends the receiver string to Timber as an error-level message, so it is
 * visible only inside this module.
 */
internal fun String.printErrorLog() = Timber.e(this)
