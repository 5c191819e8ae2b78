package telrirel.com.beautycard.main.checkout

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.FontFamilies

internal object EnterCardNumberHintLambda {
    @Composable
    operator fun invoke() = drawHintContent()

    @Composable
    private fun drawHintContent() {
        // This hint uses material3 Text, unlike the other two. It is smaller, size 15 against 17,
        // uses R.color.messageGray, and sets no textAlign where they do.
        val text = stringResource(R.string.EnterCardNumberHint)
        val fontSize = 15.sp
        val color = colorResource(R.color.messageGray)
        val fontWeight = FontWeight.Normal
        val fontFamily = FontFamilies.fontFamily
        Text(
            text,
            style = TextStyle(
                color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily
            )
        )
    }
}
