/*
 * Sets the cart's delivery mode on the server and reports the outcome to the callback on the main
 * thread. A failure is reported at once. On success it may fetch marketplace delivery modes, then
 * syncs the cart. It may fill in a missing marketplace address and then tracks shipping info.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.modelext.isPickupDelivery
import telrirel.com.beautycard.manager.ext.getAddressManager
import telrirel.com.beautycard.manager.ext.getCartController
import telrirel.com.beautycard.manager.ext.getCartManager

internal suspend fun setDeliveryModeRequest(
    deliveryModeCode: String,
    storeLocation: String?,
    collectionPointName: String?,
    manager: CheckoutManager,
    callback: ((ApiResponse<*, *>) -> Unit)?
) {
    val cartController = getCartController()

    val response = cartController.setDeliveryMode(
        deliveryModeCode,
        storeLocation,
        collectionPointName,
        manager.languageCode,
        manager.currency.currencyCode)
    if (!response.isSuccessful) {
        withContext(Dispatchers.Main) { notifyDeliveryMode(callback, response) }

        return
    }

    // Read before the sync. A missing cart value counts as having no marketplace entries.
    val cartContainsMarketPlaceProducts = getCartManager().cartLiveData.value?.hasMarketplaceEntries ?: false
    if (cartContainsMarketPlaceProducts) {
        getCartController().getMarketplaceDeliveryModes()
    }

    val cartSyncResponse = getCartManager().suspendSyncCart()
    val cart = cartSyncResponse.body
    // All checks must pass, for example a pickup mode with marketplace entries and no marketplace
    // address. A failed sync skips this step.
    if (cartSyncResponse.isSuccessful && cart != null && cart.deliveryMode?.isPickupDelivery() == true && cart.marketplaceDeliveryAddress == null && cartContainsMarketPlaceProducts) {
        // Marketplace entries without an address get the default shipping address
        val marketplaceAddress = getAddressManager().addressLiveData.value?.shipping?.addresses?.firstOrNull { a -> a.defaultAddress ?: false }

        // If there is no default shipping address, the marketplace address stays unset.
        if (marketplaceAddress != null) {
            getCartController().setMarketplaceDeliveryAddress(marketplaceAddress)
        }
    }

    Analytics.trackAddShippingInfo(getCartManager().cartLiveData.value)

    // The callback gets the setDeliveryMode response, not the sync result.
    withContext(Dispatchers.Main) { notifyDeliveryMode(callback, response) }
}
