/*
 * Binds one category banner row: the Model supplies the text, background colour and click
 * callback, and the holder paints the banner, colours both labels to match and sets its top margin
 * by position. The companion factory reports Model as the type it handles and inflates
 * CategoryHolderBinding without attaching it to the parent.
 */
package telrirel.com.beautycard.main.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.CategoryHolderBinding
import telrirel.com.beautycard.main.contrastColor
import telrirel.com.beautycard.utils.dpToPx

class CategoryBannerViewHolder(binding: CategoryHolderBinding)
  : BindingViewHolder<CategoryBannerViewHolder.Model, CategoryHolderBinding>(binding) {
    override fun onBindItem(item: Model) {
        binding.txtCategory.text = item.text
        binding.txtCategoryHeader.text = item.text
        binding.cntBannerCategory.setOnClickListener { item.onClickListener(item, this) }
        binding.cntBannerCategory.setBackgroundColor(item.color)
        // Both labels and the text shadow use the colour contrastColor returns for the background;
        // the shadow has a 2 px radius, a 1,1 offset and that same colour.
        contrastColor(item.color).also {
            binding.txtCategory.setTextColor(it)
	        binding.txtCategoryHeader.setTextColor(it)
            binding.txtCategory.setShadowLayer(2f, 1f, 1f, it)
        }
	    binding.cntBannerCategory.run {
	        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
		    // The negative top margin pulls the banner upward, 16 dp for the row at index 0 and 8
		    // dp for every other row; the float from dpToPx is truncated by toInt. The params are
		    // then reassigned so the change takes effect.
		    layoutParams.topMargin = if(item.index == 0) {
			    binding.root.context.dpToPx(-16f)
		    } else {
			    binding.root.context.dpToPx(-8f)
		    }.toInt()
		    this.layoutParams = layoutParams
	    }
    }

    companion object : BindingViewHolder.ItemFactory
        <CategoryHolderBinding, CategoryBannerViewHolder, CategoryBannerViewHolder.Model>() {

        override val itemType: Class<Model>
            get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup)
                = CategoryBannerViewHolder(CategoryHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    data class Model(
        val index: Int,
        val id: String,
        val color: Int,
        val text: String,
        val onClickListener: (Model, CategoryBannerViewHolder) -> Unit
    )
}
