/*
 * A FrameLayout that overlays a seek bar on a vertical divider, so dragging the thumb moves the
 * divider across the view and reports where it sits as a percentage. It starts disabled and
 * hidden, and reset returns it to that state. While disabled, each layout pass recentres the
 * divider and progress changes are not reported. Once enabled, onSplitChange receives the percent
 * on every progress change, and a width change rescales progress so the same fraction is kept.
 */
package com.gartetra.makeup.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.gartetra.augmentedfaces.databinding.VerticalSplitterBinding

class VerticalSplitterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {
    /**
     * Inflated without attaching, so init adds the root itself with addView.
     */
    private val binding = VerticalSplitterBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Percent of the seek bar's max where the divider sits, from 0 to 100; progress 270 of max
     * 1080 gives 25.
     */
    var splitPercent = 0F
    var thumbHalfWidth = 0

    /**
     * Called from onProgressChanged only while enabled, and from reset with 0 whether enabled or
     * not.
     */
    var onSplitChange: ((split: Float) -> Unit)? = null

    init {
        addView(binding.root)

        isEnabled = false
        binding.root.isVisible = false

        binding.seekBar.setOnSeekBarChangeListener(this)
        // A 48 px thumb gives 24, so the seek bar gets margins of -24 on the left and right.
        thumbHalfWidth = binding.seekBar.thumb.intrinsicWidth / 2

        // Negative margins let the thumb reach both edges of the view
        val params = binding.seekBar.layoutParams as? ViewGroup.MarginLayoutParams
        params?.setMargins(-thumbHalfWidth, top, -thumbHalfWidth, bottom)
        binding.seekBar.layoutParams = params
    }

    /**
     * Progress is not touched here; the next onLayout recentres it because the view is now
     * disabled.
     */
    fun reset() {
        isEnabled = false
        binding.root.isVisible = false
        splitPercent = 0F
        onSplitChange?.invoke(splitPercent)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Max equals the root width, so progress maps one-to-one onto the divider's x in pixels.
        // While disabled, every layout pass recentres the divider; while enabled, the split is kept.
        val width = binding.root.width
        if (!isEnabled) {
            binding.seekBar.max = width
            // Setting progress runs onProgressChanged, which moves the divider; a width of 1080
            // gives progress 540 and 50 percent, not reported while disabled.
            binding.seekBar.progress = binding.seekBar.max / 2
        } else if (binding.seekBar.max != width) {
            // With splitPercent 25 and the width going from 1080 to 720, progress becomes 180, the
            // same quarter.
            val fraction = splitPercent / 100F
            binding.seekBar.max = width
            binding.seekBar.progress = (width * fraction).toInt()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar?.run {
            // Progress is the divider's x in pixels because max is the root width.
            binding.divider.x = progress.toFloat()
            splitPercent = (100F / seekBar.max) * progress.toFloat()

            // Qualified because inside run this is the SeekBar; the check uses the splitter's own
            // enabled state.
            if (this@VerticalSplitterView.isEnabled) {
                onSplitChange?.invoke(splitPercent)
            }
        }
    }

    /**
     * Touch start and stop need no handling; all updates come through onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
