/*
 * Two square 103dp tiles for a free-samples area: one prompts adding a sample, the other shows a
 * product's image. FreeSampleAddItem draws a faint dashed outline on a Canvas behind a centred add
 * icon and calls onClick when tapped. FreeSampleItem puts the product image in a white,
 * flat-cornered, elevated card and passes the product code to onCodeClick when tapped. The two
 * tiles share no state.
 */
package telrirel.com.beautycard.main.cart.holder

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gartetra.asw.consumer2.network.model.product.Product
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.RemoteImage

@Composable
fun FreeSampleAddItem(
    modifier: Modifier,
    onClick: () -> Unit = {},
) {
    // Remembered so the dash path effect is built once rather than on every recomposition; widths
    // are in pixels, so dashes are 10px on and 15px off with a 1px line.
    val stroke = remember {
        Stroke(
            width = 1f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 15f), phase = 0f)
        )
    }
    Box(modifier = modifier
        .size(103.dp)
        .clickable { onClick() }, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(103.dp), ) {
            // With no corner radius given, the rectangle has square corners and covers the whole
            // canvas; 0.2 alpha black gives a faint grey outline.
            drawRoundRect(Color.Black.copy(alpha = 0.2f), style = stroke)
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = "Add icon",
            modifier = Modifier.size(28.dp)
        )
    }

}

@Composable
fun FreeSampleItem(
    modifier: Modifier,
    product: Product,
    onCodeClick: (String) -> Unit = {},
) {
    Card(
        modifier = modifier
            .size(103.dp)
            .clickable {
                // A null code is sent as an empty string, so the callback must treat "" as no
                // code.
                onCodeClick(product.code ?: "")
            },
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(0.dp)), contentAlignment = Alignment.Center
        ) {
            // An 87dp image inside the 103dp card leaves an 8dp margin on each side; the same
            // placeholder drawable fills both the placeholder and error slots.
            RemoteImage(
                url = product.getPrimaryOrThumbnailUrl().toAbsoluteImageUrl(),
                modifier = Modifier.size(87.dp),
                placeholderResId = R.drawable.product_img_placeholder,
                errorResId = R.drawable.product_img_placeholder,
            )
        }
    }
}
