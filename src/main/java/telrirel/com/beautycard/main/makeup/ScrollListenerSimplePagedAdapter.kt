/*
 * RecyclerView paged adapter whose view types come from the holder factories passed in. While
 * attached to a RecyclerView, it reports which items of one model class were seen during
 * scrolling, through the onPositionsTracked callback.
 */
package telrirel.com.beautycard.main.makeup

import androidx.recyclerview.widget.RecyclerView
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.paged.PagedMultiTypeAdapter
import telrirel.com.beautycard.main.productlist.search.AnalyticsItemScrollListener

class ScrollListenerSimplePagedAdapter<T>(
    private val companionHolders: List<BindingViewHolder.ItemFactory<*, *, *>>,
    modelToTrack: Class<T>,
) : PagedMultiTypeAdapter() {

    /**
     * Index counts only items of modelToTrack: with items [header, A, B] and positionsToTrack {1},
     * the result is [(B, 1)].
     */
    private val scrollListener = AnalyticsItemScrollListener(this, true) { positionsToTrack ->
        val trackedItems: List<Pair<T, Long>> = items
            .filterIsInstance(modelToTrack)
            .mapIndexedNotNull { index, iPromoTile ->
                if (positionsToTrack.contains(index)) {
                    Pair(iPromoTile, index.toLong())
                } else null
            }
        onPositionsTracked?.invoke(trackedItems)
    }

    /**
     * Optional; when it is null, the tracked positions are computed and then discarded.
     */
    var onPositionsTracked: ((List<Pair<T, Long>>) -> Unit)? = null

    override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
        return companionHolders
    }

    /**
     * Attaching and detaching here ties the scroll listener's lifetime to the adapter's connection
     * to a RecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        scrollListener.attach(recyclerView)
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        scrollListener.detach(recyclerView)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
