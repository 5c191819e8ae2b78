/*
 * Shows a single cover image for a category header, filled from the model's URL through
 * loadImageOrPlaceholder.
 */
package telrirel.com.beautycard.main.categories.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.CategoryHeaderBinding2
import telrirel.com.beautycard.utils.loadImageOrPlaceholder

class ImageHolder(binding: CategoryHeaderBinding2) :
    BindingViewHolder<ImageHolder.Model, CategoryHeaderBinding2>(binding) {

    override fun onBindItem(item: Model) {
        val imageView = binding.imgCover
        // useBaseUrl is passed through unchanged to the loader together with the possibly null
        // URL.
        imageView.loadImageOrPlaceholder(item.imageUrl, item.useBaseUrl)
    }

    companion object :
        BindingViewHolder.ItemFactory<CategoryHeaderBinding2, ImageHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup): ImageHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The view is not attached here; the RecyclerView attaches it.
            val itemBinding = CategoryHeaderBinding2.inflate(layoutInflater, parent, false)
            return ImageHolder(itemBinding)
        }
    }

    /**
     * The fields are mutable, so a model already in a list can be changed and bound again.
     */
    data class Model(
        var imageUrl: String?,
        var useBaseUrl: Boolean,
    )
}
