/*
 * Renders two bold lines stacked at the top start: a points count and a value, each set between
 * two localized string resources. Only the number in each line takes textColor, while the words
 * around it use the theme's onSurface color, so the figures stand out. Both numbers go through
 * plain string templates, with no digit grouping or decimals.
 */
package telrirel.com.beautycard.main.mycard.ui.card.sheet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import telrirel.com.beautycard.R

/**
 * textColor defaults to the theme's surfaceVariant and colors only the number spans.
 */
@Composable
fun CardSheetPoints(
    points : Long,
    value : Long,
    modifier: Modifier = Modifier,
    textColor : Color = MaterialTheme.colorScheme.surfaceVariant
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            buildAnnotatedString {
                append(stringResource(R.string.CardPointsNumber_1))
                // The resource pieces are joined directly, so the spaces are added here; with
                // points = 120 the line reads: first resource, space, 120, space, second resource.
                append(" ")
                withStyle(style = SpanStyle(color = textColor)) {
                    append("$points")
                }
                append(" ")
                append(stringResource(R.string.CardPointsNumber_2))
            },
            modifier = Modifier.align(Alignment.Start),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )

        Text(
            buildAnnotatedString {
                append(stringResource(R.string.CardPointsValue_1))
                append(" ")
                withStyle(style = SpanStyle(color = textColor)) {
                    // The character at code point 0x00A3 goes right before value with no space, so
                    // value = 15 renders as that character followed by 15.
                    append("${0x00A3.toChar()}$value")
                }
                append(" ")
                append(stringResource(R.string.CardPointsValue_2))
            },
            modifier = Modifier
                .align(Alignment.Start),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
