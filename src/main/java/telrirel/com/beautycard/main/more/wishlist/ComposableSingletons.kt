package telrirel.com.beautycard.main.more.wishlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.FontFamilies

// Label of the OK TextButton
val wishlistSharedOkButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.WishlistSharedOk),
        style = TextStyle(
            color = colorResource(R.color.colorAccent),
            fontSize = 17.sp,
            fontWeight = FontWeight.ExtraLight,
            fontFamily = FontFamilies.fontFamily,
            textAlign = TextAlign.Center
        )
    )
}
