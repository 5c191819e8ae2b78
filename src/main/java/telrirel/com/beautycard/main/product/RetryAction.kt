/*
 * Retry callback that reloads the product detail in the fragment, using the product it was built
 * with.
 */
package telrirel.com.beautycard.main.product

import com.gartetra.asw.consumer2.network.model.product.Product

class RetryAction(
    private val fragment: ProductDetailFragment,
    private val product: Product
) : () -> Unit {

    override fun invoke() {
       retry()
    }

    private fun retry() {
        fragment.loadProductDetail(product)
    }
}
