/*
 * Shows a title and an optional icon in one row, and the factory inflates
 * CartEmptyBodyHolderBinding. The Model's icon is a var, so a caller can change it on an existing
 * model before that model is bound.
 */
package telrirel.com.beautycard.main.cart.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.CartEmptyBodyHolderBinding

internal class TextIconHolder(binding: CartEmptyBodyHolderBinding) :
    BindingViewHolder<TextIconHolder.Model, CartEmptyBodyHolderBinding>(binding) {

    override fun onBindItem(item: Model): Unit = binding.run {
        txtTitle.text = item.text
        // icon is a drawable resource id, resolved against the item view's context. A null icon
        // clears the ImageView.
        item.icon?.let {
            // The elvis branch runs only when icon is null, because let returns the non-null Unit
            // from setImageDrawable. An id that fails to resolve makes getDrawable throw instead
            // of falling back to null.
            imgIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, it))
        } ?: imgIcon.setImageDrawable(null)
    }

    companion object Factory :
        BindingViewHolder.ItemFactory<CartEmptyBodyHolderBinding, TextIconHolder, Model>() {

        override val itemType = Model::class.java

        override fun createViewHolder(parent: ViewGroup): TextIconHolder {
            return TextIconHolder(
                CartEmptyBodyHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    data class Model(
        val text: String? = null,
        var icon: Int? = null
    )
}
