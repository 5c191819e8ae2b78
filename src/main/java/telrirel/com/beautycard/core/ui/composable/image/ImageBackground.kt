/*
 * Draws a drawable behind any composable content, defaulting to the loyalty background. The Box
 * stacks its children in call order, so the image is laid out first and the caller's content sits
 * on top of it.
 */
package telrirel.com.beautycard.core.ui.composable.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import telrirel.com.beautycard.R

@Composable
fun ImageBackground(
    modifier: Modifier = Modifier,
    @DrawableRes resource: Int = R.drawable.loyalty_bg,
    alignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
    ) {

        // The image spans the Box width and is cropped rather than stretched, with alignment
        // choosing which part stays visible; the null description marks it as decorative for
        // accessibility.
        Image(
            painter = painterResource(id = resource),
            contentScale = ContentScale.Crop,
            alignment = alignment,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
        )

        // Called after the image, so it draws above it.
        content()

    }
}
