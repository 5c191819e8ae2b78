/*
 * Loads a product's primary or thumbnail image as a Bitmap through Glide and passes it to a
 * callback, or passes null when the load fails.
 */
package telrirel.com.beautycard.reminder

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gartetra.asw.consumer2.network.model.product.Product
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.utils.toAbsoluteImageUrl

fun Product.loadProductImage(
    context: Context,
    onImageLoaded: (Bitmap?) -> Unit,
) {
    val imageUrl = getPrimaryOrThumbnailUrl().toAbsoluteImageUrl()
    // No view target is involved: submit() runs the request in the background, and the listener
    // below is the only place the outcome arrives.
    Glide.with(context)
        .asBitmap()
        .load(imageUrl)
        .listener(
            object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning true marks the failure as handled, so Glide does not also report
                    // it to the submitted target; the callback receives null instead.
                    onImageLoaded(null)
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning true likewise stops Glide from also handing the bitmap to the
                    // target.
                    onImageLoaded(resource)
                    return true
                }
            },
        )
        .submit()
}
