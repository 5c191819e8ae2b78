/*
 * Updates the fragment's store availability section from a stock lookup. It hides the loader, then
 * shows the container and fills it with the first store's stock, or hides the container when there
 * is no store.
 */
package telrirel.com.beautycard.main.product

import android.view.View
import com.gartetra.asw.consumer2.network.model.store.StoreStockFinder
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal class StoreAvailabilityCoroutine(
    private val fragment: ProductDetailFragment,
    private val response: ApiResponse<StoreStockFinder, Response<StoreStockFinder>>?
) {

    suspend operator fun invoke() {
        fragment.binding.btnStoreAvailabilityLoader.setVisibility(View.GONE);
        // only the first store is shown
        val storeStock = response?.body?.stores?.firstOrNull();
        // A null response, body or store list hides the container, just as an empty list does.
        storeStock?.let { fragment.binding.btnStoreAvailabilityContainer.setVisibility(View.VISIBLE) }
            ?: run { fragment.binding.btnStoreAvailabilityContainer.setVisibility(View.GONE) }
        storeStock?.let {
            fragment.fillStoreStock(storeStock)
        }
    }
}
