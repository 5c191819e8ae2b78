/*
 * Draws the error message centred inside a box that fills its parent. The object's invoke operator
 * forwards to a private composable, so callers write ErrorContentLambda() like a plain function.
 * The text comes from R.string.Error through stringResource, so it must run during composition,
 * where resources resolve.
 */
package telrirel.com.beautycard.main.checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.FontFamilies

internal object ErrorContentLambda {
    @Composable
    operator fun invoke() = drawErrorContent()

    @Composable
    private fun drawErrorContent() {
        // Full-size box holding the error text
        val modifier = Modifier.fillMaxSize()
        val alignment = Alignment.Center
        // Centring happens twice: contentAlignment places the Text in the middle of the box, and
        // the textAlign set below centres each wrapped line within the Text itself.
        Box(modifier, contentAlignment = alignment) {
            val text = stringResource(R.string.Error)
            val fontFamily = FontFamilies.fontFamily
            val fontSize = 17.sp
            val fontWeight = FontWeight.Medium
            // The colour is the fixed Color.Black rather than a colour resource, unlike the
            // other two text lambdas.
            val color = Color.Black
            val textAlign = TextAlign.Center
            Text(
                text,
                style = TextStyle(
                    color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily,
                    textAlign = textAlign
                )
            )
        }
    }
}
