/*
 * Shows filter thumbnails through FilterHolder and keeps one selected position. On each bind the
 * matching row's itemView is marked selected and all other rows are cleared, and FilterHolder
 * copies that state onto its preview container.
 */
package com.gartetra.makeup.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gartetra.makeup.ui.adapter.holder.FilterHolder
import com.gartetra.makeup.ui.utils.BaseMakeupAdapter
import com.gartetra.makeup.ui.utils.BindingViewHolder

class FilterAdapter : BaseMakeupAdapter() {

    var selectedPosition: Int = RecyclerView.NO_POSITION
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun provideFactories(): List<FilterHolder.Creator> = listOf(FilterHolder.Creator)

    override fun onBindViewHolder(holder: BindingViewHolder<*, *>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.isSelected = position == selectedPosition
    }

    /**
     * Selects the first item when nothing is selected; returns true if it had to.
     */
    fun ensureSelection(): Boolean {
        val hadNoSelection = selectedPosition == RecyclerView.NO_POSITION
        if (hadNoSelection) {
            // Assigning through the setter also calls notifyDataSetChanged, so the first row
            // redraws as selected. On an empty list, position 0 matches no row and nothing is
            // marked.
            selectedPosition = 0
        }

        return hadNoSelection
    }
}
