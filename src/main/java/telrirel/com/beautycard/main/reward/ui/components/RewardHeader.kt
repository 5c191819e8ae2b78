/*
 * Builds a reward's header as a stack of layers in one square box: a circular remote image, a glow
 * ring, the reward's text drawn along an arc, and a corner badge. Later children in the box paint
 * over earlier ones. The box width sizes every overlay, so all the layers share one square.
 * RewardHeader lays out the layers and passes the reward to the private CurvedText, which draws
 * the text onto the native canvas twice: first as an outline, then as invisible glyphs that only
 * cast an accent-colored glow. A locked reward dims the image, swaps the name for an expired
 * message and hides the badge.
 */
package telrirel.com.beautycard.main.reward.ui.components

import android.graphics.Paint
import android.graphics.Path
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowShape.CircleShadow
import telrirel.com.beautycard.core.ui.composable.shadow.GlowShadow
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowDefaults
import telrirel.com.beautycard.core.ui.composable.theme.accent
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.widget.RemoteImage

@Composable
fun RewardHeader(
    reward: Reward,
    modifier: Modifier = Modifier
) {
    // BoxWithConstraints exposes maxWidth, which sizes the glow and the text canvas as squares as
    // wide as the header, matching the image's fillMaxWidth plus aspectRatio(1f).
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // The order of modifiers matters here: padding comes before clip and border, so the circle
        // and its 3dp ring sit 25dp inside the square. Alpha 0.5 dims the image when the reward is
        // locked.
        RemoteImage(
            url = reward.imageUrl,
            modifier = Modifier
                .alpha(if(reward.isLocked) 0.5f else 1.0f)
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(25.dp)
                .clip(CircleShape)
                .border(
                    3.dp,
                    MaterialTheme.colorScheme.accent.copy(alpha = 0.3f),
                    CircleShape
                ),
            placeholderResId = R.drawable.visual_account,
            contentScale = ContentScale.Crop
        )

        // The glow box is inset 30dp, 5dp more than the image's 25dp padding, so the ring is
        // centered a little inside the image's edge.
        GlowShadow(
            modifier = Modifier
                .size(maxWidth)
                .padding(30.dp),
            shadow = CircleShadow,
            settings = ShadowDefaults.settings(
                shadowWidth = 12.dp,
                shapeRadius = 17.dp,
                color = MaterialTheme.colorScheme.outline,
            ),
        )
        // The canvas is the same square as the header, so the arc that CurvedText computes from
        // its width lines up with the round image.
        CurvedText(
            reward,
            textStyle = MaterialTheme.typography.displaySmall,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier
                .size(maxWidth)
        )

        // The badge appears only for unlocked rewards, the same condition CurvedText uses to show
        // the name instead of the expired text.
        if(!reward.isLocked)
            // The padding modifier is built in the outer scope, so maxWidth here is the header's
            // width; for example, a 300dp header gives a 15dp end inset.
            BoxWithConstraints(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = maxWidth * 0.05f)
            ) {
                Card(
                    shape = RoundedCornerShape(30.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .padding(
                                start = 8.dp,
                                end = 10.dp,
                                top = 3.dp,
                                bottom = 4.dp
                            ),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(end = 2.dp),
                                text = "FREE",
                                color = MaterialTheme.colorScheme.accent
                            )
                        }
                    }
                }
            }
    }
}

/**
 * Draws the reward's name, or the expired message for a locked reward, centered along the top half
 * of a circle inset 35dp inside the given square.
 */
@Composable
private fun CurvedText(
    reward: Reward,
    textStyle: TextStyle,
    color: Color,
    modifier: Modifier
) {
    // The context and the theme color are read during composition, because the Canvas draw lambda
    // is not composable and cannot read composition locals or MaterialTheme.
    val context = LocalContext.current
    val shadowColor = MaterialTheme.colorScheme.accent.toArgb()
    val text = if (reward.isLocked) stringResource(id = R.string.RewardExpired) else reward.name
    Canvas(modifier = modifier) {
        val canvas = drawContext.canvas
        val inset = 35.dp.toPx()
        // getFont can return null; the outline paint then keeps its default typeface.
        val typeface = ResourcesCompat.getFont(context, R.font.sfui_display_heavy)
        // Half-circle arc over the top, running from the lower left to the upper right
        val path = Path()
        // Both oval sides use size.width, so the arc stays circular even if the canvas is taller.
        // For example, a 400px width with a 100px inset gives a 200px-wide oval centered at (200,
        // 200).
        path.addArc(inset, inset, size.width - inset, size.width - inset, 135f, 180f)

        // Outlined text
        canvas.nativeCanvas.drawTextOnPath(
            text,
            path,
            0f,
            0f,
            Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = 1.5.dp.toPx()
                textSize = textStyle.fontSize.toPx()
                // CENTER alignment with a zero horizontal offset puts the middle of the text at
                // the midpoint of the 180° sweep, which is the top of the circle.
                textAlign = Paint.Align.CENTER
                if (typeface != null) {
                    this.typeface = typeface
                }
                this.color = color.toArgb()
            }
        )

        // Transparent text that only casts a glow
        canvas.nativeCanvas.drawTextOnPath(
            text,
            path,
            0f,
            0f,
            Paint().apply {
                // FILL with a transparent color leaves the glyphs invisible, so only the shadow
                // layer shows, as a soft accent halo behind the outline.
                style = Paint.Style.FILL
                strokeWidth = 30.dp.toPx()
                // The 1.1 scale makes the glow glyphs slightly larger than the outline, so the
                // halo spreads a bit past it.
                textSize = textStyle.fontSize.toPx() * 1.1f
                textAlign = Paint.Align.CENTER
                this.color = android.graphics.Color.TRANSPARENT
                // A 50px blur with no offset spreads the glow evenly on every side of the glyphs.
                setShadowLayer(50f, 0f, 0f, shadowColor)
            }
        )
    }
}
