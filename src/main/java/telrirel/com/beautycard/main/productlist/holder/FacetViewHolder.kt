/*
 * Binds one facet option row: a selector shows the option name and checked state, with either a
 * star rating, a colour swatch or neither beside it, and a check or radio icon at the end. The
 * companion inflates the layout and gives Model as the item type the holder binds. Clicking the
 * row flips the model's checked flag in place and passes the holder, the model and the new state
 * to the model's callback.
 */
package telrirel.com.beautycard.main.productlist.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.FacetsCheckBinding
import telrirel.com.beautycard.main.productlist.FacetType
import telrirel.com.beautycard.utils.isHexColor
import telrirel.com.beautycard.utils.setVisibilityOrGone

class FacetViewHolder(binding: FacetsCheckBinding) :
    BindingViewHolder<FacetViewHolder.Model, FacetsCheckBinding>(binding) {

    companion object :
        BindingViewHolder.ItemFactory<FacetsCheckBinding, FacetViewHolder, FacetViewHolder.Model>() {
        override fun createViewHolder(parent: ViewGroup): FacetViewHolder {
            val library = FacetsCheckBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FacetViewHolder(library)
        }

        override val itemType: Class<Model>
            get() = Model::class.java
    }

    override fun onBindItem(item: Model) {
        binding.radioSelector.text = item.name
        binding.radioSelector.isChecked = item.checked


        if (item.isRating) {
            binding.cardView.setVisibilityOrGone(false)
            binding.ratingBar.setVisibilityOrGone(true)
            // The star count is parsed from the code string, so a code of "4" shows four stars and
            // a null or non-numeric code shows zero.
            binding.ratingBar.rating = item.code?.toFloatOrNull() ?: 0f
        } else {
            binding.ratingBar.setVisibilityOrGone(false)
            if (item.type == FacetType.COLOR) {
                // The swatch appears only for colour facets whose code passes isHexColor, so
                // parseColor below runs only on such a code.
                val isHex = item.code.isHexColor()
                binding.cardView.setVisibilityOrGone(isHex)
                if (isHex) {
                    binding.colorImage.setBackgroundColor(Color.parseColor(item.code))
                }
            } else {
                binding.cardView.setVisibilityOrGone(false)
            }
        }

        // Only the end-side icon changes: icon_check for multi-select facets and icon_check_radio
        // otherwise.
        if (item.multiSelection) {
            binding.radioSelector.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_check,
                0
            )
        } else {
            binding.radioSelector.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_check_radio,
                0
            )
        }

        // The listener is set again on every bind, so it acts on the item bound now, and because
        // it changes the model's checked flag, the state is kept when the row is bound again.
        binding.root.setOnClickListener {
            item.checked = !item.checked
            binding.radioSelector.isChecked = item.checked
            item.onRadioChanged(this, item, item.checked)
        }
    }

    /**
     * checked overrides the base class flag, and label returns radioGroup, so the base type
     * carries this option's group name.
     */
    data class Model(
        val code: String?, val name: String?,
        val multiSelection: Boolean = false,
        val type: FacetType? = null,
        override var checked: Boolean = false,
        val radioGroup: String? = null,
        val query: String? = null,
        val isRating: Boolean = false,
        val onRadioChanged: (holder: FacetViewHolder, model: Model, checked: Boolean) -> Unit
    ) : SelectableItem() {
        override val label: String?
            get() = radioGroup

    }
}
