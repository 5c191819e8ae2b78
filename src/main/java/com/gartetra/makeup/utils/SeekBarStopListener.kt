/*
 * Adapts SeekBar's change listener to one callback fired when a drag ends, passing the final
 * progress; changes during the drag are ignored.
 */
package com.gartetra.makeup.utils

import android.widget.SeekBar

class SeekBarStopListener(private val onStopTrackingCallback: ((seekBar: SeekBar?, progress: Int, fromUser: Boolean) -> Unit)?) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // fromUser is always true here; a null seekBar reports progress 100.
        onStopTrackingCallback?.invoke(seekBar, seekBar?.progress ?: 100, true)
    }
}
