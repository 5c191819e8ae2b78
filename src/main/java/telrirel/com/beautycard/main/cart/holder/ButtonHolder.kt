/*
 * Renders a button whose label and click action both come from the bound Model. The factory
 * inflates SaveForLaterButtonBinding.
 */
package telrirel.com.beautycard.main.cart.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.SaveForLaterButtonBinding

class ButtonHolder(binding: SaveForLaterButtonBinding) :
    BindingViewHolder<ButtonHolder.Model, SaveForLaterButtonBinding>(
        binding
    ) {

    override fun onBindItem(item: Model) = binding.run {
        btnSeeAll.text = item.buttonText
        // The listener is replaced on every bind, so a recycled holder never runs an earlier row's
        // action. A null callback makes the click do nothing.
        btnSeeAll.setOnClickListener { item.onSeeAllSaveForLaterItems?.invoke() }
    }

    /**
     * Because this is a data class, equality includes the callback's identity. Two models with
     * equal text but different lambda instances are therefore unequal.
     */
    data class Model(
        val buttonText: String? = null,
        val onSeeAllSaveForLaterItems: (() -> Unit)? = null
    )

    companion object Factory :
        BindingViewHolder.ItemFactory<SaveForLaterButtonBinding, ButtonHolder, Model>() {
        override val itemType = Model::class.java

        override fun createViewHolder(parent: ViewGroup): ButtonHolder {
            return ButtonHolder(
                SaveForLaterButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
