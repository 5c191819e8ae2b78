package telrirel.com.beautycard.deeplink

import com.gartetra.asw.consumer2.network.model.Configuration

import telrirel.com.beautycard.manager.AppManager
import telrirel.com.beautycard.utils.toStringOrEmpty

/**
 * Builds the promotion link for a promo code, prepending the configured promotion
 * category prefix when one applies.
 */
fun AppManager.promoLinkFor(promoCode: String?): String {
    val promoPrefix = this.promoPrefix()
    if (promoPrefix != null) {
        return promoPrefix + promoCode.toStringOrEmpty()
    } else {
        return promoCode.toStringOrEmpty()
    }
}

/**
 * Returns the configured promotion category prefix, or null when the configurations are not
 * loaded, the prefix is not enabled or no prefix is configured.
 */
fun AppManager.promoPrefix(): String? {
    val configList: List<Configuration>? = configurations.value
    // The result is true only when that key's value is exactly "true". A null list or a missing
    // key gives false.
    val includePrefixInPromoLink = configList?.find { it.key == "elabpromotions.promotion.category.prefix.url.hide" }?.value == "true"
    return if (includePrefixInPromoLink) {
        // This can still be null when the key is absent, and promoLinkFor then returns the code
        // without a prefix.
        val promoPrefix = configList?.find { it.key == "elabpromotions.promotion.category.prefix" }?.value
        promoPrefix
    } else {
        null
    }
}
