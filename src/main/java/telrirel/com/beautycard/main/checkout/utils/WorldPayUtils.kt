package telrirel.com.beautycard.main.checkout.utils

import android.net.Uri
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.main.checkout.payment.CheckoutPaymentStatus

/**
 * The card-payment page returns to the app by loading one of three callback URLs, which are
 * passed to it as query parameters. The URLs come from the WorldPayCallbacks setting.
 */
object WorldPayUtils {

    /**
     * key is the entry in the WorldPayCallbacks setting, parameter the query parameter that hands
     * the URL to the payment page.
     */
    enum class CallbackType(val status: CheckoutPaymentStatus, val key: String, val parameter: String) {
        SUCCESS(CheckoutPaymentStatus.Success, "Success", "successURL"),
        CANCEL(CheckoutPaymentStatus.Cancel, "Cancel", "cancelURL"),
        FAILURE(CheckoutPaymentStatus.Error, "Error", "failureURL")
    }

    data class Callback(val type: CallbackType, val url: String)

    /**
     * Adds the callback URLs that are set to paymentUrl and hands them to onCallbacks first.
     */
    fun appendCallbackParameters(paymentUrl: String, onCallbacks: (List<Callback>) -> Unit): String {
        val config = ConfigReader.getMapConfig(SDConfigKey.WorldPayCallbacks) ?: hashMapOf()
        val callbacks = CallbackType.values().mapNotNull { type ->
            (config[type.key] as? String)?.takeIf { it.isNotBlank() }?.let { Callback(type, it) }
        }
        onCallbacks(callbacks)
        val builder = Uri.parse(paymentUrl).buildUpon()
        callbacks.forEach { builder.appendQueryParameter(it.type.parameter, it.url) }
        return builder.build().toString()
    }
}
