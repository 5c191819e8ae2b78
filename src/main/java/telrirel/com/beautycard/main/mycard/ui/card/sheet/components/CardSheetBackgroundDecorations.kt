/*
 * Draws two copies of one decorative graphic inside a box. One sits in the top-start corner. The
 * other is turned half a turn and sits in the bottom-end corner.
 */
package telrirel.com.beautycard.main.mycard.ui.card.sheet.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import telrirel.com.beautycard.R

@Composable
internal fun CardSheetBackgroundDecorations(
    modifier: Modifier
) {
    // The caller's modifier sets the box bounds that both images are sized and aligned against.
    Box(modifier) {
        Image(
            painter = painterResource(R.drawable.loyalty_card_gfx),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(fraction = .4f)
                .aspectRatio(1f)
        )
        Image(
            painter = painterResource(R.drawable.loyalty_card_gfx),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(fraction = .4f)
                .aspectRatio(1f)
                .align(Alignment.BottomEnd)
                .rotate(180f)
        )
    }
}
