/*
 * Adapts the response of a wishlist change into a callback of (succeeded, inWishlist). Unlike
 * WishlistStatusHandler, success reports the product as not in the wishlist.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.makeup.models.arwen.ArwenProduct
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.containsProductCode
import telrirel.com.beautycard.manager.ext.getWishListManager

internal class WishlistToggleHandler(
        private val callback: (Boolean, Boolean) -> Unit,
        private val product: ArwenProduct
) : (ApiResponse<Unit, Response<Unit>>) -> Unit {
    override fun invoke(res: ApiResponse<Unit, Response<Unit>>) {
        handleWishlistToggle(res)
    }

    private fun handleWishlistToggle(res: ApiResponse<Unit, Response<Unit>>) {
        val isSuccessful = res.isSuccessful

        // On failure, report whether the product is still in the current wishlist
        val contains = if (!isSuccessful) {
            val value = getWishListManager().wishlistLiveData.value
            // On failure the cached wishlist decides: a null value gives (false, false), while a
            // product that is still listed gives (false, true).
            value != null && value.containsProductCode(product.id)
        } else {
            false
        }

        callback(isSuccessful, contains)
    }
}
