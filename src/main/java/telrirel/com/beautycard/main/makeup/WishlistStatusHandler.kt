/*
 * Adapts a wishlist request response into a callback of (succeeded, inWishlist). Success always
 * reports the product as in the wishlist, while failure checks the cached wishlist instead.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.makeup.models.arwen.ArwenProduct
import telrirel.com.beautycard.manager.ext.containsProductCode
import telrirel.com.beautycard.manager.ext.getWishListManager

internal class WishlistStatusHandler(
        private val callback: (Boolean, Boolean) -> Unit,
        private val product: ArwenProduct
) : (ApiResponse<*, *>) -> Unit {

    override fun invoke(res: ApiResponse<*, *>) {
        handleWishlistUpdateStatus(res)
    }

    private fun handleWishlistUpdateStatus(res: ApiResponse<*, *>) {
        val isSuccessful = res.isSuccessful
        // On failure, report whether the product is still in the current wishlist
        val contains = if (!isSuccessful) {
            val value = getWishListManager().wishlistLiveData.value
            // A wishlist that is not loaded yet (null value) counts as not containing the product,
            // so a failed call before any load yields (false, false).
            value != null && value.containsProductCode(product.id)
        } else {
            true
        }

        callback(isSuccessful, contains)
    }
}
