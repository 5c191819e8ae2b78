/*
 * Converts a wishlist entry's addedDate timestamp into a localized "added on" label that shows the
 * date as day/month/year, and returns the raw text when it cannot be parsed.
 */
package telrirel.com.beautycard.app.modelext

import android.content.Context
import com.gartetra.asw.consumer2.network.model.wishlist.WishListEntry
import telrirel.com.beautycard.R
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

fun WishListEntry.getAddedOnText(context: Context): String {
    val stringDate = addedDate ?: ""
    val oldFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    val newFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    // The ParsePosition overload returns null on failure instead of throwing, which routes bad
    // input to the raw-text branch.
    val oldFormatDate = oldFormat.parse(stringDate, ParsePosition(0))
    return if (oldFormatDate == null) {
        stringDate
    } else {
        val newFormatDate = newFormat.format(oldFormatDate)
        String.format(context.getString(R.string.WishlistAddedOn), newFormatDate)
    }
}
