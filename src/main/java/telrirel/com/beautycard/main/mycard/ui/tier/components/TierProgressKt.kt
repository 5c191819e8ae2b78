/*
 * Draws the tier ring with the remaining-pounds text centred over a square progress bar, then a
 * one-line update note beneath. The fraction for the bar is recomputed each time the animated
 * current value changes, so the bar and the text move together.
 */
package telrirel.com.beautycard.main.mycard.ui.tier.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.text.AutoSizeText
import telrirel.com.beautycard.core.ui.composable.text.getFontSizeCandidates

@Composable
fun TierProgress(
    progress: AnimatedTierProgress,
    modifier: Modifier,
) = Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Box stacks the text on top of the bar, both centred in the full width.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        TierProgressText(
            totalPounds = progress.totalPounds,
            currentPounds = progress.currentPounds.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(25.dp),
        )
        // For example, 30 of 120 pounds gives 0.25. With a zero total the division gives Infinity
        // or NaN, which the next step discards.
        val progressBarProgress = progress.currentPounds.value / progress.totalPounds
        // A zero or negative total counts as complete, so the bar shows full instead of an
        // undefined fraction.
        val clampedProgressBarProgress =
            if (progress.totalPounds > 0f) progressBarProgress else 1f
        // minOf caps overshoot: 150 of 100 gives 1.5, which is drawn as 1.
        TierProgressBar(
            progress = minOf(clampedProgressBarProgress, 1f),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
        )
    }
    // The 10dp gap separates the ring from the footer note.
    Spacer(modifier = Modifier.size(10.dp))
    // The footer note stays on one line, and AutoSizeText is given font sizes derived from
    // labelSmall to choose from.
    AutoSizeText(
        text = stringResource(R.string.LoyaltyUpdate),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.scrim,
        fontSizes = getFontSizeCandidates(MaterialTheme.typography.labelSmall),
        style = MaterialTheme.typography.labelSmall,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}
