/*
 * Shows one review photo thumbnail inside ReviewHolder's nested photo list. The image view is
 * loaded from the Model's thumbnailUrl through loadImageOrPlaceholder. thumbnailUrl defaults to
 * null when no URL is given.
 */
package telrirel.com.beautycard.main.product.review.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ReviewImgBinding
import telrirel.com.beautycard.utils.loadImageOrPlaceholder

class ThumbnailHolder(binding: ReviewImgBinding) : BindingViewHolder<ThumbnailHolder.Model, ReviewImgBinding>(binding) {

    override fun onBindItem(item: Model) {
        binding.imgPhoto.loadImageOrPlaceholder(item.thumbnailUrl, false)
        // Registering a listener makes btnImage clickable, so taps on it are handled by this
        // button.
        binding.btnImage.setOnClickListener {
            // Clicks are consumed without any action
        }
    }

    data class Model(val thumbnailUrl: String? = null)

    companion object : BindingViewHolder.ItemFactory<ReviewImgBinding, ThumbnailHolder, Model>() {

        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup): ThumbnailHolder {
            val binding = ReviewImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ThumbnailHolder(binding)
        }
    }
}
