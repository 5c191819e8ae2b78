/*
 * Binds one colour-variant row: the label, the background colour, an optional thumbnail loaded
 * over that colour, and an arrow shown only when the model asks for it. A row click passes the
 * holder itself back to the model's callback, which reads bindingAdapterPosition to decide what
 * happens, and updateArrow lets that callback rotate the arrow afterwards. The companion factory
 * inflates the layout and names the model class it serves.
 */
package telrirel.com.beautycard.main.product.variant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.databinding.VariantBinding
import telrirel.com.beautycard.utils.loadImageRequest
import telrirel.com.beautycard.utils.rotateDown
import telrirel.com.beautycard.utils.rotateUp
import telrirel.com.beautycard.utils.setVisibilityOrGone

class VariantHolder(binding: VariantBinding) : BindingViewHolder<VariantHolder.Model, VariantBinding>(binding) {

    data class Model(
        val description: String?,
        val imageThumbnail: String?,
        val color: Int,
        val code: String?,
        val showArrow: Boolean,
        val onVariantClicked: (VariantHolder) -> Unit
    )

    override fun onBindItem(item: Model) {
        with(binding) {
            txtVariantDescription.text = item.description
            imgVariant.setBackgroundColor(item.color)
            // A null thumbnail skips loading, leaving only the background colour.
            item.imageThumbnail?.let {
                imgVariant.loadImageRequest(it, true).into(imgVariant)
            }
            arrowVariant.setVisibilityOrGone(item.showArrow, View.INVISIBLE)
            root.setOnClickListener { item.onVariantClicked(this@VariantHolder) }
        }
    }

    fun updateArrow(showSizes: Boolean) {
        if (showSizes) {
            binding.arrowVariant.rotateUp()
        } else {
            binding.arrowVariant.rotateDown()
        }
    }

    companion object Factory : ItemFactory<VariantBinding, VariantHolder, Model>() {
        override val itemType: Class<Model> get() {
            return Model::class.java
        }

        override fun createViewHolder(parent: ViewGroup): VariantHolder {
            return VariantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { VariantHolder(it) }
        }
    }


}
