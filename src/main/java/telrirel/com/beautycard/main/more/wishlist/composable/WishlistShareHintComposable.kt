/*
 * Draws a hint row, made of a text and a tinted heart-checkmark icon, with a faint optional
 * divider below it. The single isDialog flag chooses both which string resource is shown and
 * whether the divider appears. The caller's modifier applies only to the outer column. The inner
 * row always fills the width with 16 dp of side padding.
 */
package telrirel.com.beautycard.main.more.wishlist.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.FontFamilyHelper

/**
 * Hint row about sharing the wishlist; the divider below it is only shown outside a dialog.
 */
@Composable
fun WishlistShareHintComposable(modifier: Modifier = Modifier, isDialog: Boolean = false) {
    Column(modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top) {

        // The row fills the column's width so that the weighted text can take whatever space is
        // left after the fixed 28 dp icon.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {


            // weight(1f) makes the text wrap onto more lines instead of pushing the icon out of
            // the row. The 20 dp end padding keeps a gap before the icon.
            Text(modifier = Modifier
                .weight(1f)
                .padding(end = 20.dp),
                text = if (isDialog) stringResource(id = R.string.WishlistShareHintDialog) else stringResource(id = R.string.WishlistShareHint),
                style = TextStyle(
                    color = Color.Black, fontFamily =FontFamilyHelper.interRegular(), fontSize = 13.sp,
                    letterSpacing = 0.5.sp,
                    fontWeight = FontWeight.Medium
                ))

            // The colour filter tints the drawable with the wishlist_green colour resource,
            // whatever colours the drawable itself has.
            Image(
                painter = painterResource(R.drawable.icon_heart_checkmark),
                contentDescription = "Heart Checkmark",
                modifier = Modifier
                    .size(28.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.wishlist_green))
            )

        }

        if(!isDialog) {
            // Black at 0.2 alpha gives a light separator, and the 16 dp top padding spaces it away
            // from the row above.
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = 16.dp),
                thickness = 1.dp,
                color = Color.Black.copy(alpha = 0.2f)
            )
        }
    }
}
