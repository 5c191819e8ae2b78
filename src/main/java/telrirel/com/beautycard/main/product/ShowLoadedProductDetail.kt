/*
 * Asks swogoViewModel to load for the code with argument 2, then fills the detail from the
 * reference, which must hold a product or the !! throws.
 */
package telrirel.com.beautycard.main.product

import com.gartetra.asw.consumer2.network.model.product.Product
import kotlin.jvm.internal.Ref

suspend fun ProductDetailFragment.showLoadedProductDetail(
    code: String,
    product: Ref.ObjectRef<Product?>
) {
    swogoViewModel.loadForProduct(code, 2)
    fillProductDetail(product.element!!)
}
