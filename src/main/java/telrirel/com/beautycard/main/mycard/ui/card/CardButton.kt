/*
 * Draws a tappable loyalty-card row by stacking three layers in one box: a glow shadow, a cropped
 * background picture, and a bordered row. The row holds the card image, a multi-coloured label and
 * a forward arrow. Colours, sizes, text style and shadow all come from one CardButtonSettings
 * value. cardText builds the label from string resources using that same value.
 */
package telrirel.com.beautycard.main.mycard.ui.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.shadow.GlowShadow
import telrirel.com.beautycard.core.ui.composable.shadow.ShadowShape

@Composable
internal fun CardButton(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int = R.drawable.loyalty_card,
    settings: CardButtonSettings = CardButtonDefaults.settings(),
    onClick: () -> Unit
) {
    // The box takes its children's minimum intrinsic height, so the fillMaxSize background below
    // matches the row's height instead of filling all available space.
    Box(
        modifier = Modifier.height(IntrinsicSize.Min)
    ) {
        // Drawn first, so it sits behind the background and the row; the 9dp inset keeps the glow
        // within the card's edges.
        GlowShadow(
            modifier = Modifier.padding(9.dp),
            shadow = ShadowShape.RectangleShadow(20.dp),
            settings = settings.shadowSettings
        )
        Image(
            modifier = Modifier
                .fillMaxSize()
                .clip(MaterialTheme.shapes.medium),
            painter = painterResource(R.drawable.loyalty_card_bg),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // The caller's modifier goes here, not on the box, so the click area, border and any
        // caller size apply to the row. The border uses the medium shape to match the clipped
        // background.
        Row(
            modifier = modifier
                .clickable { onClick() }
                .border(
                    2.dp, settings.textColor,
                    shape = MaterialTheme.shapes.medium
                )
                .padding(horizontal = 16.dp, vertical = 21.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                painter = painterResource(id = image),
                modifier = Modifier
                    .width(settings.imageSize.width)
                    .height(settings.imageSize.height)
                    .clip(MaterialTheme.shapes.small),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the label all width left after the image, both 16dp spacers and the
            // 12dp arrow, which holds the arrow at the row's end.
            Text(
                text = cardText(settings),
                modifier = Modifier.weight(1f),
                color = settings.textColor,
                style = settings.textStyle
            )
            Spacer(modifier = Modifier.width(16.dp))
            Image(
                painter = painterResource(R.drawable.icon_arrow_forward),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                colorFilter = ColorFilter.tint(settings.textColor)
            )
        }
    }
}

/**
 * Must be composable because stringResource reads current resources. The prefix and " & " carry no
 * span, so they take the Text's textColor. The health word is bold in heathTextColor; the beauty
 * word is bold and the card word regular, both in beautyCardTextColor.
 */
@Composable
internal fun cardText(settings: CardButtonSettings): AnnotatedString =
    buildAnnotatedString {
        append(stringResource(R.string.LoyaltyHealthAndBeautyCardPrefix))
        append(" ")
        withStyle(SpanStyle(color = settings.heathTextColor, fontWeight = FontWeight.Bold)
        ) {
            append(stringResource(R.string.LoyaltyHealth))
        }
        append(" & ")
        withStyle(SpanStyle(color = settings.beautyCardTextColor, fontWeight = FontWeight.Bold)
        ) {
            append(stringResource(R.string.LoyaltyBeauty))
        }
        withStyle(SpanStyle(color = settings.beautyCardTextColor)) {
            append(stringResource(R.string.LoyaltyCard))
        }
    }
