/*
 * Builds styled text for marketplace reviews and product points. A review line joins the
 * reviewer's name with a bullet and a relative time, which comes from parsing the evaluation date
 * and turning toConvertedDate's difference and unit into a localized plural; that time part is
 * greyed. The points line colors either the word Marketplace or the point count pink.
 */
package telrirel.com.beautycard.main.product.marketplace

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.store.MarketShopEvaluations
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import telrirel.com.beautycard.R
import telrirel.com.beautycard.utils.DateDiffTypes
import telrirel.com.beautycard.utils.toConvertedDate

fun MarketShopEvaluations.Evaluation.buildReviewSpan(context: Context?): SpannableString? {
    if (context == null) return null
    val description = "• ${formatPassedTime(context)}"
    val text = context.getString(
        R.string.SHOPReviewDescription,
        firstName, lastName, description
    )
    // Finds the description inside the localized string, so the grey span covers only the bullet
    // and time, wherever the resource places them.
    val startIndex = text.indexOf(description)
    val result = SpannableString(text).apply {
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#808080"))
        setSpan(
            foregroundColorSpan,
            startIndex,
            startIndex + description.length,
            0
        )
    }
    return result
}

/**
 * Parses the evaluation date with an exact parse-format
 * and formats it as the time passed since then.
 */
fun MarketShopEvaluations.Evaluation.formatPassedTime(context: Context): String? {
    // A missing date returns null.
    val date = date ?: return null

    // The pattern has no zone or fraction. The text is read in the device's default time zone, and
    // parse(String) throws ParseException if the text doesn't match.
    return SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss",
        Locale.getDefault()
    ).parse(date)?.formatTimeAgo(context)
}

fun Date.formatTimeAgo(context: Context): String = with(context.resources) {
    // Destructures the amount and its unit. diff both selects the plural form and fills the
    // number, e.g. diff 1 picks the "one" form.
    return toConvertedDate().let { (diff, calendarType) ->
        when (calendarType) {
            DateDiffTypes.MOMENTS -> {
                getString(R.string.ReviewsDatePlaceholderMoments)
            }
            DateDiffTypes.DAYS -> {
                getQuantityString(R.plurals.ReviewsDatePlaceholderDays, diff, diff)
            }
            DateDiffTypes.MONTHS -> {
                getQuantityString(R.plurals.ReviewsDatePlaceholderMonths, diff, diff)
            }
            DateDiffTypes.YEARS -> {
                getQuantityString(R.plurals.ReviewsDatePlaceholderYears, diff, diff)
            }
        }
    }
}

fun Context.buildPointsSpan(product: Product): SpannableString? {
    // Only an explicit true takes this branch; false or null falls to the points branch.
    if (product.marketplaceProduct == true) {
        val pickupPoints = getString(R.string.PDPMarketPlacePoints)
        val index = pickupPoints.indexOf("Marketplace")
        return SpannableString(pickupPoints).apply {
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@buildPointsSpan, R.color.pink))
            // 11 is the length of "Marketplace", so the span covers exactly that word.
            setSpan(colorSpan, index, index + 11, 0)
        }
    } else {
        // Null points count as 0, and with no positive points no line is returned.
        val points = product.potentialLoyaltyPoints ?: 0
        if (points > 0) {
            val pointsStr = points.toString()

            val pickupPoints = getString(R.string.ProductDetailEarnPoints, pointsStr)
            // E.g. 150 points gives "150", and the span covers those 3 characters at their first
            // occurrence.
            val index = pickupPoints.indexOf(pointsStr)
            return SpannableString(pickupPoints).apply {
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@buildPointsSpan, R.color.pink))
                setSpan(colorSpan, index, index + pointsStr.length, 0)
            }
        } else {
            return null
        }
    }
}
