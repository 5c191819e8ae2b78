/*
 * Renders one reward as a tappable card that shows its preview image from a URL. The card calls
 * back with the whole reward when tapped.
 */
package telrirel.com.beautycard.main.mycard.ui.vip.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import telrirel.com.beautycard.R
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.widget.RemoteImage

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun VipRewardItem(reward: Reward, onRewardClicked: (Reward) -> Unit) {
    // The Material 2 Card overload that takes onClick requires the ExperimentalMaterialApi opt-in
    // above. aspectRatio(2.86f) sets the height from the width, so a card 343dp wide is about
    // 120dp tall.
    androidx.compose.material.Card(
        onClick = { onRewardClicked.invoke(reward) },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.86f),
        shape = MaterialTheme.shapes.large,
        backgroundColor = Color.LightGray
    ) {
        // FillHeight scales the image to the card's height. An image narrower than the card
        // therefore leaves the light gray background showing at its sides.
        RemoteImage(
            url = reward.imagePreviewUrl,
            modifier = Modifier.fillMaxSize(),
            placeholderResId = R.drawable.logo_telrirel_black,
            contentScale = ContentScale.FillHeight
        )
    }
}
