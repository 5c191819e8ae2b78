/*
 * Shows products with two holder factories, ProductHolder and MakeupItemViewHolder, and keeps a
 * selected position whose every change rebinds all rows; the position is not applied to views
 * here.
 */
package com.gartetra.makeup.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gartetra.makeup.ui.adapter.holder.MakeupItemViewHolder
import com.gartetra.makeup.ui.adapter.holder.ProductHolder
import com.gartetra.makeup.ui.utils.BaseMakeupAdapter
import com.gartetra.makeup.ui.utils.BindingViewHolder
import com.gartetra.makeup.ui.utils.BindingViewHolder.ViewHolderFactory

class ProductAdapter : BaseMakeupAdapter() {

    var selectedPosition: Int = RecyclerView.NO_POSITION
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun provideFactories(): List<ViewHolderFactory<out ViewBinding, out BindingViewHolder<out Any, out ViewBinding>, out Any>> {
        // Both factories are registered, so this one list can show items of either holder kind.
        return listOf(ProductHolder.Creator, MakeupItemViewHolder)
    }
}
