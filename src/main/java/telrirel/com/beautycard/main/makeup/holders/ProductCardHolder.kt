/*
 * Binds a product card with a title, a message, a price, an optional rating and a remote image,
 * and tracks whether the card is selected. The Factory inflates the card. onBindItem wires the
 * click callback, fills the texts, loads the image with Glide and applies the Model's selection
 * flag, while setSelectedState lets a caller change the look without rebinding.
 */
package telrirel.com.beautycard.main.makeup.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.gartetra.makeup.common.setVisibilityOrGone
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ProductCardBinding

class ProductCardHolder(binding: ProductCardBinding) :
	BindingViewHolder<ProductCardHolder.Model, ProductCardBinding>(
		binding
	) {

	/**
	 * isSelected is mutable so a click handler can record the choice on the Model, and the next
	 * bind applies it again.
	 */
	data class Model(
		val id: String? = null,
		val titleMessage: String? = null,
		val textMessage: String? = null,
		val priceMessage: String? = null,
		val imageUrl: String? = null,
		val rating: String? = null,
		var isSelected: Boolean = false,
		val onViewHolderClicked: (ProductCardHolder, Model) -> Unit
	)

	override fun onBindItem(item: Model) = binding.run {

		layoutContainer.setOnClickListener { item.onViewHolderClicked(this@ProductCardHolder, item) }
		txtTitle.text = item.titleMessage
		txtMessage.text = item.textMessage
		txtPrice.text = item.priceMessage
		txtRating.setVisibilityOrGone(item.rating != null)
		txtRating.text = item.rating
		/**
		 * into(imgProduct) replaces any earlier Glide request on that view, so a recycled card
		 * does not end up showing the previous item's image.
		 */
		Glide
				.with(itemView)
				.load(item.imageUrl)
				.into(imgProduct)
		setSelectedState(item.isSelected)
	}

	fun setSelectedState(selected: Boolean) = binding.run {
		txtTitle.isSelected = selected
		txtMessage.isSelected = selected
		layoutContainer.isSelected = selected
	}

	companion object Factory :
		BindingViewHolder.ItemFactory<ProductCardBinding, ProductCardHolder, Model>() {

		override fun createViewHolder(parent: ViewGroup): ProductCardHolder {
			val layoutInflater = LayoutInflater.from(parent.context)
			return ProductCardHolder(ProductCardBinding.inflate(layoutInflater, parent, false))
		}

		override val itemType = Model::class.java
	}

}
