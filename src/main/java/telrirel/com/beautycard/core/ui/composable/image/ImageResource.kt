/*
 * Loads a drawable by its resource id through painterResource and passes every other argument
 * unchanged to Image, so callers give an id instead of building a painter.
 */
package telrirel.com.beautycard.core.ui.composable.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Defaults to FillHeight, which scales the image to the available height and keeps its aspect
 * ratio, instead of Image's own Fit default; alpha 1.0f is fully opaque and a null colorFilter
 * leaves colors untouched.
 */
@Composable
fun ImageResource(
    @DrawableRes resource: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.FillHeight,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
) {
    Image(
        painter = painterResource(id = resource),
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}
