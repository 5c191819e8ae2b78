/*
 * Shows a reward's fullName as a bold, centered headline in the theme's scrim color, leaving its
 * size and placement to the caller's modifier.
 */
package telrirel.com.beautycard.main.reward.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import telrirel.com.beautycard.entities.reward.Reward

@Composable
fun RewardName(
    reward: Reward,
    modifier: Modifier = Modifier
) {
        Text(
            modifier = modifier,
            text = reward.fullName,
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.scrim,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
}
