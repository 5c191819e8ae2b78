/*
 * Shows one button row in a RecyclerView through BindingViewHolder, using ViewButtonHolderBinding.
 * The companion Factory creates holders, and onBindItem copies a Model's label and click action
 * onto the button.
 */
package telrirel.com.beautycard.main.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ViewButtonHolderBinding

/**
 * A list row holding one button (layout view_button_holder): the label is a string resource and
 * a tap runs the row's action.
 */
class ButtonItemViewHolder(binding: ViewButtonHolderBinding) :
    BindingViewHolder<ButtonItemViewHolder.Model, ViewButtonHolderBinding>(binding) {

    /**
     * The click listener is replaced on every bind, so a recycled row runs the action of the item
     * it now shows, not the previous one.
     */
    override fun onBindItem(item: Model) {
        binding.btnLogout.setText(item.textRes)
        binding.btnLogout.setOnClickListener { item.onClicked() }
    }

    data class Model(
        @StringRes val textRes: Int,
        val onClicked: () -> Unit
    )

    companion object Factory :
        BindingViewHolder.ItemFactory<ViewButtonHolderBinding, ButtonItemViewHolder, Model>() {

        /**
         * Returns the companion object itself.
         */
        val FACTORY: Factory get() = this

        override val itemType = Model::class.java

        /**
         * The row is inflated against parent for layout params but not attached, leaving it to the
         * RecyclerView to add.
         */
        override fun createViewHolder(parent: ViewGroup): ButtonItemViewHolder =
            ButtonItemViewHolder(
                ViewButtonHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }
}
