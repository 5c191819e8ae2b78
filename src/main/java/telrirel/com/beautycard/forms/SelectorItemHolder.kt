/*
 * Binds one selector option to a row. The row's root view shows the option name, forwards taps to
 * the item's own callback, and shows a check icon on its right side only for the selected option.
 * The companion factory inflates the rows for the adapter.
 */
package telrirel.com.beautycard.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.resources.DrawableIds
import telrirel.com.resources.databinding.DialogSelectorItemBinding

class SelectorItemHolder(
    binding: DialogSelectorItemBinding
) : BindingViewHolder<SelectorItemHolder.SelectorItem, DialogSelectorItemBinding>(binding) {

    override fun onBindItem(item: SelectorItem) {
        binding.apply {
            binding.root.text = item.name
            binding.root.setOnClickListener { item.onItemSelected(item) }
            // Passing 0 for the right drawable clears an icon that a recycled row may still show
            // from a previously selected item.
            binding.root.setCompoundDrawablesWithIntrinsicBounds(0,0,if(item.selected) DrawableIds.ic_selected else 0,0)
        }
    }

    data class SelectorItem(
        val code : String?,
        val name: String?,
        val selected: Boolean,
        val onItemSelected: (SelectorItem) -> Unit
    ) {
        /**
         * Equality still covers all four properties, including the callback, so items with equal
         * data but different callbacks are not equal.
         */
        override fun toString(): String =
            "Model(code=$code, name=$name, selected=$selected, onItemSelected=$onItemSelected)"
    }

    companion object SelectorItemFactory : BindingViewHolder.ItemFactory<DialogSelectorItemBinding, SelectorItemHolder, SelectorItem>() {
        override val itemType: Class<SelectorItem>
            get() = SelectorItem::class.java

        override fun createViewHolder(parent: ViewGroup): SelectorItemHolder {
            // The row is inflated against parent to get its layout params but is not attached,
            // since RecyclerView attaches holder views itself.
            return SelectorItemHolder(
                DialogSelectorItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
