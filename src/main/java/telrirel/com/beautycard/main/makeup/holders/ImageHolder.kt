/*
 * Shows a single optional drawable in a header row, built by a companion factory that inflates the
 * layout and is keyed to Model's class.
 */
package telrirel.com.beautycard.main.makeup.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.MakeupBannerHeaderHolderBinding

/**
 * Image holder
 */
class ImageHolder(binding: MakeupBannerHeaderHolderBinding)
    : BindingViewHolder<ImageHolder.Model, MakeupBannerHeaderHolderBinding>(binding) {

    /**
     * Both fields default to null, so Model() describes a header with no image.
     */
    data class Model(
            @DrawableRes val imageRes: Int? = null,
            val txtSubTitle: CharSequence? = null
    )

    /**
     * A null imageRes clears the drawable, so a reused row shows no stale image from an earlier
     * bind.
     */
    override fun onBindItem(item: Model) {
        if (item.imageRes != null) {
            binding.imgContainer.setImageResource(item.imageRes)
        } else {
            binding.imgContainer.setImageDrawable(null)
        }
    }

    companion object ImageHolderFactory : BindingViewHolder.ItemFactory<MakeupBannerHeaderHolderBinding, ImageHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup): ImageHolder =
            MakeupBannerHeaderHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { contentViewBinding -> ImageHolder(contentViewBinding) }
    }
}
