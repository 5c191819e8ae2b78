/*
 * Supplies a header row for the store list: StoreHeaderItem is an empty marker type, and the
 * companion factory reports that class as its itemType and inflates StoreEmptyItemBinding into a
 * holder whose bind step does nothing.
 */
package telrirel.com.beautycard.main.more.stores.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.StoreEmptyItemBinding

class StoreHeaderHolder(
    binding: StoreEmptyItemBinding
) : BindingViewHolder<StoreHeaderHolder.StoreHeaderItem, StoreEmptyItemBinding>(binding) {
    override fun onBindItem(item: StoreHeaderItem) {
        // The header has no data to bind
    }

    /**
     * Carries no fields, so all StoreHeaderItem instances look the same to the holder.
     */
    class StoreHeaderItem

    companion object StoreHeaderHolderFactory :
        BindingViewHolder.ItemFactory<StoreEmptyItemBinding, StoreHeaderHolder, StoreHeaderItem>() {
        override val itemType: Class<StoreHeaderItem>
            get() = StoreHeaderItem::class.java

        override fun createViewHolder(parent: ViewGroup): StoreHeaderHolder =
            StoreHeaderHolder(StoreEmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

}
