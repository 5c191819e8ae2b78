/*
 * Hands a marketplace-address response to the callback; a null callback skips it.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse

internal fun notifyMarketplaceAddress(callback: ((ApiResponse<*, *>) -> Unit)?, response: ApiResponse<*, *>) {
    callback?.invoke(response)
}
