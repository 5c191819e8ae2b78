/*
 * Lists color choices through ColorHolder and keeps a selected position whose every change rebinds
 * all rows; ColorHolder takes its selected state from its Model instead.
 */
package com.gartetra.makeup.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gartetra.makeup.ui.adapter.holder.ColorHolder
import com.gartetra.makeup.ui.utils.BaseMakeupAdapter

class ColorAdapter : BaseMakeupAdapter() {

    var selectedPosition: Int = RecyclerView.NO_POSITION
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun provideFactories(): List<ColorHolder.Creator> = listOf(ColorHolder.Creator)
}
