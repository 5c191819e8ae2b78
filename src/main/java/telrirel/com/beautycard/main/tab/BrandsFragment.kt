/*
 * Shows brands grouped under header rows in a RecyclerView with a lettered fast scroller. The list
 * comes from the fragment's arguments when the view is created, or from setBrands. Each group
 * becomes a TextItem header followed by BrandItems that carry the same header title, so the
 * scroller can label any row. Tapping a brand navigates to a product list for that brand's code.
 */
package telrirel.com.beautycard.main.tab

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.gartetra.asw.consumer2.network.model.catalog.BrandData
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.databinding.FastScrollBrandsBinding
import telrirel.com.beautycard.main.tab.holder.BrandItemViewHolder
import telrirel.com.beautycard.main.tab.holder.TextItemViewHolder
import telrirel.com.beautycard.utils.navigate

class BrandsFragment : Fragment(R.layout.fragment_brands) {

    private lateinit var binding: FastScrollBrandsBinding
    private val adapter = BrandsAdapter()
    /**
     * One listener instance is shared by every BrandItem. It ignores the holder and opens the
     * brand held in the item's value.
     */
    private val onClickListener: (BrandItemViewHolder.BrandItem, BrandItemViewHolder) -> Unit =
        { item, _ -> openBrand(item.value) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FastScrollBrandsBinding.bind(view)
        binding.recyclerViewBrands.adapter = adapter

        // The adapter is a field and outlives the view, so a recreated view keeps the items it
        // already has instead of reloading them from the arguments.
        if (adapter.isItemsEmpty) {
            val value = arguments?.get(BrandsFragmentArgs::brands.name)
            // Only a LinkedHashMap argument is used. A missing argument or any other type leaves
            // the list as it is.
            if (value is LinkedHashMap<*, *>) {
                setBrands(value as LinkedHashMap<String, List<BrandData>>)
            }
        }

        binding.fastScrollerThumb.setupWithFastScroller(binding.fastscroller)
        // Each position maps to its group's header text, so a header and the brands under it give
        // the same indicator. Other item types get an empty label.
        binding.fastscroller.setupWithRecyclerView(
            binding.recyclerViewBrands,
            {
                // Numeric headers are shown as "#" in the index
                FastScrollItemIndicator.Text(
                    when (val item = adapter.items[it]) {
                        is TextItemViewHolder.TextItem -> item.text
                        is BrandItemViewHolder.BrandItem -> item.headerTitle
                        else -> null
                    }?.replace("0-9", "#") ?: ""
                )
            }
        )
        binding.fastscroller.itemIndicatorSelectedCallbacks.add(object : FastScrollerView.ItemIndicatorSelectedCallback {
            override fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, indicatorCenterY: Int, itemPosition: Int) {
                // Stopping the scroll first keeps a running fling from carrying the list past the
                // chosen position.
                binding.recyclerViewBrands.stopScroll()
                binding.recyclerViewBrands.layoutManager?.scrollToPosition(itemPosition)
            }
        })
        // Swipe-to-refresh on the parent is off while the scroller is touched and back on at
        // ACTION_UP or ACTION_CANCEL. Returning false leaves the touch to the scroller.
        binding.fastscroller.setOnTouchListener { _, event ->
            (parentFragment as? ProductsFragment)?.setSwipeEnabled(
                event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
            )
            return@setOnTouchListener false
        }
        bloomreachAnalytics.trackPage(BloomreachAnalytics.Title.Brands.value, BloomreachAnalytics.PageType.Other)
    }

    /**
     * Builds a flat list in the map's iteration order, which for a LinkedHashMap is insertion
     * order. Groups with empty lists are dropped, so no header stands alone. For example, {"A":
     * [Avon, Aveda], "B": []} gives [header A, Avon, Aveda]. A null map leaves an empty list.
     */
    fun setBrands(brands: LinkedHashMap<String, List<BrandData>>?) {
        val data = mutableListOf<Any>()
        brands?.filter { it.value.isNotEmpty() }?.forEach { (headerTitle, brandList) ->
            data.add(TextItemViewHolder.TextItem(headerTitle))
            data.addAll(brandList.map { BrandItemViewHolder.BrandItem(it.name, headerTitle, it, onClickListener) })
        }
        adapter.items = data
        // The whole list is replaced, so the entire data set is refreshed rather than single rows.
        adapter.notifyDataSetChanged()
    }

    private fun openBrand(data: BrandData) {
        val directions = ShopTabDirections.toProductsListAction(
            title = data.name.toString(),
            searchText = null,
            categoryCode = data.code,
            type = "BRAND"
        )
        navigate(directions)
    }

    /**
     * Registers the two row factories for the item types that setBrands creates; provideFactories
     * returns that same list.
     */
    class BrandsAdapter : MultiTypeAdapter() {

        override val factories: List<BindingViewHolder.ItemFactory<*, *, *>> =
            listOf(BrandItemViewHolder, TextItemViewHolder)

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
            return factories
        }
    }
}
