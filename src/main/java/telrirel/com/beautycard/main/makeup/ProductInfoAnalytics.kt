/*
 * Turns a product detail response into a fragment callback and a view-item-list analytics event.
 * On success with a body, the fragment gets the product's code, the product and its formatted
 * price, and the view is tracked. On success with an empty body, it gets the requested product's
 * id with null product and price.
 */
package telrirel.com.beautycard.main.makeup

import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.makeup.models.arwen.ArwenProduct
import retrofit2.Response
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.AnalyticsEvents

internal class ProductInfoAnalytics(
        private val response: ApiResponse<Product, Response<Product>>,
        private val fragment: SDSelverelFragment,
        private val arwenProduct: ArwenProduct
) {

    fun run() {
        // An unsuccessful response triggers nothing, so the fragment gets no callback at all.
        if (response.isSuccessful) {
            response.body?.also { product ->
                fragment.productInfoCallback(product.code!!, product, product.price?.formattedValue)
                Analytics.trackViewItemList(
                        product,
                        AnalyticsEvents.INNOVATION.value,
                        fragment.listName
                )
            } ?: fragment.productInfoCallback(arwenProduct.id, null, null)
        }
    }
}
