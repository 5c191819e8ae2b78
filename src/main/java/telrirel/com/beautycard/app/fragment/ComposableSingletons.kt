/*
 * Holds composable content built once at class load and reused by every caller. It renders the
 * product-samples save button label as bold white text, centred vertically in its row.
 */
package telrirel.com.beautycard.app.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.FontFamilies

/**
 * Because the lambda is a val on an object, one instance is shared by every call site instead of
 * being created anew each time.
 */
internal object ComposableSingletons {
    // Content of the product samples save button
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.CartProductSamplesSaveButton),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = TextStyle(
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.getFontFamily(),
                letterSpacing = 1.sp,
            ),
        )
    }
}
