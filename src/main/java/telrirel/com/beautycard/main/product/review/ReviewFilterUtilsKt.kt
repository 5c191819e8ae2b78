/*
 * Extension helpers on ReviewFiltersFragment that fold and unfold filter groups in one flat
 * adapter list, where a group header's child rows sit directly after it. collapseExpandedFilter
 * closes the first expanded header and removes its rows. expandFilter inserts one
 * FilterHolder.Model per value of the matching ReviewFilter and checks the rows found in
 * currentFilters. Both edit adapter.items in place before notifying the adapter, so the number of
 * rows must equal ReviewFilter's count.
 */
package telrirel.com.beautycard.main.product.review

import com.gartetra.widget.holder.ExpandableViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.product.review.holder.FilterHolder

fun ReviewFiltersFragment.collapseExpandedFilter(): ExpandableViewHolder.Model? {
    val filterToHide = adapter.items.filterIsInstance<ExpandableViewHolder.Model>()
                    .firstOrNull { if(it is ExpandableViewHolder.Model) it.isExpanded else false }
    filterToHide?.let {
        it.isExpanded = false
        val filterToHidePosition = adapter.items.indexOf(it)
        val childrenFirstPosition = filterToHidePosition + 1
        // The number of rows to remove comes from ReviewFilter.count, not from the rows actually
        // present, and an unknown code gives 0. For example, a header at 2 with count 3 gives
        // subList(3, 6), which is positions 3 to 5.
        val childrenCount = ReviewFilter.fromCode(it.id)?.count?:0
        val childrenLastPosition = childrenFirstPosition + childrenCount
        val children = adapter.items.subList(childrenFirstPosition, childrenLastPosition)
        adapter.notifyItemChanged(filterToHidePosition)
        adapter.items.removeAll(children)
        adapter.notifyItemRangeRemoved(childrenFirstPosition, childrenCount)
    }
    return filterToHide
}


fun ReviewFiltersFragment.expandFilter(item: ExpandableViewHolder.Model, notifyAdapter: Boolean = true) {
    val itemIndex = adapter.items.indexOf(item)
        val insertIndex = itemIndex + 1
        val subItems: MutableList<FilterHolder.Model> = (ReviewFilter.fromCode(item.id)?.run {
            this.getValues().map { condition ->
                FilterHolder.Model(
                        condition.first,
                        getString(R.string.ReviewFilterName, condition.second),
                        true,
                        type = this,
                        checked = currentFilters.any { it.selectedValue == condition.first } ,
                        radioGroup = this.code,
                        onRadioChanged = this@expandFilter.onRadioChanged
                )
            }
        } ?: listOf()).toMutableList()
        adapter.items.addAll(insertIndex, subItems)
        // When notifyAdapter is false the insertion is not announced, so the caller must refresh
        // the adapter itself.
        if(notifyAdapter) {
            adapter.notifyItemRangeInserted(insertIndex, subItems.size)
        }
    // The expanded flag is set even when the code matches no ReviewFilter and no rows were added.
    item.isExpanded = true
}
