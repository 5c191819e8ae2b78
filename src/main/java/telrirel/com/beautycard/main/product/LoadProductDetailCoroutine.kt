/*
 * Loads product detail for the product screen and passes the result to the fragment. A product
 * given to the constructor is used as is. Otherwise the product is fetched with full fields while
 * the progress overlay is visible, and a product not allowed on the mobile app shows the error
 * view and stops. The result goes to the Swogo view model. Marketplace products then fetch shop
 * detail and all others fetch delivery components, and the fragment is updated on the main
 * dispatcher.
 */
package telrirel.com.beautycard.main.product

import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.productController

internal class LoadProductDetailCoroutine(
    private val product: Product?,
    private val fragment: ProductDetailFragment,
    private val productRef: String
) {

    suspend operator fun invoke() {
        val productRes = product ?: fragment.progressOverlay.setVisible(true).let {
            val resp = productController.getProductDetail(
                productRef, FieldsRequested.FULL
            ).body
            // Only an explicit false stops here; a null body is stored and continues to the
            // delivery branch.
            if (resp?.allowedOnMobileApp == false) {
                fragment.showErrorView(resp)
                fragment.progressOverlay.setVisible(false)
                // Returning here skips the Swogo assignment and any further loading.
                return
            }
            fragment.productDetailViewModel.setProduct(resp)
            resp
        }
        fragment.swogoViewModel.product = productRes
        // Marketplace products load the seller's shop details, all others the delivery options
        productRes?.let { product ->
            if (product.marketplaceProduct == true) {
                val shopId = product.offersSummary?.bestOffer?.shopId;
                fragment.productDetailViewModel.fetchShopDetail(fragment.context, shopId);
                withContext(Dispatchers.Main) {
                    fragment.showLoadedProductDetail(
                        code = productRef,
                        product = Ref.ObjectRef<Product?>().apply { element = product }
                    )
                }
                return
            }
        }
        val (stockCheckLimit, components) = cartManager.getProductDelivery()
        fragment.productDetailViewModel.setDeliveryComponents(components)
        withContext(Dispatchers.Main) {
            fragment.showProductDetailResult(
                code = productRef,
                response = stockCheckLimit,
                product = Ref.ObjectRef<Product?>().apply { element = productRes }
            )
        }
    }
}
