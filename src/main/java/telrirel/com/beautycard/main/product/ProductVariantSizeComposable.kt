/*
 * Draws one selectable size tile for a variant, with the category name above the formatted price.
 * The isSelected and isUnavailable flags choose the colours. A selected tile has an accent fill
 * and white text. An unavailable tile has a grey border and grey text. Any other tile is white
 * with accent border and text. Tapping a tile that is not selected passes the variant option code
 * to onSelect, or an empty string when that code is missing.
 */
package telrirel.com.beautycard.main.product

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartetra.asw.consumer2.network.model.product.VariantMatrix

import telrirel.com.beautycard.R
import telrirel.com.beautycard.widget.appFontFamily

@Composable
fun ProductVariantSizeComposable(
    modifier: Modifier = Modifier,
    variant: VariantMatrix,
    isSelected: Boolean,
    isUnavailable: Boolean,
    onSelect: (String) -> Unit
) {
    // isSelected is checked first, so a tile that is both selected and unavailable still draws
    // with the accent border.
    val borderColor = when {
        isSelected -> colorResource(id = R.color.colorAccent)
        isUnavailable -> colorResource(id = R.color.variantUnselectedColor)
        else -> colorResource(id = R.color.colorAccent)
    }
    
    val textColor = when {
        isSelected -> Color.White
        isUnavailable -> colorResource(id = R.color.variantUnselectedColor)
        else -> colorResource(id = R.color.colorAccent)
    }
    
    // Availability does not change the fill; only selection does.
    val backgroundColor = when {
        isSelected -> colorResource(id = R.color.colorAccent)
        else -> Color.White
    }
    
    // clip comes after background and before clickable and border, so the click ripple and later
    // drawing stay inside the same 8.dp rounded shape.
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                // Selecting the already selected variant does nothing
                if (!isSelected) {
                    // Only isSelected blocks the callback here, so an unavailable tile still
                    // reports its code when tapped.
                    onSelect(variant.variantOption?.code ?: "")
                }
            }
            .border(
                width = 2.dp,
                color = borderColor,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Both texts fill the column width and centre their text, so they stay centred at any tile
        // width; the top padding sits on the name and the bottom padding on the price.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Size/Category value
            Text(
                text = variant.variantValueCategory?.name ?: "",
                style = TextStyle(
                    fontFamily = appFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 17.sp,
                    color = textColor,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier
                    .padding(start = 8.dp, top = 6.dp, end = 8.dp)
                    .fillMaxWidth()
            )
            
            // Price
            Text(
                text = variant.variantOption?.priceData?.formattedValue ?: "",
                style = TextStyle(
                    fontFamily = appFontFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = 15.sp,
                    color = textColor,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 6.dp)
                    .fillMaxWidth()
            )
        }
    }
}
