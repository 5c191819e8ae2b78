/*
 * Shows how a reward is redeemed: a fixed instruction title from string resources sits above the
 * reward's own description, which is rendered through HtmlText. Both texts use the onSurface color
 * and centered alignment.
 */
package telrirel.com.beautycard.main.reward.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.html.HtmlText
import telrirel.com.beautycard.entities.reward.Reward

/**
 * The caller's modifier applies only to the outer column; the inner texts build their own
 * modifiers.
 */
@Composable
fun RewardDescription(
    reward: Reward,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fills the column width so TextAlign.Center centers the title across the whole column,
        // not just within its own text bounds.
        Text(
            text = stringResource(id = R.string.RewardInstructions),
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.Center
        )
        // Small fixed gap so the title and the description read as one block.
        Spacer(modifier = Modifier.height(5.dp))
        // The description goes to HtmlText rather than Text, with the same body style, color and
        // centering as the title.
        HtmlText(
            text = reward.description,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
    }
}
