package telrirel.com.beautycard.main.productlist.sort

import com.gartetra.asw.consumer2.network.extension.getNestedQueryValue
import com.gartetra.asw.consumer2.network.model.product.Facet
import com.gartetra.asw.consumer2.network.model.product.Value
import com.gartetra.widget.holder.ExpandableViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.productlist.getLowerBound
import telrirel.com.beautycard.main.productlist.getMaxValueInt
import telrirel.com.beautycard.main.productlist.getMinValueInt
import telrirel.com.beautycard.main.productlist.getUpperBound
import telrirel.com.beautycard.main.productlist.toFacetType
import telrirel.com.beautycard.main.productlist.holder.FacetViewHolder
import telrirel.com.beautycard.main.productlist.holder.RangeFilterViewHolder
import telrirel.com.beautycard.utils.capitalize
import telrirel.com.beautycard.utils.toStringOrEmpty

// ----------------------------------------------------------------------------- Facets Expanding
//

fun FiltersFragment.collapseExpanded(): ExpandableViewHolder.Model? {
    // Collapses the first expanded header and removes its child rows. Returns that header, or null
    // when none is expanded.
    return adapter.items.filterIsInstance<ExpandableViewHolder.Model>()
        .firstOrNull { it.isExpanded }
        ?.apply {
            isExpanded = false

            val expandablePosition = adapter.items.indexOf(this)
            val expandableOffset = expandablePosition + 1
            // The number of child rows comes from the facet's value count, 1 for an interval
            // facet, or 0 for an unknown facet. Example: header at 2 with 3 values removes rows 3
            // to 5 (indexTo 6 is exclusive).
            val facet = findFacet(id)
            val elementToRemove =
                if (facet == null) 0
                else if (facet.interval == true) 1
                else facet.values?.size ?: 0
            val indexTo = expandableOffset + elementToRemove

            val subList = adapter.items.subList(expandableOffset, indexTo)

            // The header is re-bound so its collapsed state is drawn.
            adapter.notifyItemChanged(expandablePosition)
            adapter.items.removeAll(subList)
            adapter.notifyItemRangeRemoved(expandableOffset, elementToRemove)
        }
}

/**
 * Mutates the expanding/collapsing view to expand its content.
 * Child elements are generated from [facets] and are toggleable
 * via single or multi-select. Interval facets are rendered as a
 * single range filter item.
 *
 * @param expandingItem an original view to expand, it will be mutated
 * @param notifyChange a flag that notifies adapter about new items
 */
fun FiltersFragment.expandFacet(expandingItem: ExpandableViewHolder.Model, notifyChange: Boolean = true) {
    // If expandingItem is not in the list, indexOf gives -1 and the new rows go in at position 0.
    val expandablePosition = adapter.items.indexOf(expandingItem)
    val expandableOffset = expandablePosition + 1

    findFacet(expandingItem.id).also { facet ->
        val facetType = facet?.toFacetType()
        val isRating  = facet?.code == "reviewRatingRange"
        val values    = facet?.values

        // A non-interval facet gives one row per value, an interval facet gives a single range
        // row, and an unknown facet gives none.
        val newItems =
            if (facet == null) emptyList()
            else if (facet.interval != true) values?.mapIndexed { _, value ->
                FacetViewHolder.Model(
                    value.code,
                    facetLabel(value, isRating),
                    facet.multiSelect == true,
                    facetType,
                    value.selected == true,
                    facet.code,
                    value.getNestedQueryValue(),
                    isRating,
                    onRadioChangedHandler
                )
            } ?: emptyList()
            else listOf(
                RangeFilterViewHolder.Model(
                    facet.code,
                    facet.getMinValueInt(),
                    facet.getMaxValueInt(),
                    currentMinValue = facet.getLowerBound(),
                    currentMaxValue = facet.getUpperBound(),
                    query = facet.values?.firstOrNull()?.getNestedQueryValue(),
                    type = facetType,
                    onValueChanged = onValueChangedHandler
                )
            )

        adapter.items.addAll(expandableOffset, newItems)
        // When false, the caller is responsible for telling the adapter about the inserted rows.
        if (notifyChange) {
            adapter.notifyItemRangeInserted(expandableOffset, newItems.size)
        }
    }

    // The header is marked expanded even when no rows were added.
    expandingItem.isExpanded = true
}

/**
 * Returns the first facet with a matching code; null when facets is null or nothing matches.
 */
fun FiltersFragment.findFacet(facetCode: String): Facet?
    = facets?.firstOrNull { it.code == facetCode }

/**
 * Create a facet label for the given [Value], with its name capitalized
 * and, unless it is a rating, its count.
 *
 * @return a null-safe String
 */
fun FiltersFragment.facetLabel(value: Value, isRating: Boolean)
    = if (isRating) {
        // Rating labels carry only the name, while other labels also show the count.
        getString(
            R.string.FiltersRatingName,
            value.name.toStringOrEmpty().capitalize(),
        )
    } else {
        getString(
            R.string.FiltersName,
            value.name.toStringOrEmpty().capitalize(),
            value.count.toString()
        )
    }
