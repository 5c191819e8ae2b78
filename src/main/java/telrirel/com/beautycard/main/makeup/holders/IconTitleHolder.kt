/*
 * Fills a list row with an image, an optional title and a subtitle, all given as resource IDs. The
 * companion Factory inflates the row and builds the holder, and onBindItem then fills it from a
 * Model.
 */
package telrirel.com.beautycard.main.makeup.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ViewMakeupTutorialItemHolderBinding
import telrirel.com.beautycard.utils.setVisibilityOrGone

class IconTitleHolder(
	binding: ViewMakeupTutorialItemHolderBinding
) : BindingViewHolder<IconTitleHolder.Model, ViewMakeupTutorialItemHolderBinding>(binding) {

	/**
	 * Because titleResource has a default but comes before subTitleResource, a caller that leaves
	 * out the title must pass subTitleResource by name.
	 */
	data class Model(
		@DrawableRes val imageResource: Int,
		@StringRes val titleResource: Int? = null,
		@StringRes val subTitleResource: Int
	)

	override fun onBindItem(item: Model) = binding.run {
		imgTutorial.setImageResource(item.imageResource)
		/**
		 * Visibility is set on every bind, so a recycled row shows or hides its title afresh; a
		 * null title keeps the old text but hides the view.
		 */
		txtTitle.setVisibilityOrGone(item.titleResource != null)
		item.titleResource?.let { txtTitle.setText(it) }
		txtSubtitle.setText(item.subTitleResource)
	}

	companion object Factory :
		BindingViewHolder.ItemFactory<ViewMakeupTutorialItemHolderBinding, IconTitleHolder, Model>() {

		override fun createViewHolder(parent: ViewGroup): IconTitleHolder {
			val inflater = LayoutInflater.from(parent.context)
			val binding =
				ViewMakeupTutorialItemHolderBinding.inflate(inflater, parent, false)
			return IconTitleHolder(binding)
		}

		override val itemType = Model::class.java
	}
}
