/*
 * Renders one store row from a Model that bundles the store, an optional distance, a badge index,
 * selection flags and click callbacks. The companion factory inflates StoreListItemBinding into a
 * holder, and onBindItem copies the Model into the views and wires the row and detail button
 * listeners, each passing the same Model back to its callback.
 */
package telrirel.com.beautycard.main.more.stores.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.StoreListItemBinding
import telrirel.com.beautycard.utils.setVisibilityOrGone

class StoreItemHolder(
    binding: StoreListItemBinding
) : BindingViewHolder<StoreItemHolder.Model, StoreListItemBinding>(binding) {

    override fun onBindItem(item: Model) {
        binding.txtStoreLocation.text = item.store.address?.formattedAddress
        binding.txtStoreTitle.text = item.store.displayName
        binding.txtBadge.text = item.index.toString()

        // Metres to miles; no label when the distance is unknown
        val miles = item.distance?.times(0.000621371192)
        binding.txtDistance.text =
            miles?.let { binding.root.context.getString(R.string.SearchStoreDistance, it) }

        // Selectable rows show a check icon whose checked state follows isSelected; other rows
        // show a disclosure icon.
        binding.imgDisclosure.setButtonDrawable(
            if (item.isSelectable) {
                R.drawable.icon_check
            } else {
                R.drawable.icon_disclosure
            }
        )
        binding.imgDisclosure.isChecked = item.isSelected
        // The detail button is gone unless a detail callback was supplied.
        binding.btnStoreDetail.setVisibilityOrGone(
            item.onStoreDetailClicked != null
        )
        binding.btnStoreDetail.setOnClickListener {
            item.onStoreDetailClicked?.invoke(item)
        }
        binding.root.setOnClickListener {
            item.onItemClicked.invoke(item)
        }
    }

    /**
     * Because index, isSelected and isSelectable are var, a Model's badge and selection can be
     * changed in place. Being a data class, its equality also compares the callback references.
     */
    data class Model(
        val store: StoreStock,
        val distance: Float? = null,
        var index: Int = 0,
        var isSelected: Boolean = false,
        var isSelectable: Boolean = false,
        val onStoreDetailClicked: ((Model) -> Unit)? = null,
        val onItemClicked: (Model) -> Unit
    )

    companion object StoreItemHolderFactory :
        BindingViewHolder.ItemFactory<StoreListItemBinding, StoreItemHolder, Model>() {
        override val itemType: Class<Model>
            get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): StoreItemHolder =
            StoreItemHolder(StoreListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

}
