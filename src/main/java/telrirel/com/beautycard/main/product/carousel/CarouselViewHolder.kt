/*
 * Shows one carousel image. The companion factory inflates a ViewImageBinding under a parent and
 * reports Model as the item class it handles. onBindItem passes the model's nullable URL to
 * loadProductImage on the image view.
 */
package telrirel.com.beautycard.main.product.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ViewImageBinding
import telrirel.com.beautycard.utils.loadProductImage

class CarouselViewHolder(binding: ViewImageBinding) : BindingViewHolder<CarouselViewHolder.Model, ViewImageBinding>(binding) {

    override fun onBindItem(item: Model) {
        binding.imageView.loadProductImage(item.imageUrl)
    }

    data class Model(val imageUrl: String?)

    companion object CarouselViewHolderFactory : BindingViewHolder.ItemFactory<ViewImageBinding, CarouselViewHolder, CarouselViewHolder.Model>() {
        override val itemType: Class<Model> get() {
            return Model::class.java
        }

        override fun createViewHolder(parent: ViewGroup): CarouselViewHolder {
            // Passing false leaves attaching the view to the caller, while the parent still
            // supplies the layout parameters.
            return CarouselViewHolder(ViewImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    }

}
