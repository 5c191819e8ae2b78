/*
 * Shows a single image in a MoreHeaderBinding row, whose root is the image view. The companion
 * factory inflates the row without attaching it to its parent. It claims Model items by their
 * class.
 */
package telrirel.com.beautycard.main.more.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.MoreHeaderBinding

class IconViewHolder(
    binding: MoreHeaderBinding
) : BindingViewHolder<IconViewHolder.Model, MoreHeaderBinding>(
    binding
) {
    override fun onBindItem(item: Model) {
        binding.root.setImageResource(item.drawable)
    }

    /**
     * drawable is a drawable resource id handed straight to setImageResource.
     */
    data class Model(val drawable: Int)

    companion object IconViewHolderFactory :
        BindingViewHolder.ItemFactory<MoreHeaderBinding, IconViewHolder, Model>() {

        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): IconViewHolder {
            return IconViewHolder(
                MoreHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
