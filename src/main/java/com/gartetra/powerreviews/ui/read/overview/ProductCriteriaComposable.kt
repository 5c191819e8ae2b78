/*
 * Lays out a bold heading, then each rollup property in list order: its name, then one row per
 * value with the label and a thin bar, each taking half the row's width. A bar's fill is that
 * value's count divided by the sum of all counts of the same property, so the bars of one property
 * add up to one full bar.
 */
package com.gartetra.powerreviews.ui.read.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.powerreviews.R
import com.gartetra.powerreviews.network.model.product.rollup.ProductRollupProperty
import com.gartetra.powerreviews.utils.RalewayFonts

/**
 * The rated criteria of the rollup: per property its name, and per value its label with a bar of
 * its share of the property's answers.
 */
@Composable
fun ProductCriteriaComposable(
    modifier: Modifier,
    criteria: List<ProductRollupProperty>,
    textColor: Color,
    recommendedColor: Color,
    trackColor: Color = colorResource(id = R.color.PowerReviewTrackColor),
) {
    // The start padding is added to the caller's modifier, after whatever it already holds.
    Column(
        modifier = modifier.padding(start = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(id = R.string.power_reviews_pdp_product_criteria),
            color = textColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = RalewayFonts.ralewayFontFamily
        )
        criteria.forEach { property ->
            val values = property.values.orEmpty()
            // Summed once per property: counts of 6, 3 and 1 give a total of 10 and bars of 0.6,
            // 0.3 and 0.1.
            val total = values.sumOf { it.count }
            Text(
                text = property.fullName ?: property.name ?: "",
                modifier = Modifier.padding(top = 12.dp),
                color = textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = RalewayFonts.ralewayFontFamily
            )
            values.forEach { value ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = value.label,
                        modifier = Modifier.weight(1f),
                        color = textColor,
                        fontSize = 11.sp,
                        fontFamily = RalewayFonts.ralewayFontFamily
                    )
                    // A total of zero, as when every count is zero, gives empty bars instead of
                    // 0f/0, which is NaN.
                    LinearProgressIndicator(
                        progress = if (total > 0) value.count.toFloat() / total else 0f,
                        modifier = Modifier
                            .height(3.dp)
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                        color = recommendedColor,
                        trackColor = trackColor,
                    )
                }
            }
        }
    }
}
