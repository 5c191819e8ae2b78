/*
 * Binds one brand row in a recycler list. The companion factory ties the holder to the BrandItem
 * type and inflates BrandItemBinding. onBindItem shows the item's text and sends row taps to the
 * item's callback.
 */
package telrirel.com.beautycard.main.tab.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.catalog.BrandData
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.BrandItemBinding

class BrandItemViewHolder constructor(binding: BrandItemBinding)
    : BindingViewHolder<BrandItemViewHolder.BrandItem, BrandItemBinding>(binding) {

    override fun onBindItem(item: BrandItem) {
        binding.title.text = item.text
        // The listener is replaced on each bind, so a recycled row calls back with the item it
        // currently shows, together with this holder.
        binding.root.setOnClickListener {
            item.onClickListener.invoke(item, this)
        }
    }

    /**
     * headerTitle and value are carried for the callback's use, since this holder does not display
     * them.
     */
    data class BrandItem(
        val text: String?,
        val headerTitle: String?,
        val value: BrandData,
        val onClickListener: (BrandItem, BrandItemViewHolder) -> Unit
    ) {
        override fun toString() =
            "Model(text=$text, headerTitle=$headerTitle, value=$value, onClickListener=$onClickListener)"
    }

    companion object : BindingViewHolder.ItemFactory<BrandItemBinding, BrandItemViewHolder, BrandItem>() {
        override val itemType get() = BrandItem::class.java

        override fun createViewHolder(parent: ViewGroup): BrandItemViewHolder {
            val binding = BrandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BrandItemViewHolder(binding)
        }
    }
}
