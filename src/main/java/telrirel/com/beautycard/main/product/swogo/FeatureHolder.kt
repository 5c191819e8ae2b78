/*
 * Binds one list row to a model that carries a label, a background colour, an optional thumbnail
 * URL and a click callback. The companion factory inflates the row layout and names the model
 * class it handles, so an adapter can match items of that type to this holder.
 */
package telrirel.com.beautycard.main.product.swogo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.databinding.VariantHolderBinding
import telrirel.com.beautycard.utils.loadImageRequest

class FeatureHolder(binding: VariantHolderBinding) : BindingViewHolder<FeatureHolder.Model, VariantHolderBinding>(binding) {

    data class Model(
        val text: String?,
        val color: Int,
        val imageThumb: String?,
        val onClickListener: (Model, FeatureHolder) -> Unit
    )

    override fun onBindItem(item: FeatureHolder.Model) {
        with(binding) {
            txtVariantDescription.text = item.text
            imgVariant.setBackgroundColor(item.color)
            imgVariant.loadImageRequest(item.imageThumb, true).into(imgVariant)
            // The listener is set again on every bind, so a recycled row always reports the model
            // it currently shows, together with this holder.
            root.setOnClickListener { item.onClickListener(item, this@FeatureHolder) }
        }
    }

    companion object Factory : ItemFactory<VariantHolderBinding, FeatureHolder, Model>() {
        override val itemType: Class<Model> get() {
            return Model::class.java
        }

        override fun createViewHolder(parent: ViewGroup): FeatureHolder {
            return VariantHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { FeatureHolder(it) }
        }
    }


}
