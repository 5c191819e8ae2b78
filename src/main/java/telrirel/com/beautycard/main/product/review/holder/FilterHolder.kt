/*
 * Shows one selectable review filter row and keeps its checked state on the Model itself. Binding
 * copies the name and checked flag into the selector, hides the card view, and picks a check icon
 * for multi-selection or a radio icon otherwise. A tap flips Model.checked, mirrors it on the
 * selector, then calls onRadioChanged with the holder, the model and the new state.
 */
package telrirel.com.beautycard.main.product.review.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.FacetsCheckBinding
import telrirel.com.beautycard.main.product.review.ReviewFilter
import telrirel.com.beautycard.main.productlist.holder.SelectableItem
import telrirel.com.beautycard.utils.setVisibilityOrGone

class FilterHolder(binding: FacetsCheckBinding) : BindingViewHolder<FilterHolder.Model, FacetsCheckBinding>(binding) {

    override fun onBindItem(item: Model) {
        binding.radioSelector.text = item.name
        binding.radioSelector.isChecked = item.checked

        binding.cardView.setVisibilityOrGone(false)
        val drawable = if (item.multiSelection) R.drawable.icon_check else R.drawable.icon_check_radio
        binding.radioSelector.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)

        binding.root.setOnClickListener {
            // The flag is flipped on the model, not only on the view, so a later rebind of this
            // same Model keeps the tapped state; for example, false becomes true before the
            // callback receives true.
            item.checked = item.checked.not()
            binding.radioSelector.isChecked = item.checked
            item.onRadioChanged.invoke(this@FilterHolder, item, item.checked)
        }
    }

    /**
     * As a data class, its equality covers every field, including the mutable checked flag and the
     * callback lambda.
     */
    data class Model(
        val code: String?,
        val name: String?,
        val multiSelection: Boolean = false,
        val type: ReviewFilter?,
        override var checked: Boolean = false,
        val radioGroup: String? = null,
        val query: String? = null,
        val onRadioChanged: (FilterHolder, Model, Boolean) -> Unit
    ) : SelectableItem() {
        /**
         * The SelectableItem label is the radio group name, so it is null when no group is given.
         */
        override val label: String? get() = radioGroup
    }

    companion object : BindingViewHolder.ItemFactory<FacetsCheckBinding, FilterHolder, Model>() {

        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup): FilterHolder {
            val binding = FacetsCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FilterHolder(binding)
        }
    }
}
