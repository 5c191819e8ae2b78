/*
 * Draws a full-width banner with a close icon on the left and the wishlist owner's name, formatted
 * into a string resource, centred in the remaining space. Tapping the icon calls `onDismiss`. The
 * composable holds no state, so the caller decides whether the banner stays visible.
 */
package telrirel.com.beautycard.main.more.wishlist.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R

@Composable
public fun WishlistOwnerComposable(wishlistOwner: String, onDismiss: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.wishlist_owner_white))
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_close), contentDescription = "close icon",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp)
                .size(28.dp)
                .clickable { onDismiss() }
        )
        Spacer(modifier = Modifier.weight(1f))
        // The string resource is used as the format pattern, with `wishlistOwner` as its argument.
        // `uppercase()` is applied to the whole formatted result, owner name included, using
        // Kotlin's locale-independent rules.
        Text(
            text = String.format(stringResource(id = R.string.WishlistOwner), wishlistOwner).uppercase(),
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily.Default,
                color = Color.Black
            ),
            modifier = Modifier.padding(16.dp)
        )
        // This spacer has the same weight as the one before the text, so the leftover width is
        // split evenly between them. That centres the text in the space to the right of the close
        // icon, not in the full row width.
        Spacer(modifier = Modifier.weight(1.0f))
    }
}
