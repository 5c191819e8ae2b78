/*
 * Shows one picked review image from a Uri, with a delete button. Glide loads the Uri into
 * imgReview, and a tap on delete hands both the Model and this holder to onDeleteClick. The caller
 * does the removal from the list.
 */
package telrirel.com.beautycard.main.product.review.holder

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ReviewPictureHolderBinding

class PhotoHolder(binding: ReviewPictureHolderBinding) : BindingViewHolder<PhotoHolder.Model, ReviewPictureHolderBinding>(binding) {
    override fun onBindItem(item: Model) {
        Glide.with(itemView.context)
                .load(item.imageUri)
                .transform(CenterCrop(), RoundedCorners(16))
                .into(binding.imgReview)

        binding.btnImgDelete.setOnClickListener {
            item.onDeleteClick.invoke(item, this)
        }
    }

    /**
     * Equality includes the callback, so two models with the same Uri but different lambdas are
     * not equal.
     */
    data class Model(val imageUri: Uri, val onDeleteClick: (Model, PhotoHolder) -> Unit)

    companion object : BindingViewHolder.ItemFactory<ReviewPictureHolderBinding, PhotoHolder, Model>() {

        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup): PhotoHolder {
            val binding = ReviewPictureHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PhotoHolder(binding)
        }
    }
}
