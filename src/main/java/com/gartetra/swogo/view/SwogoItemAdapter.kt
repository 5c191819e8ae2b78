/*
 * Gives ItemListAdapter the holder factories for the three item kinds that SwogoView puts in its
 * list: product models, the total price item and the button item. An item type added to that list
 * has no holder here unless its factory is listed.
 */
package com.gartetra.swogo.view

import androidx.databinding.ViewDataBinding
import com.gartetra.swogo.ui.holder.ButtonHolder
import com.gartetra.swogo.ui.holder.ItemSwogoProductHolder
import com.gartetra.swogo.ui.holder.TotalPriceHolder
import com.gartetra.swogo.utils.BindingViewHolder
import com.gartetra.swogo.utils.ItemListAdapter

class SwogoItemAdapter : ItemListAdapter() {
    override fun getViewHolderFactories(): List<BindingViewHolder.ViewHolderFactory<out ViewDataBinding, out BindingViewHolder<out Any, out ViewDataBinding>, out Any>> {
        return listOf(
            ItemSwogoProductHolder.ProductHolderFactory,
            TotalPriceHolder.TotalPriceHolderFactory,
            ButtonHolder.ButtonHolderFactory
        )
    }
}
