/*
 * Adapter for the inner hours list, offering the factories for day rows, key-value rows and the
 * clinic link row that StoreHoursListHolder puts in its items.
 */
package telrirel.com.beautycard.main.more.stores.detail.holder

import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter

class StoreHoursTypeList : MultiTypeAdapter() {
    private val types: List<BindingViewHolder.ItemFactory<*, *, *>> = listOf(
        DayHoursHolder,
        KeyValueHolder,
        ClinicLinkHolder
    )

    override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
        return types
    }
}
