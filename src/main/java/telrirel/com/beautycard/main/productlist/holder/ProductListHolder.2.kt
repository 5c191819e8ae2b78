package telrirel.com.beautycard.main.productlist.holder

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.asw.consumer2.network.model.product.VariantSwatchType
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.product.variant.VariantSwatchHolder
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.RemoteImage
import telrirel.com.beautycard.widget.fontFamily

@Composable
private fun ProductListColorSwatches(swatches: List<VariantSwatchHolder>, title: String = "") {
    Row(
        Modifier
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Created once inside the Row because weight needs RowScope; every swatch reuses it,
        // giving each a square cell of one weight unit.
        val modifier = remember {
            Modifier
                .weight(1f, fill = true)
                .aspectRatio(1f, matchHeightConstraintsFirst = false)
                .padding(5.dp)
        }
        // Swatches beyond the fourth are not shown.
        swatches.take(4)
            .forEach {
                when(it.type) {
                    VariantSwatchType.HEX_CODE -> {
                        // parseColor throws on malformed or unknown colour strings; gray keeps the
                        // rest of the row drawing.
                        val color = try {
                            Color(android.graphics.Color.parseColor(it.value))
                        } catch (e: Throwable) {
                            Color.Gray
                        }
                        ProductDetailColorSwatch(modifier = modifier, color = color)
                    }
                    VariantSwatchType.MEDIA_URL -> {
                        val url = it.value
                        ProductDetailMediaSwatch(modifier = modifier, url = url)
                    }
                    else -> {
                    }
                }
            }

        // Keeps the row at four swatch slots when fewer swatches are shown
        if (swatches.size < 4) {
            // With two swatches this spacer takes weight 2, so each swatch stays one fifth of the
            // row width.
            Spacer(modifier = Modifier.weight((4 - swatches.size).toFloat(), fill = true))
        }

        // The title only appears when all four slots are filled; otherwise the fifth slot is an
        // empty spacer of the same weight.
        if (title.isNotEmpty() && swatches.isNotEmpty() && swatches.size >= 4) {
            Text(
                title,
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(start = 4.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.End
                )
            )
        } else {
            Spacer(modifier = Modifier.weight(1f, fill = true))
        }
    }
}

@Composable
private fun ProductDetailColorSwatch(modifier: Modifier, color: Color) {
    // Border and background use the same 1dp shape so the fill stays within the border corners.
    Box(
        modifier = modifier.border(
            0.5.dp,
            Color.Black.copy(alpha = 0.20f),
            shape = RoundedCornerShape(1.dp)
        ).background(color = color, shape = RoundedCornerShape(1.dp))
    )
}

@Composable
private fun ProductDetailMediaSwatch(modifier: Modifier, url: String) {
    Box(
        modifier = modifier.border(
            0.5.dp,
            Color.Black.copy(alpha = 0.20f),
            shape = RoundedCornerShape(1.dp)
        )
    ) {
        RemoteImage(
            url = url.toAbsoluteImageUrl(),
            modifier = Modifier.fillMaxSize(),
            placeholder = R.drawable.product_img_placeholder
        )
    }
}
