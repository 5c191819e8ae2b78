/*
 * Turns a past date into the largest whole calendar unit elapsed until now, and decides from a
 * store's weekly opening hours whether the store is open at this moment. toConvertedDate compares
 * the date with the current time through Joda-Time period counts. getStoreOpeningType picks
 * today's entry from the opening list, builds today's opening and closing instants on a Calendar
 * and tests the current instant against them. Any missing piece of the hours data yields
 * UNDEFINED.
 */
package telrirel.com.beautycard.utils

import com.gartetra.asw.consumer2.network.model.store.StoreStock
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Months
import org.joda.time.Years

/**
 * Years are tested first, then months, then days, so the largest unit with a positive count wins:
 * a date 400 days back gives (1, YEARS), and one 45 days back gives (1, MONTHS). A date less than
 * a day old, or a future date where all counts are negative, gives (0, MOMENTS).
 */
fun Date.toConvertedDate(): ConvertedDate {
    val firstDate = DateTime(this)
    val secondDate: DateTime = DateTime(Date())
    val years = Years.yearsBetween(firstDate, secondDate)
    val months = Months.monthsBetween(firstDate, secondDate)
    val days = Days.daysBetween(firstDate, secondDate)

    return when {
        years.years > 0 -> ConvertedDate(years.years, DateDiffTypes.YEARS)
        months.months > 0 -> ConvertedDate(months.months, DateDiffTypes.MONTHS)
        days.days > 0 -> ConvertedDate(days.days, DateDiffTypes.DAYS)
        else -> ConvertedDate(0, DateDiffTypes.MOMENTS)
    }
}

fun StoreStock.getStoreOpeningType(): StoreStockOpeningType = this.openingHours?.let {
    if (it.openingHoursDefined == true) {
        Calendar.getInstance().run {
            // Calendar numbers Sunday as 1, so the days are remapped to a Monday-first index from
            // 0 to 6 into weekDayOpeningList.
            val dayOfWeek = when (this.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> 0
                Calendar.TUESDAY -> 1
                Calendar.WEDNESDAY -> 2
                Calendar.THURSDAY -> 3
                Calendar.FRIDAY -> 4
                Calendar.SATURDAY -> 5
                Calendar.SUNDAY -> 6
                else -> return StoreStockOpeningType.UNDEFINED
            }
            it.weekDayOpeningList?.get(dayOfWeek)?.let { onlyDay ->
                val currentDate = DateTime(DateTimeZone.forID("Europe/London")).toDate()
                val openingTime = onlyDay.openingTime
                val closingTime = onlyDay.closingTime
                if (openingTime != null && closingTime != null) {
                    if (openingTime.hour != null && closingTime.hour != null && openingTime.minute != null && closingTime.minute != null) {
                        // The same Calendar, holding today's date, is set first to the opening
                        // time and read, then to the closing time, so startDate must be taken
                        // before the second set.
                        this.set(Calendar.HOUR_OF_DAY, openingTime.hour!!)
                        this.set(Calendar.MINUTE, openingTime.minute!!)
                        this.set(Calendar.SECOND, 0)
                        val startDate = this.time

                        this.set(Calendar.HOUR_OF_DAY, closingTime.hour!!)
                        this.set(Calendar.MINUTE, closingTime.minute!!)
                        this.set(Calendar.SECOND, 0)
                        val closeDate = this.time
                        // The store is open only strictly between the two instants. The exact
                        // opening or closing instant counts as CLOSED, and a closing time earlier
                        // than the opening time leaves no window, so the result is CLOSED.
                        if (!(currentDate.before(closeDate) && currentDate.after(startDate))) {
                            StoreStockOpeningType.CLOSED
                        } else {
                            StoreStockOpeningType.OPEN
                        }
                    } else {
                        StoreStockOpeningType.UNDEFINED
                    }
                } else {
                    StoreStockOpeningType.UNDEFINED
                }
            } ?: StoreStockOpeningType.UNDEFINED
        }
    } else {
        StoreStockOpeningType.UNDEFINED
    }
} ?: StoreStockOpeningType.UNDEFINED
