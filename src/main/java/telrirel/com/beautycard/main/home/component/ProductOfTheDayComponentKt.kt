/*
 * Draws a home-screen block for a single product: an uppercase heading, then a bordered card with
 * the product image, name, price lines and member-price messages, and a full-width button under
 * them. Each product field is read through safe calls, so a null product yields an empty name and
 * no price or member lines. The button is the only way out: it passes a ProductTapped event to the
 * caller's handler. ResponsiveText is the one-line text used for the member price, and it shrinks
 * its own font until the text fits instead of cutting it off.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.asw.consumer2.network.model.product.Product
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.app.modelext.getMemberPrice
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage
import com.gartetra.asw.consumer2.network.extension.formatPrice

@Composable
fun ProductOfTheDayComponent(
    uiActionHandler: (uiAction: TabEvent) -> Unit,
    product: Product?) {

    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The heading text comes from a string resource and is uppercased at runtime, so the
        // resource itself can be in any case.
        Text(
            text = stringResource(id = R.string.HomeProductOfTheDay).uppercase(),
            modifier = Modifier.padding(bottom = 24.dp),
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamilies.fontFamily
        )

        // The border comes after the vertical padding in the modifier chain, so it is drawn 8dp
        // inside the top and bottom edges. The 0dp corner shape clips to a plain rectangle.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(0.dp))
                .padding(vertical = 8.dp)
                .fillMaxWidth()
                .border(BorderStroke(width = 1.dp, color = colorResource(R.color.white_lighter)))) {
            // This tinted panel holds only the image and text. The button below sits outside it,
            // on the plain background inside the border.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white_lighter))
                    .padding(top = 8.dp, bottom = 8.dp)
            ) {
                Row(modifier = Modifier
                    .padding(8.dp)) {
                    // The image has a fixed 120x165 dp size, so the card keeps its layout while
                    // the image loads or when there is none.
                    RemoteImage(
                        url = product?.getPrimaryOrThumbnailUrl().toAbsoluteImageUrl(),
                        modifier = Modifier
                            .height(165.dp)
                            .width(120.dp)
                    )
                    // The 165dp minimum height matches the image, so the text column is never
                    // shorter than the picture beside it.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                        modifier = Modifier
                            .padding(start = 16.dp, end = 8.dp)
                            .defaultMinSize(minHeight = 165.dp)) {

                        val oldPrice = product?.price?.formattedOldValue
                        // The two flags never both hold. Both are false when oldPrice is null, and
                        // also when rrpEnabled is null or the product is null. For example,
                        // rrpEnabled = true with an old price shows a pink line above the prices,
                        // and rrpEnabled = false shows the old price in grey to the left of the
                        // current price.
                        val showRrpOff = product?.rrpEnabled == false && oldPrice != null
                        val showRrpOn = product?.rrpEnabled == true && oldPrice != null
                        val memberPrice = product?.getMemberPrice()
                        Text(
                            text = product?.name ?: "",
                            modifier = Modifier.padding(bottom = 16.dp),
                            color = Color.Black,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamilies.fontFamily
                        )
                        // Takes the height left over in the column, pushing the price block down
                        // toward the bottom.
                        Spacer(modifier = Modifier.weight(1f))

                        Column {
                            if (showRrpOn) {
                                Text(
                                    stringResource(
                                        R.string.HomeDayProductFormattedOldestValue
                                    ).format(oldPrice),
                                    color = colorResource(R.color.pink),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = FontFamilies.fontFamily
                                )
                            }
                            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 8.dp)) {
                                // In this case the old price and the current price share one
                                // baseline-aligned row.
                                if (showRrpOff)
                                    Text(
                                        stringResource(
                                            R.string.HomeDayProductFormattedOldValue
                                        ).format(oldPrice),
                                        modifier = Modifier
                                            .alignByBaseline(),
                                        color = Color.DarkGray,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = FontFamilies.fontFamily
                                    )

                                // If formatPrice returns null, no current price is drawn. The row
                                // then holds only the grey old price, or nothing at all.
                                product?.price?.formatPrice()?.let { price ->
                                    Text(
                                        price,
                                        modifier = Modifier
                                            .padding(start = if (showRrpOff) 8.dp else 0.dp)
                                            .alignByBaseline(),
                                        color = Color.Black,
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = FontFamilies.fontFamily
                                    )
                                }
                            }

                            // The whole member block depends on getMemberPrice returning non-null:
                            // the member price, the first saving message and, for logged-out
                            // users, a second message.
                            if (memberPrice != null) {
                                // Uses ResponsiveText so a long formatted member price stays on
                                // one line at a smaller size instead of ending in an ellipsis.
                                ResponsiveText(
                                    text = stringResource(R.string.PLPTextMemberPrice).format(memberPrice),
                                    color = colorResource(R.color.pink),
                                    style = androidx.compose.ui.text.TextStyle(
                                        fontFamily = FontFamilies.fontFamily,
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 15.sp,
                                    )
                                )
                                // Turning off font padding removes the extra space above and below
                                // the glyphs, so the small grey lines stack tightly.
                                Text(
                                    text = stringResource(R.string.HomeSavingMessageFirst),
                                    color = colorResource(R.color.messageGray),
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = FontFamilies.fontFamily,
                                    style = TextStyle(
                                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                                    )
                                )
                                // The auth manager is asked for login state while composing, so
                                // this line appears only for users it reports as not logged in.
                                if (!getAuthManager().isLoggedIn()) {
                                    Text(
                                        text = stringResource(R.string.HomeSavingMessageSecond),
                                        color = colorResource(R.color.messageGray),
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = FontFamilies.fontFamily,
                                        style = TextStyle(
                                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // A tap does nothing while product is null. Otherwise the handler receives
            // ProductTapped carrying that product.
            Button(
                onClick = { product?.let { uiActionHandler(TabEvent.ProductTapped(product = product)) } },
                shape = RoundedCornerShape(0.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.pink)),
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.HomeDayProductAddButton),
                    color = Color.White)
            }
        }
    }
}

/**
 * Shows text capped at maxLines (one by default) with an ellipsis, then lowers the font size after
 * each layout that still ends in an ellipsis. The other style properties are taken from style, but
 * the size comes from fontSize and the internal state.
 */
@Composable
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = colorResource(R.color.black),
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle,
    fontSize: TextUnit = style.fontSize,
    maxLines: Int = 1,
) {

    // Starts from fontSize, which defaults to style.fontSize. Keyed on text and fontSize, so the
    // size starts over from fontSize whenever either changes.
    val textSize = remember(text, fontSize) {
        mutableStateOf(fontSize)
    }

    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        // Shrinks the font step by step until the last line is no longer ellipsized
        onTextLayout = {
            if (it.isLineEllipsized(it.lineCount - 1)) {
                // Each shrink changes the state, which triggers a new layout and another check, so
                // the loop runs until the text fits. For example, starting from 15sp the sizes go
                // 12.75sp, about 10.84sp, about 9.21sp, and so on.
                textSize.value = textSize.value * 0.85f
            }
        },
        fontSize = textSize.value,
        fontStyle = style.fontStyle,
        fontFamily = style.fontFamily,
        fontWeight = style.fontWeight,
        lineHeight = style.lineHeight,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}
