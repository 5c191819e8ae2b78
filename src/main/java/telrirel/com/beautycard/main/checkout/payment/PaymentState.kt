/*
 * Holds the payment modes, payment details and pay-with-points mode fetched for a checkout, and
 * derives from them what the payment UI may show. Fields are set from outside; the getters
 * recompute on every read and return empty lists or false while data is missing. Modes are
 * classified through toPaymentType, and modes it maps to null are skipped.
 */
package telrirel.com.beautycard.main.checkout.payment

import com.gartetra.asw.consumer2.network.model.order.PaymentsDetailsResponse
import com.gartetra.asw.consumer2.network.model.order.payment.PayWithPointsPaymentMode
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentMode
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentModeList
import telrirel.com.beautycard.app.modelext.toPaymentType

class PaymentState {
    var paymentModeList: PaymentModeList? = null
    var paymentsDetailsResponse: PaymentsDetailsResponse? = null
    var payWithPointsMode: PayWithPointsPaymentMode? = null

    val payments: List<PaymentsDetailsResponse.Payment>
        get() = paymentsDetailsResponse?.payments ?: emptyList()

    /**
     * Pairs each recognised mode with its PaymentTypes entry and drops entries whose visible flag
     * is false, so SAVED_CARD modes stay out unless that flag is changed.
     */
    val visiblePaymentTypes: List<Pair<PaymentTypes, PaymentMode>>
        get() = paymentModeList?.paymentModes?.mapNotNull { paymentMode ->
            val paymentType = paymentMode.toPaymentType()
            paymentType?.takeIf { it.visible }?.let {
                it to paymentMode
            }
        } ?: emptyList()

    /**
     * True when any mode classifies as a type whose code equals SAVED_CARD's code; false when the
     * list or its modes are null.
     */
    fun hasSavedCard(): Boolean =
        paymentModeList?.paymentModes?.mapNotNull {
            it.toPaymentType()
        }?.any { it.code == PaymentTypes.SAVED_CARD.code } ?: false

    fun findSavedCardMode(): PaymentMode? =
        paymentModeList?.paymentModes?.firstOrNull {
            it.toPaymentType() == PaymentTypes.SAVED_CARD
        }

    /**
     * Card payment is allowed only for a CARD mode, and only when the list also holds a saved-card
     * mode.
     */
    fun isCardPaymentAllowed(paymentMode: PaymentMode): Boolean =
        paymentMode.toPaymentType() == PaymentTypes.CARD && hasSavedCard()
}
