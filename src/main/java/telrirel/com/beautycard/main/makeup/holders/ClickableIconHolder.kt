/*
 * Binds an optional image and an optional title string resource into a clickable card, and
 * forwards taps to a callback carried by the item itself. The companion factory inflates the
 * layout and is keyed to Model's class, so lists can map each Model to this holder.
 */
package telrirel.com.beautycard.main.makeup.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.MakeupBannerHolderBinding

/**
 * Clickable Image and Text Holder
 */
class ClickableIconHolder(binding: MakeupBannerHolderBinding) :
    BindingViewHolder<ClickableIconHolder.Model, MakeupBannerHolderBinding>(binding) {

    data class Model(@DrawableRes val imageRes: Int?, @StringRes val titleRes: Int?, val colSpan: Int, val onClick: (Model) -> Unit)

    override fun onBindItem(item: Model) {
        if (item.imageRes != null) {
            binding.imgContainer.setImageResource(item.imageRes)
        } else {
            // Clearing on null keeps a reused holder from showing the previous item's image; the
            // title below is reset the same way.
            binding.imgContainer.setImageDrawable(null)
        }

        if (item.titleRes != null) {
            binding.txtMessage.setText(item.titleRes)
        } else {
            binding.txtMessage.text = null
        }

        // Set on click
        binding.cardViewContainer.setOnClickListener {
            // Each bind replaces the listener, and passing the item back lets one shared callback
            // tell which card was tapped.
            item.onClick(item)
        }
    }

    companion object ClickableIconHolderFactory : BindingViewHolder.ItemFactory<MakeupBannerHolderBinding, ClickableIconHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java
        override fun createViewHolder(parent: ViewGroup) =
            MakeupBannerHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { binding ->
                    ClickableIconHolder(binding)
                }
    }
}
