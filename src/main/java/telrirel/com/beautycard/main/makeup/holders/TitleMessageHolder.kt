/*
 * Fills a list row with a title and a message, both given as string resource IDs. The Factory
 * inflates the row and builds the holder, and onBindItem sets both texts from a Model.
 */
package telrirel.com.beautycard.main.makeup.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.MakeupBannerSubtextHolderBinding

class TitleMessageHolder(
	binding: MakeupBannerSubtextHolderBinding
) : BindingViewHolder<TitleMessageHolder.Model, MakeupBannerSubtextHolderBinding>(
	binding
) {

	data class Model(
		@StringRes val titleResource: Int,
		@StringRes val messageResource: Int
	)

	override fun onBindItem(item: Model) = binding.run {
		txtTitle.setText(item.titleResource)
		txtHolder.setText(item.messageResource)
	}

	companion object Factory :
		BindingViewHolder.ItemFactory<MakeupBannerSubtextHolderBinding, TitleMessageHolder, Model>() {

		override fun createViewHolder(parent: ViewGroup): TitleMessageHolder {
			val inflater = LayoutInflater.from(parent.context)
			val binding =
				MakeupBannerSubtextHolderBinding.inflate(inflater, parent, false)
			return TitleMessageHolder(binding)
		}

		override val itemType = Model::class.java
	}
}
