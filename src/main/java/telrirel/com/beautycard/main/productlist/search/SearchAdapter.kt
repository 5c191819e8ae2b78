/*
 * Shows paged product search results through the single ProductListHolder factory and reports
 * which products come into view. The scroll listener is bound to this adapter and to the
 * RecyclerView it is attached to. Each time the listener reports positions, the matching products
 * are paired with their indexes and passed to toTrackItem. The search and sort fields are only
 * stored here for callers to read and set.
 */
package telrirel.com.beautycard.main.productlist.search

import androidx.recyclerview.widget.RecyclerView
import com.gartetra.asw.consumer2.network.model.SortType
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.ProductSearch
import com.gartetra.widget.recyclerhelper.paged.PagedMultiTypeAdapter
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder

/**
 * search adapter
 *
 * @param toTrackItem receives the visible products paired with their positions
 */
class SearchAdapter(
        private val toTrackItem: ((List<Any>) -> Unit)?
) : PagedMultiTypeAdapter() {

        var currentSearch: ProductSearch? = null
        var baseSearch: ProductSearch? = null

        var sortType: SortType? = null

        override fun provideFactories(): List<ProductListHolder.ProductListHolderFactory> {
                return listOf(ProductListHolder)
        }

        /**
         * scroll listener to track products
         */
        private val scrollListener: AnalyticsItemScrollListener = AnalyticsItemScrollListener(this) { positionToTrack ->
                val trackItems = items.mapIndexedNotNull { indexItem, item ->
                        if (indexItem in positionToTrack && item is ProductListHolder.Model) {
                                (item.value as? Product)?.let { product -> Pair(product, indexItem) }
                        } else null
                }

                // An empty batch is dropped, so the callback never receives an empty list.
                if (trackItems.isNotEmpty()) {
                        toTrackItem?.invoke(trackItems)
                }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                // The listener is hooked to this RecyclerView while the adapter is attached and
                // unhooked on detach, so it never outlives the view it watches.
                scrollListener.attach(recyclerView)
                super.onAttachedToRecyclerView(recyclerView)
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
                scrollListener.detach(recyclerView)
                super.onDetachedFromRecyclerView(recyclerView)
        }
}
