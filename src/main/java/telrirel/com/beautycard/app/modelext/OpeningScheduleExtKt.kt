/*
 * Checks that a store schedule has formatted opening and closing hours for every listed weekday.
 */
package telrirel.com.beautycard.app.modelext

import com.gartetra.asw.consumer2.network.model.store.OpeningSchedule

fun OpeningSchedule.hasValidOpeningHours() = weekDayOpeningList?.let {
    it.all { day ->
        day.openingTime?.formattedHour != null && day.closingTime?.formattedHour != null
    }
} ?: false
