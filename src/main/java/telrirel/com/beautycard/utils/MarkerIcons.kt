package telrirel.com.beautycard.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Load a drawable as a `Bitmap`
 *
 * @param context the `Context` from which to load the `Bitmap`
 * @param drawableId the id of the `Drawable` resource to load
 * @return the loaded `Bitmap` instance or null if the drawable couldn't be loaded
 */
fun loadBitmapFromDrawable(context: Context?, @DrawableRes drawableId: Int): Bitmap? {
    return if (context == null) {
        null
    } else {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        // Drawables with no intrinsic size report -1, and createBitmap rejects a width or height
        // of zero or less.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Drawables start with empty bounds and would draw nothing, so this stretches the drawable
        // over the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    }
}

/**
 * Create a marker icon `BitmapDescriptor` with a text depicted
 *
 * @receiver the `Context` from which to load the `Bitmap`
 * @param drawableId the id of the marker icon `Drawable` resource to load
 * @param text the text to draw onto the marker
 * @return the `BitmapDescriptor` instance to use as a marker's icon
 */
fun Context.createMarkerIcon(@DrawableRes drawableId: Int, text: String): BitmapDescriptor? {
    // Returns null when there is no context or the drawable fails to load. Otherwise the text is
    // painted straight onto this new bitmap.
    val bitmap = loadBitmapFromDrawable(this, drawableId) ?: return null
    Paint().also {
        it.style = Paint.Style.FILL
        it.color = Color.WHITE
        it.textAlign = Paint.Align.CENTER
        it.textSize = dpToPx(11f)

        // if the text is too wide, use a smaller font size
        val bounds = Rect()
        it.getTextBounds(text, 0, text.length, bounds)

        val canvas = Canvas(bitmap)
        // Drops to 7dp when the 11dp text leaves less than a 2px margin on each side.
        if (bounds.width() >= canvas.width - 4) {
            it.textSize = dpToPx(7f)
        }

        // The baseline centres the glyphs vertically using half of descent plus ascent, then moves
        // them 10px up and 2px left. For example, height 60, ascent -30 and descent 8 give 30 + 11
        // - 10 = 31.
        canvas.drawText(text, (canvas.width / 2 - 2).toFloat(), (canvas.height / 2 - (it.descent() + it.ascent()) / 2).toInt() - 10f, it)
    }
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
