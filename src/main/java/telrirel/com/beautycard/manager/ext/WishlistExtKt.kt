/*
 * Checks whether a wishlist holds a product with the given code; a null wishlist, code or entries
 * list gives false.
 */
package telrirel.com.beautycard.manager.ext

import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist

fun Wishlist?.containsProductCode(code: String?): Boolean{
    return when {
        this == null -> false
        code == null -> false
        else -> {
            this.entries?.firstOrNull { it.product?.code == code } != null
        }
    }
}
