/*
 * Shows banners through BannerHolder and tracks one selected position. On each bind it marks the
 * selected row's root view selected, which BannerHolder copies onto its preview container.
 */
package com.gartetra.makeup.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gartetra.makeup.ui.adapter.holder.BannerHolder
import com.gartetra.makeup.ui.utils.BaseMakeupAdapter
import com.gartetra.makeup.ui.utils.BindingViewHolder

class BannerAdapter : BaseMakeupAdapter() {

    /**
     * NO_POSITION means no banner is selected.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
        set(value) {
            field = value
            // Every change rebinds all rows, so both the old and the new selection redraw.
            notifyDataSetChanged()
        }

    override fun provideFactories(): List<BannerHolder.Creator> = listOf(BannerHolder.Creator)

    override fun onBindViewHolder(holder: BindingViewHolder<*, *>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Every other row is set back to false, because recycled views keep the selected state of
        // the row they last showed.
        holder.binding.root.isSelected = position == selectedPosition
    }
}
