/*
 * Binds a single string into a row whose root view is itself the text view, so no child view is
 * looked up. The companion factory inflates that row without attaching it and wraps it in the
 * holder.
 */
package telrirel.com.beautycard.main.more.stores.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.StoresServicesItemBinding

class PlainTextHolder(binding: StoresServicesItemBinding) :
    BindingViewHolder<PlainTextHolder.Model, StoresServicesItemBinding>(binding) {

    data class Model(val text: String)

    companion object : BindingViewHolder.ItemFactory<StoresServicesItemBinding, PlainTextHolder, Model>() {

        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): PlainTextHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false for attach leaves adding the view to the list itself.
            val binding = StoresServicesItemBinding.inflate(inflater, parent, false)
            return PlainTextHolder(binding)
        }
    }

    override fun onBindItem(item: Model) {
        binding.root.text = item.text
    }
}
