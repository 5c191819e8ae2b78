/*
 * Asks swogoViewModel to load for the code, then shows the product detail and logs a product page
 * view only when the response succeeded and the reference holds a product; otherwise shows the
 * error view.
 */
package telrirel.com.beautycard.main.product

import com.gartetra.asw.consumer2.network.model.page.PageAdapted
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlin.jvm.internal.Ref
import retrofit2.Response
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics

suspend fun ProductDetailFragment.showProductDetailResult(
    code: String,
    response: ApiResponse<PageAdapted, Response<PageAdapted>>,
    product: Ref.ObjectRef<Product?>
) {
    swogoViewModel.loadForProduct(code, 2)

    if (response.isSuccessful && product.element != null) {
        fillProductDetail(product.element!!)
        // The logged value is the view model's product, not the product from the reference.
        bloomreachAnalytics.pageProduct(
            productDetailViewModel.product
        )
    } else {
        // Reached on a failed response or a null product; the reference's value is passed on even
        // when null.
        showErrorView(product.element)
    }
}
