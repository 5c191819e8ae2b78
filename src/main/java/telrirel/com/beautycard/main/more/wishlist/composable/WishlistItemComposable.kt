/*
 * Draws one wishlist entry as a single row: a product thumbnail, a middle column with the product
 * name above the added-on date and price, and a right column with a cart icon and a heart icon,
 * followed by an optional divider. All values are read from the entry's nullable product, and
 * missing text falls back to an empty string. Taps are passed out through three callbacks, and the
 * composable keeps no state of its own. The heart icon only reflects `entry.reserved` as given, so
 * it changes only when the caller supplies an updated entry.
 */
package telrirel.com.beautycard.main.more.wishlist.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.wishlist.WishListEntry
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.text.AutoSizeText
import telrirel.com.beautycard.app.modelext.getAddedOnText
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.utils.ImageLoaders
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

@Composable
public fun WishlistItemComposable(
    modifier: Modifier = Modifier,
    entry: WishListEntry,
    hideDivider: Boolean = false,
    onAddToCart: (Product) -> Unit,
    onNavigateToDetail: (Product) -> Unit,
    onWishlistEntryReservation: (String, Boolean) -> Unit
) {
    // The whole item is clickable and opens the detail view. When the entry has no product, the
    // tap does nothing.
    Column(modifier = modifier.clickable {
        entry.product?.let { product -> onNavigateToDetail(product) }
    }) {
        Row {
            // When the product or its image URL is missing, the URL becomes an empty string. The
            // placeholder and the error drawable are the same image.
            RemoteImage(
                url = entry.product?.getPrimaryOrThumbnailUrl()?.let(ImageLoaders::default).orEmpty(),
                modifier = Modifier.size(72.dp),
                placeholderResId = R.drawable.product_img_placeholder,
                contentScale = ContentScale.Crop,
                errorResId = R.drawable.product_img_placeholder
            )
            // The minimum height of 72.dp matches the 72.dp image. With SpaceBetween, the name
            // sits at the top and the date/price row at the bottom, so both line up with the
            // image's edges.
            Column(modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
                .heightIn(min = 72.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start) {
                Text(
                    text = entry.product?.name.orEmpty(),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontFamily = FontFamilies.fontFamily,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 19.sp
                    )
                )
                Row(modifier = Modifier.padding(top = 8.dp)) {
                    // The row's weights are 4 : 0.5 : 1, which gives the date about 4/5.5 ≈ 73% of
                    // the width, the spacer about 9% and the price about 18%.
                    AutoSizeText(
                        text = entry.getAddedOnText(LocalContext.current),
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontFamily = FontFamilies.fontFamily,
                            fontWeight = FontWeight.Normal,
                            color = colorResource(id = R.color.messageGray),
                        ),
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .weight(4f)
                            .align(Alignment.CenterVertically)
                    )
                    Spacer(Modifier.weight(0.5f))
                    AutoSizeText(
                        text = entry.product?.price?.formattedValue.orEmpty(),
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontFamily = FontFamilies.fontFamily,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.colorAccent)
                        ),
                        lineHeight = 13.sp,
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                    )
                }
            }
            // This column has no weight, so it takes only the icons' width, and the weighted
            // middle column fills whatever space is left.
            Column(modifier = Modifier
                .padding(start = 16.dp)
                .heightIn(min = 72.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_cart_add),
                    contentDescription = "add to cart",
                    tint = Color.Black,
                    modifier = Modifier
                        .clickable {
                            // The cart callback runs only when the entry has a product.
                            entry.product?.let(onAddToCart)
                        })
                // A null `reserved` is treated the same as false, so the empty heart is shown.
                Icon(
                    painter = if (entry.reserved != true) {
                        painterResource(id = R.drawable.icon_heart_empty)
                    } else {
                        painterResource(id = R.drawable.icon_heart_checkmark)
                    },
                    contentDescription = "add to cart",
                    tint = colorResource(id = R.color.wishlist_green),
                    modifier = Modifier
                        .clickable {
                            // The second argument is the requested new state, not the current one.
                            // For example, if `reserved` is false or null it passes true, and if
                            // it is true it passes false. The code falls back to an empty string
                            // when the entry has no product.
                            onWishlistEntryReservation(entry.product?.code.orEmpty(), entry.reserved != true)
                        })
            }
        }
        // The divider is drawn below the row unless the caller sets `hideDivider`.
        if (!hideDivider) {
            Divider(
                color = Color.Black.copy(alpha = 0.2f),
                thickness = 1.dp,
                modifier = Modifier.padding(top = 20.dp)
            )
        }
    }
}
