/*
 * Shows how many pounds remain until the next tier as a large bold amount, then a fixed title and
 * a two-line subtitle, all centred in one column. Each line uses AutoSizeText with font sizes
 * derived from its own typography style. The caller passes the animated current value, so the
 * amount is recomputed as the animation runs.
 */
package telrirel.com.beautycard.main.mycard.ui.tier.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import kotlin.math.roundToInt
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.text.AutoSizeText
import telrirel.com.beautycard.core.ui.composable.text.getFontSizeCandidates

@Composable
fun TierProgressText(
    totalPounds: Float,
    currentPounds: Float,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The remaining amount is rounded and never negative. For example, 100 minus 37.6 gives 62.4,
    // shown as £62, and 120 minus 150 gives -30, shown as £0.
    AutoSizeText(
        text = "£${(totalPounds - currentPounds).roundToInt().coerceAtLeast(0)}",
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.scrim,
        fontSizes = getFontSizeCandidates(MaterialTheme.typography.displayMedium),
        style = MaterialTheme.typography.displayMedium,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
    // The title uses the heaviest weight on a single line, so it is set apart from the subtitle
    // below.
    AutoSizeText(
        text = stringResource(R.string.LoyaltyNextTierTitle),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.scrim,
        fontSizes = getFontSizeCandidates(MaterialTheme.typography.titleSmall),
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.Black,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
    // Setting minLines and maxLines both to 2 gives the subtitle a fixed two-line height, whatever
    // the length of the text.
    AutoSizeText(
        text = stringResource(R.string.LoyaltyNextTierSubtitle),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.scrim,
        fontSizes = getFontSizeCandidates(MaterialTheme.typography.labelSmall),
        style = MaterialTheme.typography.labelSmall,
        textAlign = TextAlign.Center,
        minLines = 2,
        maxLines = 2,
    )
}
