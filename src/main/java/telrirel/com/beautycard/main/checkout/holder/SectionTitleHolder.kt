/*
 * Shows a single line of text as a checkout section title. The companion factory inflates the
 * layout and reports Model as its item type. The bind copies the Model's text into the view.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.CheckoutTextItemBinding

class SectionTitleHolder(binding: CheckoutTextItemBinding) :
    BindingViewHolder<SectionTitleHolder.Model, CheckoutTextItemBinding>(binding) {

    companion object :
        BindingViewHolder.ItemFactory<CheckoutTextItemBinding, SectionTitleHolder, Model>() {
        override val itemType get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): SectionTitleHolder =
            CheckoutTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { SectionTitleHolder(it) }
    }

    override fun onBindItem(item: Model) {
        binding.text.text = item.text
    }

    /**
     * text defaults to null, which shows as an empty title.
     */
    data class Model(val text: String? = null)
}
