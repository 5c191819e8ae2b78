/*
 * Shows an icon and a text, both given as resource ids, in one list row. The companion factory
 * inflates the row and is keyed to Model's class, so lists can map each Model to this holder.
 */
package telrirel.com.beautycard.main.makeup.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.MakeupBannerListItemBinding

/**
 * Holder showing an icon and a text.
 */
class IconTextHolder(binding: MakeupBannerListItemBinding) :
    BindingViewHolder<IconTextHolder.Model, MakeupBannerListItemBinding>(binding) {

    /**
     * Both ids are non-null, so every bind sets both views and nothing from an earlier item is
     * left over.
     */
    data class Model(@DrawableRes val iconResource: Int, @StringRes val textResource: Int)

    override fun onBindItem(item: Model) {
        binding.txtItem.setText(item.textResource)
        binding.imgIcon.setImageResource(item.iconResource)
    }

    companion object IconTextHolderFactory : BindingViewHolder.ItemFactory<MakeupBannerListItemBinding, IconTextHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java
        override fun createViewHolder(parent: ViewGroup) =
            MakeupBannerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { binding ->
                    IconTextHolder(binding)
                }
    }

}
