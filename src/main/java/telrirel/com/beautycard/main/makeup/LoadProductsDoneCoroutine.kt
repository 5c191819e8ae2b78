/*
 * Finishes loading on the main thread: hides the progress overlay, sets up the product list, then
 * shows the grouped products for the category.
 */
package telrirel.com.beautycard.main.makeup

import androidx.core.view.isVisible

import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.makeup.models.arwen.ArwenCategory
import com.gartetra.makeup.models.arwen.ArwenRootCategory

internal fun showLoadedProducts(
    fragment: VCMakeUpProductsLookFragment,
    category: ArwenCategory,
    productsByRoot: MutableMap<ArwenRootCategory, MutableList<Product>>
) {
    fragment.binding.progressOverlay.isVisible = false
    // Set up before showProducts fills it.
    fragment.initProductsList()
    fragment.showProducts(category, productsByRoot)
}
