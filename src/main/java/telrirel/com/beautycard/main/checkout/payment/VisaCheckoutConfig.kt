/*
 * Builds the default purchase info and profile that launchVisaCheckout passes to the checkout SDK.
 * The amount comes from the cart held by the cart manager at call time, and the profile picks its
 * endpoint from the app's sandbox flag.
 */
package telrirel.com.beautycard.main.checkout.payment

import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.pelvinex.checkout.Profile
import com.pelvinex.checkout.PurchaseInfo
import java.math.BigDecimal
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.manager.ext.getApp
import telrirel.com.beautycard.manager.ext.getCartManager

object VisaCheckoutConfig {
    fun buildPurchaseInfo(): PurchaseInfo {
        val currency = "GBP"
        // Reads the LiveData's current value, so a cart not yet loaded, or one with no total,
        // gives an amount of 0 in GBP; a total of 12.5 becomes BigDecimal(12.5).
        val cart: Cart? = getCartManager().cartLiveData.value
        return PurchaseInfo.Builder(
            BigDecimal(cart?.totalPrice?.value ?: 0.0),
            currency
        ).build()
    }

    fun buildProfile(): Profile {
        // Both the client key and the sandbox choice come from app config, so the profile is built
        // fresh on each call.
        val clientKey: String = ConfigReader.getStringConfig(SDConfigKey.VisaCheckoutKey)
        val baseUrl = if (getApp().isSandbox()) "https://sandbox.secure.checkout.pelvinex.com" else "https://secure.checkout.pelvinex.com"
        val visaCheckoutProfile = Profile.Builder(clientKey, baseUrl).putString("FULL")

        return visaCheckoutProfile.build()
    }
}
