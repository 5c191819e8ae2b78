/*
 * Payment types the app recognises, each tied to the server code it matches, an image and a
 * visibility flag read by PaymentState.visiblePaymentTypes.
 */
package telrirel.com.beautycard.main.checkout.payment

import android.content.Context
import com.pelvinex.checkout.g
import telrirel.com.beautycard.R

/**
 * drawableResource and visible are var on enum singletons, so a change is seen everywhere in the
 * process.
 */
enum class PaymentTypes(
        val code: String,
        var drawableResource: Any? = null,
        var visible: Boolean = true,
) {
    CARD("sdWorldpayCard", R.drawable.card_generic),
    SAVED_CARD("sdWorldpaySavedCard", visible = false),
    VISA_CHECKOUT("sdWorldpayVisaCheckout");

    /**
     * Every type except VISA_CHECKOUT returns drawableResource, which is null for SAVED_CARD.
     */
    fun getImage(context: Context): Any? {
        return if (this == VISA_CHECKOUT) g.b(context) else drawableResource
    }
}
