/*
 * Draws a text button's label as a composable that takes the RowScope receiver of the button's
 * content slot. The object's invoke forwards that scope to a private function, so callers write
 * TextButtonContentLambda(this). Each style value is held in a local and then combined into one
 * TextStyle.
 */
package telrirel.com.beautycard.main.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.FontFamilies

internal object TextButtonContentLambda {
    @Composable
    operator fun invoke(scope: RowScope) = drawTextButtonContent(scope)

    @Composable
    private fun drawTextButtonContent(
        textButtonScope: RowScope
    ) {
        // The label comes from R.string.WishlistSharedOk and is drawn at size 17 in
        // R.color.colorAccent, the same size and weight as the error text.
        val text = stringResource(R.string.WishlistSharedOk)
        val fontFamily = FontFamilies.fontFamily
        val fontSize = 17.sp
        val fontWeight = FontWeight.Medium
        val color = colorResource(R.color.colorAccent)
        // Centring only shows when the label wraps onto several lines; a one-line Text is sized to
        // its content, so the row's own arrangement decides where it sits.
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
