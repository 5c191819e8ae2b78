/*
 * Renders one product as a white tile: a 120dp thumbnail above the product name, centered in a
 * column. The thumbnail URL is made absolute before loading. The same placeholder image appears
 * while it loads and when loading fails.
 */
package telrirel.com.beautycard.main.reward.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import telrirel.com.beautycard.R
import telrirel.com.beautycard.entities.product.Product
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.RemoteImage

@Composable
fun RewardProductItem(
    product: Product,
    modifier: Modifier
) {
    // The background is applied before the padding, so the white fill also covers the 8dp and 16dp
    // padding around the content.
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RemoteImage(
            url = product.thumbnailUrl.toAbsoluteImageUrl(),
            modifier = Modifier
                .size(120.dp),
            placeholderResId = R.drawable.product_img_placeholder,
            errorResId = R.drawable.product_img_placeholder
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Setting minLines and maxLines both to 4 pads short names to four lines and ends longer
        // ones with an ellipsis, so tiles placed side by side keep one height.
        Text(
            text = product.name,
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            minLines = 4,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
