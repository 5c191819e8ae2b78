/*
 * Binds the bundle's total row from a SwogoTotalModel. The label comes from a string resource, and
 * the markdown and final price texts are each shown only when non-empty. The companion factory
 * inflates the holder and names its item class.
 */
package com.gartetra.swogo.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.swogo.databinding.SwogoItemTotalBinding
import com.gartetra.swogo.ui.applyVisibility
import com.gartetra.swogo.ui.model.SwogoTotalModel
import com.gartetra.swogo.utils.BindingViewHolder

class TotalPriceHolder(binding: SwogoItemTotalBinding) : BindingViewHolder<TotalPriceHolder.TotalPriceItem, SwogoItemTotalBinding>(binding) {

    companion object TotalPriceHolderFactory : BindingViewHolder.ViewHolderFactory<SwogoItemTotalBinding, TotalPriceHolder, TotalPriceItem>() {
        override fun createViewHolder(parent: ViewGroup): TotalPriceHolder =
            TotalPriceHolder(SwogoItemTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemClass(): Class<TotalPriceItem> = TotalPriceItem::class.java
    }

    override fun onBind(item: TotalPriceItem) {
        binding.totalLabelText.text = itemView.context.getString(item.totalModel.totalLabel)
        binding.markDownPriceText.text = item.totalModel.totalMarkdown
        // A null or empty markdown hides the view with GONE, so it takes no space in the row.
        binding.markDownPriceText.applyVisibility(!item.totalModel.totalMarkdown.isNullOrEmpty())
        binding.priceText.text = item.totalModel.totalPrice
        binding.priceText.applyVisibility(!item.totalModel.totalPrice.isNullOrEmpty())
    }

    /**
     * totalModel is mutable, so the owner can replace it and rebind the row.
     */
    class TotalPriceItem(var totalModel: SwogoTotalModel)
}
