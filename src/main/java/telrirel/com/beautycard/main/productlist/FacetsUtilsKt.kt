/*
 * Turns product facets into types, integer bounds and a selected-or-not answer, using config
 * code-to-type pairs loaded once; string fields are read through parseIntOrDefault, so null or
 * empty gives a default.
 */
package telrirel.com.beautycard.main.productlist

import com.google.gson.internal.LinkedTreeMap
import com.gartetra.asw.consumer2.network.model.product.Facet
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.main.productlist.holder.SelectableItem

/**
 * Read on first access only; later config changes are not picked up.
 */
val facetsTypes: List<Pair<FacetType, String>> by lazy { loadFacetsTypes() }

// Unchecks the item of the same radio group that is checked, other than the given one
fun <T : SelectableItem> deselectOthersInGroup(adapter: MultiTypeAdapter, item: T, radioGroup: String?) {
    val others = adapter.items.filterIsInstance<SelectableItem>()
            .filter { it.label == radioGroup }
    // Clears only the first other checked item, assuming at most one per group.
    others.firstOrNull { it.checked && it != item }?.let {
        val index = adapter.items.indexOf(it)
        it.checked = false
        if (index != -1) {
            adapter.notifyItemChanged(index)
        }
    }
}

fun Facet.toFacetType(): FacetType? {
    return facetsTypes.find { it.second == this.code }?.first
}

fun Facet.getUpperBound(): Int {
    // Selected max, capped at maxValue; a missing maxSelected gives maxValue. E.g. maxSelected "80",
    // maxValue "50" gives 50.
    return this.maxSelected.parseIntOrDefault(this.maxValue.parseIntOrDefault()).coerceAtMost(this.maxValue.parseIntOrDefault())
}

fun Facet.getMaxValueInt() = this.maxValue.parseIntOrDefault(0)

fun Facet.getLowerBound(): Int {
    // Greater of minValue and minSelected, e.g. "10" and "25" give 25.
    return this.minValue.parseIntOrDefault().coerceAtLeast(this.minSelected.parseIntOrDefault(0))
}

fun Facet.getMinValueInt() = this.minValue.parseIntOrDefault(0)

fun List<Facet>?.hasIntervalFacet() = this?.any { it.isFiltered() } ?: false

fun Facet.isFiltered(): Boolean {
    // Interval facets count when bounds differ from the full range; others when any value is
    // selected.
    return this.interval == true &&
            (getMaxValueInt() != getUpperBound() || getMinValueInt() != getLowerBound()) ||
            this.interval != true && this.values?.any { it.selected == true } ?: false
}

fun loadFacetsTypes(): List<Pair<FacetType, String>> {
    val configs: List<LinkedTreeMap<String, Any>>? =
            ConfigReader.getConfigValue(SDConfigKey.FacetsTypes)

    // Entries with an unknown type name or no code are dropped; null config gives empty.
    return configs?.mapNotNull { map ->
        val type = FacetType.values().firstOrNull { map["type"] == it.name }
        val code = map["code"] as String?
        if (code != null && type != null) type to code else null
    }.orEmpty()
}

/**
 * True whenever minValue differs from maxValue, even with nothing selected.
 */
fun Facet.isRangeChanged() = this.getMinValueInt() != this.getMaxValueInt() || this.getLowerBound() != this.getUpperBound()

fun String?.parseIntOrDefault(default: Int = 0):Int {
    // Non-numeric text makes toInt throw NumberFormatException.
    return if (!this.isNullOrEmpty()) this.toInt() else default
}
