/*
 * Draws a tappable rewards tile with a one-line title, a square card showing the reward's remote
 * image, and a subtitle row that ends in a forward arrow. One click handler covers the whole
 * column, so a tap on the title, image or subtitle calls onClick. A null reward still lays out the
 * full tile, and only the image url it passes changes.
 */
package telrirel.com.beautycard.main.mycard.ui.tier.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.text.AutoSizeText
import telrirel.com.beautycard.core.ui.composable.text.getFontSizeCandidates
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.widget.RemoteImage

@Composable
fun RewardButton(
    reward: Reward?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable is chained after the caller's modifier, so the caller's size and placement apply
    // first. The click area is the column's content, including both spacers.
    Column(
        modifier = modifier.clickable(onClick = onClick)
    ) {
        AutoSizeText(
            text = stringResource(id = R.string.LoyaltyRewardsTitle),
            color = MaterialTheme.colorScheme.onBackground,
            fontSizes = getFontSizeCandidates(MaterialTheme.typography.titleMedium),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Medium,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(8.dp))
        // fillMaxWidth followed by aspectRatio(1f) makes the card a square whose side equals the
        // column width. For example, a 180dp column gives a 180 by 180dp image area.
        Card(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            shape = MaterialTheme.shapes.medium
        ) {
            RemoteImage(
                url = reward?.imageUrl.orEmpty(),
                modifier = Modifier.fillMaxSize(),
                placeholderResId = R.drawable.vip_info,
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            AutoSizeText(
                text = stringResource(id = R.string.LoyaltyRewardsSubtitle),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontSizes = getFontSizeCandidates(MaterialTheme.typography.bodyMedium, decreaseBy = 6),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(5.dp))
            Image(
                painter = painterResource(id = R.drawable.icon_arrow_forward),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
            )
        }
    }
}
