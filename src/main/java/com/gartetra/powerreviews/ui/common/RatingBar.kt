/*
 * Draws a horizontal row of star icons to show or pick a rating. InteractiveRatingBar draws whole
 * stars as icon buttons and reports the value of the star that was tapped. RatingBar draws a
 * ClippedPainter star over each slot so that a fractional rating can show part of a star. Both
 * treat unfilled slots the same way: with showEmptyStars they use the empty icon at full opacity,
 * and otherwise they use the filled icon at half opacity.
 */
package com.gartetra.powerreviews.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gartetra.powerreviews.PowerReviewDrawableIds
import com.gartetra.powerreviews.utils.ClippedPainter

@Composable
fun InteractiveRatingBar(
    rating: Int,
    modifier: Modifier = Modifier,
    numStars: Int = 5,
    starSize: Dp = 16.dp,
    selectedColor: Color = Color.Unspecified,
    unselectedColor: Color = Color.Unspecified,
    showEmptyStars: Boolean = false,
    spacing: Dp = 2.dp,
    onClick: (rating: Int) -> Unit
) {
    // Kotlin's check throws IllegalStateException when numStars is zero or negative, before any
    // star is composed.
    check(numStars > 0) { "The number of stars must be > 0" }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(numStars) { index ->
            val starValue = index + 1
            // isSelected only picks the tint, so with rating 3 and five stars, stars 1 to 3 get
            // selectedColor and stars 4 and 5 get unselectedColor.
            val isSelected = starValue <= rating
            val iconId = if (starValue > rating && showEmptyStars) {
                PowerReviewDrawableIds.icon_star_empty
            } else {
                PowerReviewDrawableIds.icon_star_rating
            }

            // Stars above the rating are dimmed only when the filled icon stands in for them,
            // because the empty icon is shown at full opacity.
            val alpha = if (starValue <= rating || showEmptyStars) {
                1f
            } else {
                0.5f
            }

            Box {
                // Each button reports its own 1-based value, so tapping the third star passes 3 to
                // onClick whatever the current rating is.
                IconButton(
                    onClick = { onClick(starValue) },
                    modifier = Modifier
                        .size(starSize)
                        .alpha(alpha)
                ) {
                    Icon(
                        painter = painterResource(id = iconId),
                        contentDescription = "",
                        tint = if (isSelected) selectedColor else unselectedColor
                    )
                }
            }
        }
    }
}

@Composable
fun RatingBar(
    rating: Float,
    modifier: Modifier = Modifier,
    numStars: Int = 5,
    starSize: Dp = 16.dp,
    activeColor: Color = Color.Unspecified,
    inactiveColor: Color = Color.Unspecified,
    showEmptyStars: Boolean = false,
    spacing: Dp = 2.dp,
) {
    check(numStars > 0) { "The number of stars must be > 0" }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        for (i in 1..numStars) {
            val ratingValue = i.toFloat()

            Box {
                // A background star is drawn only for slots the rating does not fully reach, so
                // with rating 3.4, slots 4 and 5 get one and slot 3 does not.
                if (ratingValue > rating) {
                    val alpha = if (showEmptyStars) 1f else 0.5f

                    val iconId = if (showEmptyStars) {
                        PowerReviewDrawableIds.icon_star_empty
                    } else {
                        PowerReviewDrawableIds.icon_star_rating
                    }

                    Icon(
                        painter = painterResource(id = iconId),
                        contentDescription = "",
                        modifier = Modifier
                            .size(starSize)
                            .alpha(alpha),
                        tint = inactiveColor
                    )
                }

                // Fraction of this star covered by the rating, drawn over the background star
                val clippedFraction = (1f - (ratingValue - rating)).coerceAtMost(1f)

                // With rating 3.4, slot 4 gets a fraction of 0.4 and slot 2 gets 2.4, which is
                // capped to 1. Slot 5 gets -0.6, because the value has no lower bound here.
                Icon(
                    painter = ClippedPainter(
                        srcPainter = painterResource(id = PowerReviewDrawableIds.icon_star_rating),
                        clipFraction = clippedFraction
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(starSize),
                    tint = activeColor
                )
            }
        }
    }
}
