/*
 * Derives display values for order entries, order details, orders and consignments: gift options,
 * stock state, a delivery summary, status labels, a creation date and promotional savings text.
 * Every status label goes through getOrderStatusText, which looks up a string resource by name and
 * turns any lookup failure into a logged null. A null Context makes the context-taking label
 * helpers return null, and makes the delivery summary skip its marketplace text.
 */
package telrirel.com.beautycard.app.modelext

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.gartetra.asw.consumer2.network.DateConverter
import com.gartetra.asw.consumer2.network.model.order.Consignment
import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.model.order.OrderDetail
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.product.StockLevelStatus
import telrirel.com.beautycard.R
import telrirel.com.beautycard.utils.CustomTypefaceSpan
import telrirel.com.beautycard.utils.StringResources
import java.text.ParseException

val OrderEntry.hasGiftWrap: Boolean
    get() = giftOptions?.find { it.giftOptionType == "GIFT_WRAP" }?.let { true } ?: false

fun OrderEntry?.hasGiftOptions(): Boolean {
    this?.configurationInfos?.let {
        return it.any { conf -> conf.configuratorType == "GIFTOPTIONS" }
    }
    return false
}

fun OrderEntry?.getGiftOptionsPrice(): String? {
    return this?.giftOptionsTotal?.optionsTotalPrice?.formattedValue
}

fun OrderEntry.hasGiftOptionMessage(code: String?): Boolean {
    // A null code matches the first option whose code is also null.
    if (giftOptions?.find { it.code == code }?.giftOptionMessageEnabled == true) {
        return true
    }
    return false
}

fun OrderEntry.isOutOfStock(): Boolean {
    // Counts as out of stock either by status or by a level of exactly 0; null stockData gives
    // false.
    return stockData?.stockLevelStatus == StockLevelStatus.OUT_OF_STOCK || stockData?.stockLevel == 0L
}

fun OrderDetail.getDeliveryMethodSummary(context: Context?): String {
    val marketplaceDetails =
        if (hasMarketplaceEntries == true && context != null) context.getString(
            R.string.OrderSummaryDeliveryMethodMarketplace
        ) else null
    // For example, "Standard" plus marketplace text gives "Standard /\n<text>". A missing part
    // drops the separator, and both missing give an empty string.
    return listOfNotNull(deliveryMode?.name, marketplaceDetails).joinToString(" /\n")
}

fun getOrderStatusText(context: Context, code: String?, statusCode: String?): String? {
    // A null statusCode produces the key "OrderStatus.null".
    val statusKey = "OrderStatus.$statusCode"
    return try {
        StringResources.getStringByName(context, statusKey)
    } catch (e: Exception) {
        // The code argument only labels this log line.
        Log.e("OrderStatus", "Can't find $statusKey string for order $code")
        null
    }
}

fun Consignment.getConsignmentStatusText(context: Context?): String? {
    context?.let {
        // The literal "consignment" stands in for an order code in the log.
        return getOrderStatusText(it, "consignment", this.status)
    }
    return null
}

fun Order.getOrderStatusLabel(context: Context?): String? {
    context?.let {
        return getOrderStatusText(it, this.code, this.status?.name)
    }
    return null
}

fun OrderDetail.getOrderDetailStatusLabel(context: Context?): String? {
    context?.let {
        return getOrderStatusText(it, this.code, this.status?.name)
    }
    return null
}

fun OrderDetail.formatCreatedDate(): String? {
    return created?.let {
        // Blank dates return null before parsing, and parse failures also give null.
        if (it.isBlank()) {
            return null
        }
        try {
            DateConverter.reformatDate(it)
        } catch (e: ParseException) {
            null
        }
    }
}

fun OrderDetail.getPromotionalSavingsText(context: Context): SpannableString =
    if (hasMarketplaceEntries == true) {
        val text = context.getString(R.string.OrderSummaryPromotionalSavingsWithMarketplace)
        val spannableString = SpannableString(text)
        val face = ResourcesCompat.getFont(context, R.font.sfui_display_regular)
        face?.let {
            val customTypefaceSpan = CustomTypefaceSpan(null, face)
            // Styles from the first line break to the end, so only the text after the first line
            // uses the regular face. If the font fails to load, the text stays unstyled.
            spannableString.setSpan(customTypefaceSpan, spannableString.indexOf("\n"), spannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        spannableString
    } else {
        SpannableString(context.getString(R.string.OrderSummaryPromotionalSavings))
    }
