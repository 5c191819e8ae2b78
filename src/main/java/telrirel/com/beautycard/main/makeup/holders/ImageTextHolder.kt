/*
 * Shows a header with a styled message and an image that may come from a URL or a drawable
 * resource. The bind picks the image source by the runtime type of imageResourceOrUrl and hides
 * the image view when that value is null.
 */
package telrirel.com.beautycard.main.makeup.holders

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.MakeupHeaderBinding
import telrirel.com.beautycard.utils.loadImageOrPlaceholder
import telrirel.com.beautycard.utils.setVisibilityOrGone

/**
 * Holder showing an optional image (resource or url) and a message
 */
class ImageTextHolder(binding: MakeupHeaderBinding) :
    BindingViewHolder<ImageTextHolder.Model, MakeupHeaderBinding>(binding) {

    data class Model(val imageResourceOrUrl: Any?, val message: SpannableString?)

    override fun onBindItem(item: Model) {
        /**
         * A String is loaded as a URL through loadImageOrPlaceholder and an Int is used as a
         * drawable id; for null or any other type no image is set here.
         */
        when (val imageResource = item.imageResourceOrUrl) {
            is String -> binding.imageTitle.loadImageOrPlaceholder(imageResource, false)
            is Int -> binding.imageTitle.setImageResource(imageResource)
        }
        /**
         * Only the null check decides visibility, so a non-null value of any type keeps the image
         * view shown.
         */
        binding.imageTitle.setVisibilityOrGone(item.imageResourceOrUrl != null)

        binding.txtText.text = item.message
    }

    companion object ImageTextHolderFactory : BindingViewHolder.ItemFactory<MakeupHeaderBinding, ImageTextHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java
        override fun createViewHolder(parent: ViewGroup) =
            MakeupHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { binding ->
                    ImageTextHolder(binding)
                }
    }
}
