/*
 * Binds a title and value pair into a row, and on a tap passes the value and the row's context to
 * dialPhone. StoreHoursListHolder builds its Model with the phone-number label as the title and
 * the store's phone number as the value.
 */
package telrirel.com.beautycard.main.more.stores.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ViewStoreDetailHoursExtraItemBinding
import telrirel.com.beautycard.utils.dialPhone

class KeyValueHolder(binding: ViewStoreDetailHoursExtraItemBinding) :
    BindingViewHolder<KeyValueHolder.Model, ViewStoreDetailHoursExtraItemBinding>(binding) {

    data class Model(val txtTitle: String, val txtValue: String)

    companion object :
        BindingViewHolder.ItemFactory<ViewStoreDetailHoursExtraItemBinding, KeyValueHolder, Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): KeyValueHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewStoreDetailHoursExtraItemBinding.inflate(inflater, parent, false)
            return KeyValueHolder(binding)
        }
    }

    override fun onBindItem(item: Model) {
        binding.txtItem.text = item.txtTitle
        binding.txtValue.text = item.txtValue
        // The listener is replaced on every bind, so a recycled row always acts on the value of
        // the item it currently shows.
        binding.root.setOnClickListener { dialPhone(it.context, item.txtValue) }
    }
}
