/*
 * Binds one message box row in a RecyclerView list. The Factory companion tells the adapter helper
 * which Model class it handles and inflates ViewHeaderBoxBinding without attaching it to the
 * parent. onBindItem then pushes a Model's text, background and click handler onto that view.
 */
package telrirel.com.beautycard.main.storeavailability

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ViewHeaderBoxBinding

internal class StockCartViewHolder(binding: ViewHeaderBoxBinding) :
    BindingViewHolder<StockCartViewHolder.Model, ViewHeaderBoxBinding>(binding) {

    /**
     * Describes one box. Equality includes the onClick lambda, so two models with the same text
     * and background but different lambda instances compare unequal.
     */
    class Model(
        @StringRes val boxMessage: Int,
        @DrawableRes val boxBackground: Int? = null,
        val onClick: (() -> Unit)? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Model) return false

            if (boxMessage != other.boxMessage) return false
            if (boxBackground != other.boxBackground) return false
            if (onClick != other.onClick) return false

            return true
        }

        override fun hashCode(): Int {
            var result = boxMessage
            result = 31 * result + (boxBackground ?: 0)
            result = 31 * result + (onClick?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Model(boxMessage=$boxMessage, boxBackground=$boxBackground, onClick=$onClick)"
        }
    }

    companion object Factory :
        BindingViewHolder.ItemFactory<ViewHeaderBoxBinding, StockCartViewHolder, Model>() {
        /**
         * The Model class this factory is matched against when items are turned into rows.
         */
        override val itemType = Model::class.java

        override fun createViewHolder(parent: ViewGroup): StockCartViewHolder =
            StockCartViewHolder(
                ViewHeaderBoxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    /**
     * Captured once at construction, before any bind can replace it. This lets a recycled holder
     * put the inflated background back when a later model has no boxBackground.
     */
    private val defaultBackground = binding.txtTitle.background

    override fun onBindItem(item: Model) {
        binding.txtTitle.text = binding.root.context.getText(item.boxMessage)
        // A null boxBackground restores the background the view was inflated with.
        item.boxBackground?.also { binding.txtTitle.setBackgroundResource(it) }
            ?: run { binding.txtTitle.background = defaultBackground }

        // A model without onClick disables the root. The listener is still set each bind, and it
        // does nothing when onClick is null.
        binding.root.isEnabled = item.onClick != null
        binding.root.setOnClickListener {
            item.onClick?.invoke()
        }
    }
}
