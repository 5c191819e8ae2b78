package com.gartetra.makeup.ui.filters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.gartetra.augmentedfaces.R
import com.zomato.photofilters.imageprocessors.Filter

/**
 * The filters offered on a selfie, in the order they are shown. The first one has no filter and
 * shows the photo as taken.
 */
object FilterPresets {

    data class Preset(val name: String, val filter: Filter?)

    fun getAllFilters(context: Context): List<Preset> = listOf(
        Preset(context.getString(R.string.filter_original), null),
        Preset(context.getString(R.string.filter_warm), ColorMatrixFilter(scale(1.1f, 1.0f, 0.85f))),
        Preset(context.getString(R.string.filter_cool), ColorMatrixFilter(scale(0.9f, 1.0f, 1.15f))),
        Preset(context.getString(R.string.filter_vivid), ColorMatrixFilter(ColorMatrix().apply { setSaturation(1.5f) })),
        Preset(context.getString(R.string.filter_fade), ColorMatrixFilter(fade())),
        Preset(context.getString(R.string.filter_mono), ColorMatrixFilter(ColorMatrix().apply { setSaturation(0f) })),
    )

    private fun scale(red: Float, green: Float, blue: Float) = ColorMatrix().apply { setScale(red, green, blue, 1f) }

    // Lower contrast with lifted blacks.
    private fun fade() = ColorMatrix(
        floatArrayOf(
            0.8f, 0f, 0f, 0f, 30f,
            0f, 0.8f, 0f, 0f, 30f,
            0f, 0f, 0.8f, 0f, 30f,
            0f, 0f, 0f, 1f, 0f,
        )
    )

    /**
     * Draws the image through a colour matrix into a new bitmap of the same size.
     */
    private class ColorMatrixFilter(private val matrix: ColorMatrix) : Filter() {
        override fun processFilter(inputImage: Bitmap): Bitmap {
            val output = Bitmap.createBitmap(inputImage.width, inputImage.height, Bitmap.Config.ARGB_8888)
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
            Canvas(output).drawBitmap(inputImage, 0f, 0f, paint)
            return output
        }
    }
}
