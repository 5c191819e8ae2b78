/*
 * Builds the home-screen card for the latest order: a title, the order code beside its status
 * text, a progress row, and a "view all orders" row above a divider. The state is read once
 * through a lambda at the top of composition, and every child draws from that one snapshot. User
 * actions go out only through uiActionHandler. A tap on the card sends OrderOpened with the order
 * code, while the bottom row's own clickable takes its taps and sends ShowFilter instead.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.getOrderStatusText
import telrirel.com.beautycard.main.tab.LastOrderUiState
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

/**
 * Takes the state as a lambda rather than a value, and calls it exactly once below.
 */
@Composable
fun LastOrderComponent(
    lastOrderUIState: () -> LastOrderUiState,
    uiActionHandler: (TabEvent) -> Unit,
) {
    // Every text, progress value, image URL and click handler below reads this same object, so the
    // order code sent on tap matches the one shown.
    val lastOrder = lastOrderUIState()
    // Needed because getOrderStatusText takes a plain Context instead of resolving strings from
    // composition.
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .clickable {
                // Because clickable comes before padding in the modifier chain, the 16dp
                // horizontal padding is part of the touch area.
                uiActionHandler(TabEvent.OrderOpened(
                    orderCode = lastOrder.orderCode)
                )
            }
            .padding(horizontal = 16.dp)
    ) {

        Text(
            text = stringResource(R.string.WidgetOrdersTitle),
            fontFamily = FontFamilies.get(),
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
         )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        ) {

            // The order code is formatted into the string resource first and the whole result is
            // then uppercased, so the code's letters are uppercased too.
            Text(
                text = stringResource(
                    R.string.NewHomeLastOrder,
                    lastOrder.orderCode
                ).uppercase(),
                fontFamily = FontFamilies.get(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )

            // orEmpty turns a null status into an empty string. The Text still composes and the
            // SpaceBetween row keeps its layout.
            Text(
                text = getOrderStatusText(
                    context,
                    lastOrder.orderCode,
                    lastOrder.status
                ).orEmpty().uppercase(),
                fontFamily = FontFamilies.get(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
            )
        }

        // The two padding calls add up: 8dp on each side, 16dp above and 8dp below, and
        // fillMaxWidth then measures inside that horizontal inset.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(top = 16.dp, bottom = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.Left,
        ) {

            Image(
                painter = painterResource(R.drawable.icon_delivery),
                contentDescription = null,
                modifier = Modifier
                    .border(1.dp, Color(0x33000000), CircleShape)
                    .size(52.dp)
                    .padding(12.dp),
            )
            // Each bar has weight(1f), so the two bars split equally whatever width is left after
            // the two 52dp icons and the 108dp image box. The first bar reads firstProgress and
            // the second reads secondProgress.
            LinearProgressIndicator(
                progress = lastOrder.firstProgress,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                color = Color(0xFFEE008E),
                trackColor = Color(0x1AEE008E)
            )
            // The hairline border frames a fixed 108dp square, and the 80dp image is centered
            // inside it.
            Box(
                modifier = Modifier
                    .size(108.dp)
                    .border(BorderStroke(Dp.Hairline, Color(0x33000000))),
                contentAlignment = Alignment.Center
            ) {
                // The state holds the image path as stored, and it is turned into an absolute URL
                // here before loading.
                val url = lastOrder.productImageUrl.toAbsoluteImageUrl()
                RemoteImage(
                    url = url,
                    modifier = Modifier
                        .size(80.dp)
                )
            }
            // This bar mirrors the first one, with end padding instead of start padding and its
            // own colours.
            LinearProgressIndicator(
                progress = lastOrder.secondProgress,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(1f),
                color = Color(0xFF7AC139),
                trackColor = Color(0x4D7AC139)
            )
            Image(
                painter = painterResource(R.drawable.icon_delivery),
                contentDescription = null,
                modifier = Modifier
                    .border(1.dp, Color(0x33000000), CircleShape)
                    .size(52.dp)
                    .padding(12.dp),
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // This row has its own clickable, so a tap here sends ShowFilter and does not
                    // reach the card's OrderOpened handler.
                    uiActionHandler(TabEvent.ShowFilter)
                }
                .padding(vertical = 16.dp),
        ) {
            Text(
                text = stringResource(R.string.NewHomeViewAllOrders).uppercase(),
                fontFamily = FontFamilies.get(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // The arrow is decorative, so it has no content description. The row's text label
            // carries the meaning.
            Icon(
                painter = painterResource(R.drawable.icon_arrow_forward),
                contentDescription = null,
                tint = Color(0x4D3C3C43)
            )
        }

        // The divider closes the card at 1dp and spans the full width inside the column's 16dp
        // horizontal padding.
        Divider(
            color = Color(0x33000000),
            modifier = Modifier
                .fillMaxWidth(),
            thickness = 1.dp,
        )

        // Extra bottom space only in previews
        if(LocalInspectionMode.current){
            // LocalInspectionMode is true only under tooling such as previews, so this spacer
            // never appears at runtime.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
