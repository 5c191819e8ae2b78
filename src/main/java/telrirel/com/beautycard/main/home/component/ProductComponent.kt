/*
 * Renders one fixed-size product card for the home tab: an image with an optional badge, the
 * product name, a price block, and an add-to-basket button. Taps on the card body send a link
 * event and then a product-at-index event, both through the given handler, while the button sends
 * its own tapped event. The price block chooses its font sizes by whether a member price exists,
 * and LocalPreviewMode decides where that member price comes from. The state lambda is read once
 * per composition and only decides the guest or logged-in wording under the member price.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartetra.asw.consumer2.network.model.product.Product

import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.getMemberPrice
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.main.tab.HomeUiState
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.main.tab.UserStatus
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

// When true, the member price is taken from the first of the product's other prices.
val LocalPreviewMode = compositionLocalOf { false }

/**
 * Gets state as a lambda and calls it in the body. The optional index is passed unchanged into the
 * ProductAtIndex event, so it is null there when the caller gives no index.
 */
@Composable
fun ProductComponent(
    product: Product,
    uiState: () -> HomeUiState,
    uiActionHandler: (TabEvent) -> Unit,
    index: Int? = null,
) {
    // This local shadows the lambda parameter, so the code below reads a HomeUiState value, not
    // the function.
    val uiState = uiState()
    // The fixed 230 by 443 dp size gives every card the same footprint. The inner parts are sized
    // to fit it, for example the image width of 182 + 2 × 24 = 230 dp.
    Column(
        modifier = Modifier
            .size(230.dp, 443.dp)
            .border(Dp.Hairline, colorResource(R.color.border))
            .clickable {
                // Each card tap sends these two events, in this order. A null name becomes an
                // empty string, and the url is passed on as it is.
                uiActionHandler.invoke(TabEvent.LinkClicked(name = product.name.orEmpty(), url = product.url))
                uiActionHandler.invoke(TabEvent.ProductAtIndex(product, index))
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            // The URL is the primary or thumbnail URL made absolute. The same placeholder drawable
            // is shown while loading and on error, so a missing image still takes 182 + 2 × 16 =
            // 214 dp of height.
            RemoteImage(
                url = product.getPrimaryOrThumbnailUrl().toAbsoluteImageUrl(),
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .size(182.dp),
                placeholderResId = R.drawable.product_img_placeholder,
                errorResId = R.drawable.product_img_placeholder
            )
            // The match ignores case, so "PMED" or "pmed" also show the badge. A null licensedType
            // compares as not equal, so no badge is shown.
            if (product.licensedType.equals("Pmed", ignoreCase = true)) {
                Image(
                    painter = painterResource(R.drawable.pmed_badge),
                    contentDescription = "Pmed badge",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 8.dp)
                )
            }
        }
        // weight(1f) gives this column all the card height left under the image box, about 443 −
        // 214 = 229 dp.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .weight(1f)
                .background(colorResource(R.color.white_lighter))
                .padding(8.dp)
        ) {
            // The 54 dp minimum keeps the name area from shrinking for short names. Names longer
            // than three lines are cut with an ellipsis.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .heightIn(min = 54.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = product.name.orEmpty(),
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    fontFamily = FontFamilies.fontFamily,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    fontSize = 15.sp,
                    lineHeight = 15.sp,
                )
            }
            // This flexible spacer takes the spare height, which pushes the price block and button
            // to the bottom of the card. It keeps at least 16 dp of gap.
            Spacer(
                modifier = Modifier
                    .heightIn(min = 16.dp)
                    .weight(1f)
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // In preview mode the first of otherPrices is used. Otherwise getMemberPrice
                // supplies the value, and null means there is no member price.
                val memberPriceFormatted = if (LocalPreviewMode.current) {
                    product.otherPrices?.firstOrNull()?.formattedValue
                } else {
                    product.getMemberPrice()?.formattedValue
                }
                // With no member price the main price uses 25sp and the secondary prices 17sp.
                // With a member price they shrink to 17sp and 13sp to leave room for the extra
                // lines.
                val largePriceTextSize = if (memberPriceFormatted == null) 25.sp else 17.sp
                val smallPriceTextSize = if (memberPriceFormatted == null) 17.sp else 13.sp
                // When present, this value is shown in pink above the price row at the small size.
                val wasWasPriceFormatted = product.price?.wasWasPrice

                wasWasPriceFormatted?.let {
                    Text(
                        text = it,
                        color = colorResource(R.color.pink),
                        style = TextStyle(
                            textAlign = TextAlign.Center,
                            fontFamily = FontFamilies.fontFamily,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = smallPriceTextSize,
                            lineHeight = smallPriceTextSize,
                        )
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The old price is shown only when it is non-empty, wrapped in the
                    // ProductDetailWasPrice string.
                    if (!product.price?.formattedOldValue.isNullOrEmpty()) {
                        Text(
                            text = stringResource(
                                R.string.ProductDetailWasPrice,
                                product.price?.formattedOldValue.orEmpty()
                            ),
                            style = TextStyle(
                                fontFamily = FontFamilies.fontFamily,
                                fontWeight = FontWeight.Normal,
                                fontSize = smallPriceTextSize,
                                color = colorResource(R.color.grey),
                                lineHeight = smallPriceTextSize,
                            ),
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .alignByBaseline()
                        )
                    }
                    // A missing current price renders as empty text. alignByBaseline on both texts
                    // lines up their baselines even though their font sizes differ, for example
                    // 13sp beside 17sp.
                    Text(
                        text = product.price?.formattedValue.orEmpty(),
                        style = TextStyle(
                            fontFamily = FontFamilies.fontFamily,
                            fontWeight = FontWeight.Bold,
                            fontSize = largePriceTextSize,
                            lineHeight = largePriceTextSize,
                        ),
                        modifier = Modifier.alignByBaseline()
                    )
                }

                // This line shows whenever the member price is non-null, even if it is an empty
                // string. The note below needs a non-empty value.
                memberPriceFormatted?.let {
                    Text(
                        text = stringResource(
                            R.string.PLPTextMemberPrice,
                            it
                        ),
                        style = TextStyle(
                            fontFamily = FontFamilies.fontFamily,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            fontSize = 15.sp,
                            lineHeight = 15.sp,
                            color = colorResource(R.color.pink),
                        ),
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .fillMaxWidth()
                    )
                }
                // Only GUEST users get the PLPMemberPrice text. Every other status gets the
                // logged-in variant.
                if (!memberPriceFormatted.isNullOrEmpty()) {
                    Text(
                        text = stringResource(
                            if (uiState.userStatus == UserStatus.GUEST) R.string.PLPMemberPrice
                            else R.string.PLPMemberPriceLoggedIn
                        ),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontFamily = FontFamilies.fontFamily,
                            fontWeight = FontWeight.Normal,
                            fontSize = 11.sp,
                            lineHeight = 11.sp,
                            color = Color(0xFF808080),
                        ),
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .padding(horizontal = 20.dp)
                    )
                }
            }
            // The button sends only ProductTapped and does not repeat the link or index events
            // that the card body sends.
            Button(
                onClick = { uiActionHandler.invoke(TabEvent.ProductTapped(product)) },
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(2.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.pink)
                )
            ) {
                // The label is bold and underlined at 13sp, with a line height equal to its size.
                Text(
                    text = stringResource(R.string.PLPAddtoBasket),
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp,
                    lineHeight = 13.sp,
                    textAlign = TextAlign.Center,
                    textDecoration = TextDecoration.Underline,
                    fontFamily = FontFamilies.fontFamily,
                    modifier = Modifier
                )
            }
        }
    }
}
