/*
 * Shows a single line of checkout header text: the factory inflates the header layout and each
 * bind copies the model's text into it.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.databinding.CheckoutHeaderBinding

class TextHolder(binding: CheckoutHeaderBinding) :
    BindingViewHolder<TextHolder.TextModel, CheckoutHeaderBinding>(binding) {

    override fun onBindItem(item: TextModel) {
        // A null text clears the view, so a reused row never keeps an old header.
        binding.textView.text = item.text
    }

    companion object TextHolderFactory : ItemFactory<CheckoutHeaderBinding, TextHolder, TextModel>() {
        override fun createViewHolder(parent: ViewGroup): TextHolder {
            return TextHolder(CheckoutHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override val itemType get() = TextModel::class.java
    }

    data class TextModel(
        val text: String? = null
    ) {
        /**
         * Prints as Model(text=...) instead of the data-class default.
         */
        override fun toString() = "Model(text=$text)"
    }
}
