/*
 * Shows a section header row whose text comes from the Model. The nested factory inflates the
 * header layout and declares Model as its item type. The companion holds one shared factory
 * instance.
 */
package telrirel.com.beautycard.main.more.address.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.AddressHeaderBinding

class SectionTitleViewHolder(binding: AddressHeaderBinding) :
        BindingViewHolder<SectionTitleViewHolder.Model, AddressHeaderBinding>(binding) {
    override fun onBindItem(item: Model) {
        binding.headerText.setText(item.textTitle)
    }
    class  SectionTitleViewHolderFactory :
        ItemFactory<AddressHeaderBinding, SectionTitleViewHolder, Model>() {
        override fun createViewHolder(parent: ViewGroup): SectionTitleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = AddressHeaderBinding.inflate(inflater, parent, false)
            return SectionTitleViewHolder(binding)
        }
        override val itemType: Class<Model>  get() = Model::class.java
    }
    companion object {
        @JvmField
        val FACTORY = SectionTitleViewHolderFactory()
    }
    /**
     * textTitle is a string resource id, since it is passed to setText(Int).
     */
    data class Model(
        val textTitle: Int
    )
}
