/*
 * Returns the top promotion's promo code when there is one, else the first listed promotion's.
 */
package telrirel.com.beautycard.manager.ext

import com.gartetra.asw.consumer2.network.model.product.Product

fun Product.getPromoCode(): String?{
    // A top promotion with a null code yields null, and the promotions list is not consulted.
    return if (topPromotion != null) {
        topPromotion?.promoCode
    } else {
        promotions?.firstOrNull()?.promoCode
    }
}
