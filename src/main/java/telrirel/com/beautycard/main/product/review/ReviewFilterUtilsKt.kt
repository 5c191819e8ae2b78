package telrirel.com.beautycard.main.product.review

import com.gartetra.widget.holder.ExpandableViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.product.review.holder.FilterHolder

/**
 * Collapses the first expanded header, removes its child rows and returns it. Returns null and
 * changes nothing when no header is expanded.
 */
fun ReviewFiltersFragment.collapseExpandedFilter(): ExpandableViewHolder.Model? {
    val filterToHide = adapter.data().filterIsInstance<ExpandableViewHolder.Model>()
                    .firstOrNull { if(it is ExpandableViewHolder.Model) it.isExpanded() else false }
    filterToHide?.let {
        it.setExpanded(false)
        val filterToHidePosition = adapter.data().indexOf(it)
        val childrenFirstPosition = filterToHidePosition + 1
        // Children are taken to be the rows right after the header, as many as the filter's count.
        // An unknown id gives zero. Example: header at 2 with count 3 removes rows 3 to 5.
        val childrenCount = ReviewFilter.fromId(it.id)?.count?:0
        val childrenLastPosition = childrenFirstPosition + childrenCount
        val children = adapter.data().subList(childrenFirstPosition, childrenLastPosition)
        adapter.contractAt(filterToHidePosition)
        adapter.data().removeAll(children)
        adapter.notifyItemRangeRemoved(childrenFirstPosition, childrenCount)
    }
    return filterToHide
}


/**
 * Inserts one row per filter value right after item, selected when a current filter has that
 * value. With notifyAdapter false, the adapter is not told of the insert.
 */
fun ReviewFiltersFragment.expandFilter(item: ExpandableViewHolder.Model, notifyAdapter: Boolean = true) {
    val itemIndex = adapter.data().indexOf(item)
        val insertIndex = itemIndex + 1
        val subItems: MutableList<FilterHolder.Model> = (ReviewFilter.fromId(item.id)?.run {
            this.values.map { condition ->
                FilterHolder.Model(
                        condition.first,
                        getString(R.string.ReviewFilterName, condition.second),
                        true,
                        filterType = this,
                        selected = currentFilters.any { it.selectedValue == condition.first } ,
                        orderCode = this.code,
                        onRadioChanged = this@expandFilter.onRadioChanged
                )
            }
        } ?: listOf()).toMutableList()
        adapter.data().addAll(insertIndex, subItems)
        if(notifyAdapter) {
            adapter.notifyItemRangeInserted(insertIndex, subItems.size)
        }
    item.setExpanded(true)
}
