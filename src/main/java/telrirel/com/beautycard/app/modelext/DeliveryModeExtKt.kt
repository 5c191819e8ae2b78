/*
 * Helpers for delivery modes, payment modes and addresses. The raw delivery type string is mapped
 * to DeliveryType, and the email and pickup checks build on that mapping. Address checks compare
 * the country ISO code with the checkout manager's languageCode. The delivery description HTML is
 * reshaped so that each link sits in its own div.
 */
package telrirel.com.beautycard.app.modelext

import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentMode
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import telrirel.com.beautycard.main.checkout.payment.PaymentTypes
import telrirel.com.beautycard.manager.ext.getCheckoutManager

/**
 * Parses the description HTML, rearranges the children of the
 * "pickup-delivery-info__links" containers and returns the resulting HTML.
 */
fun DeliveryMode.formatDeliveryDescription(): String? {
    return description?.let { text ->
        val doc = Jsoup.parse(text)
        val links = doc.getElementsByClass("pickup-delivery-info__links")
        // Each child is detached, wrapped in a new div and appended back to the same container, so
        // children a, b end as div>a, div>b in their original order.
        links.forEach { elem ->
            elem.children().forEach {
                it.remove()
                val textElement = Element("div")
                textElement.appendChild(it)
                elem.appendChild(textElement)
            }
        }
        // Returns from the whole function with the full parsed document, including the html, head
        // and body wrappers Jsoup adds.
        return doc.html()
    }
}

fun DeliveryMode.getDeliveryType(): DeliveryType? {
    // For example "email" maps to EMAIL. A null type gives null, while an unknown name makes
    // valueOf throw.
    return type?.let { DeliveryType.valueOf(it.uppercase()) }
}

fun List<Address>?.filterByCountry() =
        this?.filter { address -> address.country?.isoCode == getCheckoutManager().languageCode }

fun PaymentMode.toPaymentType(): PaymentTypes? {
    return PaymentTypes.values().find { it.code == this.code }
}

/**
 * A null receiver or an unmapped type yields false.
 */
fun DeliveryMode?.isEmailDelivery(): Boolean = this?.getDeliveryType()?.let { it == DeliveryType.EMAIL} ?: false

fun DeliveryMode.isPickupDelivery(): Boolean =
    getDeliveryType().let{ it == DeliveryType.PICKUP_IN_STORE || it == DeliveryType.PICKUP_EXPRESS }


/**
 * let is called without ?., so a null address still compares its null code with languageCode.
 */
fun Address?.isAddressInCountry()
    = this?.country?.isoCode.let{ countryCode -> countryCode == getCheckoutManager().languageCode}
