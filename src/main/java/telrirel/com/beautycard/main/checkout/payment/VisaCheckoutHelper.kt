/*
 * Starts the checkout flow from a fragment and reports its result as a CheckoutPaymentStatus. The
 * default profile and purchase info are built each time this is called, so the cart total is read
 * when the flow starts. The callback object forwards the a.a_2 value to onReady and maps the
 * summary's status for onPaymentCompleted.
 */
package telrirel.com.beautycard.main.checkout.payment

import androidx.fragment.app.Fragment
import com.pelvinex.checkout.Profile
import com.pelvinex.checkout.PurchaseInfo
import com.pelvinex.checkout.VisaPaymentSummary
import com.pelvinex.checkout.a
import com.pelvinex.checkout.g

fun Fragment.launchVisaCheckout(
    profile: Profile? = VisaCheckoutConfig.buildProfile(),
    purchaseInfo: PurchaseInfo = VisaCheckoutConfig.buildPurchaseInfo(),
    onReady: (a.a_2) -> Unit,
    onPaymentCompleted: (CheckoutPaymentStatus, String?) -> Unit
) {

    // requireActivity throws if the fragment is not attached, so call this only while it is.
    g.d(requireActivity(), profile, purchaseInfo, object :
        a() {
        override fun a(completion: a.a_2) {
            onReady(completion)
        }

        // Status is matched ignoring case: payment.success reports Success, while payment.error
        // and payment.failure both report Error, each with the summary's value string as the id.
        // Any other status, or a null summary, triggers no callback, and Cancel is never sent from
        // here.
        override fun b(it: VisaPaymentSummary?) {
            val callId = it?.getValueString()
            if ("payment.success".equals(it?.getStatus(), true))
                onPaymentCompleted(CheckoutPaymentStatus.Success, callId)
            else if ("payment.error".equals(it?.getStatus(), true)) {
                onPaymentCompleted(CheckoutPaymentStatus.Error, callId)
            }
            else if ("payment.failure".equals(it?.getStatus(), true))
                onPaymentCompleted(CheckoutPaymentStatus.Error, callId)
        }
    })
}
