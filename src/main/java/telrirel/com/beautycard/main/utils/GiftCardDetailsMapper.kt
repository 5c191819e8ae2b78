/*
 * Turns gift-card configuration entries into three formatted resource strings keyed by
 * recipientEmail, sendDate and message. Only entries whose configurator type is EGIFTCARD are
 * read. The delivery date entry also pulls in the delivery time entry, parses both as GMT, and
 * shows the result in the device time zone and hour format. A missing value goes into its resource
 * string as empty text.
 */
package telrirel.com.beautycard.main.utils

import android.content.Context
import android.text.format.DateFormat
import com.gartetra.asw.consumer2.network.model.order.ConfigurationInfo
import telrirel.com.beautycard.R
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object GiftCardDetailsMapper {
    fun buildGiftCardDetails(
        context: Context,
        configurationInfo: List<ConfigurationInfo>,
    ): Map<String, String> {
        var message = ""
        var sendDate = ""
        var recipientEmail = ""
        val giftCardConfig = configurationInfo.filter { it.configuratorType == "EGIFTCARD" }

        // If a label repeats, later entries overwrite earlier ones.
        giftCardConfig.forEach {
            when(it.configurationLabel) {
                "message" -> {
                    message = it.configurationValue ?: ""
                }

                "deliveryDate" -> {
                    val dateNow = Date(System.currentTimeMillis())
                    // The time comes from the filtered list as a whole, so it may come before or
                    // after the date entry.
                    val deliveryTime = giftCardConfig.find {
                        it.configurationLabel == "deliveryTime"
                    }?.configurationValue ?: ""

                    val sdf = SimpleDateFormat("dd/MM/yy, hh:mm a", Locale.getDefault())
                    sdf.timeZone = TimeZone.getTimeZone("GMT")
                    // If the combined date and time text does not parse, the entry is skipped and
                    // sendDate stays empty.
                    val date = sdf.parse("${it.configurationValue ?: ""}, $deliveryTime", ParsePosition(0)) ?: return@forEach
                    // The device's 24-hour setting chooses between the two output patterns.
                    val is24HoursFormat = DateFormat.is24HourFormat(context)
                    val dateOutputFormat = SimpleDateFormat(
                        if (is24HoursFormat) "dd/MM/yyyy, HH:mm" else "dd/MM/yyyy, hh:mm a",
                        Locale.getDefault()
                    )
                    dateOutputFormat.timeZone = TimeZone.getDefault()
                    // A moment at or before now is shown as "Now"; later ones are uppercased, so
                    // am/pm markers appear in capitals.
                    sendDate = if (date.time <= dateNow.time) "Now" else dateOutputFormat.format(date).uppercase()
                }

                "recipientEmail" -> {
                    recipientEmail = it.configurationValue ?: ""
                }
            }
        }

        return mapOf(
            "recipientEmail" to context.getString(R.string.GiftCardRecipientEmail, recipientEmail),
            "sendDate" to context.getString(R.string.GiftCardSend, sendDate),
            "message" to context.getString(R.string.GiftCardMessage, message)
        )
    }
}
