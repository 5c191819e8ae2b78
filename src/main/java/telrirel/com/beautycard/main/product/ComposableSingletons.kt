/*
 * Keeps button labels as prebuilt composable lambdas with a RowScope receiver, grouped by screen.
 * Callers can pass the same stored lambda into a row-based button slot instead of building a new
 * one at each call. Each label reads its text from string resources during composition. All of
 * them use white 17sp text in the shared font family with 1sp letter spacing.
 */
package telrirel.com.beautycard.main.product

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.text.AutoSizeText
import telrirel.com.beautycard.widget.FontFamilies

object ComposableSingletons {
    /**
     * Labels for the gift card detail screen. Both are bold and centered, but the add-to-basket
     * label goes through AutoSizeText while the save label uses the Material (not Material3) Text.
     */
    object GiftCardDetailFragmentContent {
        // Content of the "add to basket" button
        val addToBasketContent: @Composable RowScope.() -> Unit = {
            AutoSizeText(
                stringResource(R.string.GiftCardAddToBasket),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.fontFamily,
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center
                )
            )
        }

        // Content of the "save to basket" button
        val saveToBasketContent: @Composable RowScope.() -> Unit = {
            androidx.compose.material.Text(
                stringResource(R.string.YourGiftCardSaveToBasket),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.fontFamily,
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    /**
     * The only label for the dialog. Because it is a RowScope lambda it can call align to center
     * itself vertically in the row. It is semibold and sets no text alignment.
     */
    object GiftCardDetailDialogFragmentContent {
        // Content of the "close" button
        val close_button_content: @Composable RowScope.() -> Unit = {
            Text(
                stringResource(R.string.YourGiftCardBtnClose),
                Modifier.align(Alignment.CenterVertically),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamilies.fontFamily,
                    letterSpacing = 1.sp
                )
            )
        }
    }
}
