/*
 * Binds a row that shows only text. The companion factory links the TextItem type to this holder
 * and inflates ViewBrandHeaderBinding, and onBindItem copies the item's text into titleText.
 */
package telrirel.com.beautycard.main.tab.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ViewBrandHeaderBinding

class TextItemViewHolder constructor(binding: ViewBrandHeaderBinding)
    : BindingViewHolder<TextItemViewHolder.TextItem, ViewBrandHeaderBinding>(binding) {

    override fun onBindItem(item: TextItem) {
        binding.titleText.text = item.text
    }

    data class TextItem(
        val text: String?
    ) {
        /**
         * toString is overridden so the item prints as Model, like BrandItem does, rather than
         * under the data class name.
         */
        override fun toString() = "Model(text=$text)"
    }

    companion object : BindingViewHolder.ItemFactory<ViewBrandHeaderBinding, TextItemViewHolder, TextItem>() {
        override val itemType get() = TextItem::class.java

        override fun createViewHolder(parent: ViewGroup): TextItemViewHolder {
            val binding = ViewBrandHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextItemViewHolder(binding)
        }
    }
}
