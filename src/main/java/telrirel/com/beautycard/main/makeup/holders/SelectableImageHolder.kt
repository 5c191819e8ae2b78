/*
 * Binds a selectable tile that shows a remote image and a header text. The Factory inflates the
 * tile. onBindItem sets the click callback, the text and the Glide image load, then applies the
 * Model's isSelected flag.
 */
package telrirel.com.beautycard.main.makeup.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.MakeupLookHolderBinding

class SelectableImageHolder(binding: MakeupLookHolderBinding) :
	BindingViewHolder<SelectableImageHolder.Model, MakeupLookHolderBinding>(
		binding
	) {

	data class Model(
		val imageUrl: String? = null,
		val textMessage: String? = null,
		val id: String? = null,
		var isSelected: Boolean = false,
		val onViewHolderClicked: (SelectableImageHolder, Model) -> Unit
	)

	override fun onBindItem(item: Model) = binding.run {

		/**
		 * The listener is replaced on each bind so it passes the item now shown. The callback also
		 * gets this holder, so it can call setSelectedState on it directly.
		 */
		layoutContainer.setOnClickListener { item.onViewHolderClicked(this@SelectableImageHolder, item) }
		txtHeader.text = item.textMessage
		Glide
				.with(itemView)
				.load(item.imageUrl)
				.into(imgLook)
		/**
		 * Applied last on every bind, so a recycled tile drops the selection of its previous item.
		 */
		setSelectedState(item.isSelected)
	}

	fun setSelectedState(selected: Boolean) = binding.run {
		txtHeader.isSelected = selected
		layoutContainer.isSelected = selected
	}

	companion object Factory :
		BindingViewHolder.ItemFactory<MakeupLookHolderBinding, SelectableImageHolder, Model>() {

		override fun createViewHolder(parent: ViewGroup): SelectableImageHolder {
			val layoutInflater = LayoutInflater.from(parent.context)
			return SelectableImageHolder(
				MakeupLookHolderBinding.inflate(
					layoutInflater,
					parent,
					false
				)
			)
		}

		override val itemType = Model::class.java
	}

}
