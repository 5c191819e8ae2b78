/*
 * Fetches pickup stores for the manager's language code, by coordinates or by postcode, and hands
 * the response to the callback on the main thread.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.store.StoreStockFinderCart
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getCartController

internal suspend fun getStockStoresRTSTask(latitude: Double?, longitude: Double?, manager: CheckoutManager, postalCode: String?, callback: ((ApiResponse<StoreStockFinderCart, Response<StoreStockFinderCart>>) -> Unit)?) {
    // Searches by postcode unless both coordinates are known
    val response = if (latitude == null || longitude == null) {
        // With latitude 48.8 and longitude null this branch runs, so postalCode, possibly null, is
        // sent as the query.
        getCartController().getRtsPickupStores(
                countryIso = manager.languageCode,
                query = postalCode
        )
    } else {
        getCartController().getRtsPickupStores(
                countryIso = manager.languageCode,
                latitude = latitude,
                longitude = longitude
        )
    }

    // The request runs even when callback is null, and its result is then dropped.
    withContext(Dispatchers.Main) {
        callback?.invoke(response)
    }
}
