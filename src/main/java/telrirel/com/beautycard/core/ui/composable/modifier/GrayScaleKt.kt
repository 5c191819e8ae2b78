/*
 * Extension that appends the grayscale draw step to a modifier chain.
 */
package telrirel.com.beautycard.core.ui.composable.modifier

import androidx.compose.ui.Modifier

fun Modifier.grayScale(): Modifier {
    return then(GrayScaleModifier())
}
