/*
 * Draws an image from a URL with Coil through the landscapist CoilImage. The caller's content
 * scale and a centre alignment replace those in the given options, and a drawable resource is
 * drawn if loading fails.
 */
package telrirel.com.beautycard.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import timber.log.Timber

@Composable
fun RemoteImage(
    url: String,
    modifier: Modifier = Modifier,
    @DrawableRes errorResId: Int = 0,
    contentScale: ContentScale = ContentScale.Crop,
    @DrawableRes placeholderResId:Int = 0,
    imageOptions: ImageOptions = ImageOptions()
) {
    // This logs each time the composable runs, including recompositions, not only when a new load
    // starts.
    Timber.d("Called remote image $url")
    CoilImage(
        imageModel = remember(url) { { url } },
        modifier = modifier,
        imageOptions = imageOptions.copy(
            contentScale = contentScale,
            alignment = Alignment.Center
        ),
        previewPlaceholder = placeholderResId,
        failure = {
            // The error id is drawn, or the placeholder id when no error id was given; with
            // both at the default 0 a failed load shows nothing.
            val failureResId = if (errorResId != 0) errorResId else placeholderResId
            if (failureResId != 0) {
                Image(
                    painterResource(failureResId),
                    null
                )
            }
        }
    )
}
