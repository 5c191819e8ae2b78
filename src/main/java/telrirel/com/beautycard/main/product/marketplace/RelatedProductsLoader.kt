/*
 * Fetches the next page of related products for the shown product code, preparing and then
 * finishing the related section on the main thread.
 */
package telrirel.com.beautycard.main.product.marketplace

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the related products section for a marketplace product.
 */
internal suspend fun MarketplaceDetailFragment.loadRelatedProducts(relatedFetchStarted: Ref.BooleanRef) {
    if (relatedFetchStarted.element) return
    withContext(Dispatchers.Main) { prepareRelatedSection() }
    // The flag is set before the search, so later calls sharing it return early.
    relatedFetchStarted.element = true

    productViewModel.searchProducts(
        productViewModel.currentPage + 1,
        navArgs.productCode
    )
    withContext(Dispatchers.Main) {
        hideRelatedLoading()
        binding.recyclerViewRelated.isNestedScrollingEnabled = false
    }
}
