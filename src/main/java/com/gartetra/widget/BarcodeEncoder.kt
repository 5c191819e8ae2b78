package com.gartetra.widget

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import java.util.EnumMap

object BarcodeEncoder {

    /**
     * Encodes [content] into a black and white barcode bitmap, a QR code unless [format] is given.
     * Returns null when the content cannot be encoded in that format.
     * */
    fun encode(
        content: String,
        showMargin: Boolean = false,
        width: Int = 300,
        height: Int = 300,
        format: BarcodeFormat? = null) : Bitmap? {

        val result = try {
            val codeHints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // Non-ASCII content is encoded as UTF-8.
            codeHints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            if(!showMargin) {
                // A margin of 0 removes the quiet zone. Otherwise the writer's default margin is
                // used.
                codeHints[EncodeHintType.MARGIN] = 0
            }
            // ZXing may return a matrix larger than width×height when the code needs more modules,
            // so the bitmap takes the matrix size.
            MultiFormatWriter().encode(content, format ?: BarcodeFormat.QR_CODE, width, height, codeHints)
        } catch (iae: IllegalArgumentException) {
            // Unsupported format
            return null
        } catch (we: com.google.zxing.WriterException) {
            // Content cannot be encoded in this format
            return null
        }
        val matrixWidth = result.width
        val matrixHeight = result.height
        // Pixels are stored row by row at index y*width+x, so a 300×300 matrix takes 90,000 ints.
        val pixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0 until matrixHeight) {
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        return bitmap
    }
}
