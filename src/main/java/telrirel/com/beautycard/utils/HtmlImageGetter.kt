/*
 * Supplies images for HTML rendered into a TextView. Each image tag gets a placeholder drawable at
 * once, and Glide later loads the bitmap into that same object. When the bitmap, or a Glide
 * placeholder or error drawable, arrives, the placeholder stores it and sizes both itself and it
 * from density, line height or view width. It then forces the TextView to lay out again so the new
 * size shows.
 */
package telrirel.com.beautycard.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class HtmlImageGetter(
    textView: TextView,
    private val matchParentWidth: Boolean = false,
    densityAware: Boolean = false,
    imagesHandler: ImagesHandler? = null
) : Html.ImageGetter {
    /**
     * A weak reference does not keep the TextView alive. Once the view is gone, no loads are
     * posted, and line height and view width read as 0.
     */
    private val textViewRef = WeakReference(textView)
    /**
     * Multiplies intrinsic sizes. It is 1 when not density aware, so 100x50 stays 100x50, and the
     * display density when aware, so at 2.0 the image becomes 200x100. It is 0 when aware but the
     * view is already gone.
     */
    private var density = if (densityAware) textViewRef.get()?.resources?.displayMetrics?.density
        ?: 0f else 1f

    /**
     * Returns before the image loads. The Glide request is posted to the view's message queue and
     * targets the returned placeholder, which resizes itself when the bitmap arrives.
     */
    override fun getDrawable(source: String?): Drawable? {
        val url = source?.toAbsoluteImageUrl()
        val drawable = PlaceholderDrawable()

        textViewRef.get()?.post {
            Glide.with(textViewRef.get()!!.context).asBitmap().load(url).into(drawable)
        }
        return drawable
    }

    /**
     * Starts as a 1x1 bitmap but draws only the stored drawable, so nothing shows until Glide
     * delivers one.
     */
    inner class PlaceholderDrawable: BitmapDrawable(textViewRef.get()?.resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), Target<Bitmap> {

        private var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            placeholder?.apply { getDrawable(this) }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            errorDrawable?.apply { getDrawable(this) }
        }

        override fun onLoadStarted(placeholderDrawable: Drawable?) {
            placeholderDrawable?.apply { getDrawable(this) }
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            getDrawable(BitmapDrawable(textViewRef.get()?.resources, resource))
        }

        private fun getDrawable(newDrawable: Drawable) {
            drawable = newDrawable
            val width = (drawable!!.intrinsicWidth.toFloat() * density).toInt()
            val height = (drawable!!.intrinsicHeight.toFloat() * density).toInt()
            val lineHeight = textViewRef.get()?.lineHeight ?: 0
            // With matchParentWidth, the image is scaled to the view's content width with its aspect
            // ratio kept. Otherwise an image taller than a line is scaled to the line height with
            // its aspect ratio kept, e.g. 200x100 at lineHeight 50 -> 100x50.
            if (matchParentWidth && width > 0) {
                val viewWidth = textViewRef.get()?.let { it.width - it.paddingLeft - it.paddingRight } ?: 0
                // A 200x100 image in a view with 400 pixels of content width becomes 400x200.
                val newHeight = (height * viewWidth) / width
                drawable!!.setBounds(0, 0, viewWidth, newHeight)
                setBounds(0, 0, viewWidth, newHeight)
            } else if (height > lineHeight) {
                val newWidth = (width * lineHeight) / height
                drawable!!.setBounds(0, 0, newWidth, lineHeight)
                setBounds(0, 0, newWidth, lineHeight)
            } else {
                drawable!!.setBounds(0, 0, width, height)
                setBounds(0, 0, width, height)
            }

            // Setting the break strategy drops the text layout, so it is built again with the new
            // size and the new image shows. The text itself is not set again.
            textViewRef.get()?.let { it.breakStrategy = it.breakStrategy }
        }

        /**
         * Asks Glide for the original bitmap size, since all scaling is done in getDrawable.
         */
        override fun getSize(cb: SizeReadyCallback) {
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }

        override fun removeCallback(cb: SizeReadyCallback) {}

        override fun getRequest(): Request? = null

        override fun setRequest(request: Request?) {}

        override fun onStart() {}

        override fun onStop() {}

        override fun onDestroy() {}
    }

    interface ImagesHandler
}
