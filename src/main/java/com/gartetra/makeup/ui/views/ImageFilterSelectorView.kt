/*
 * Wraps the filter selector layout in a frame so that a filter adapter can be plugged into its
 * list from outside.
 */
package com.gartetra.makeup.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gartetra.augmentedfaces.databinding.ViewImageFilterSelectorBinding
import com.gartetra.makeup.ui.adapter.FilterAdapter

class ImageFilterSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewImageFilterSelectorBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        // Add the inflated view to this frame
        addView(binding.root)
    }

    /**
     * Setting an adapter replaces any earlier one on the list.
     */
    fun setAdapter(adapter: FilterAdapter) {
        binding.recyclerView.adapter = adapter
    }

}
