/*
 * Turns the formattedHour string of a store's opening or closing time into a Date, or into
 * reformatted text, through the shared parseDate and formatDate helpers; a null anywhere yields
 * null.
 */
package telrirel.com.beautycard.app.modelext

import com.gartetra.asw.consumer2.network.model.store.Time
import com.gartetra.asw.consumer2.network.model.store.WeekdayOpening
import com.gartetra.ui.extensions.formatDate
import com.gartetra.ui.extensions.parseDate
import java.util.Date

fun WeekdayOpening.getOpeningDate(): Date? = openingTime?.formattedHour?.parseDate("")

fun WeekdayOpening.getClosingDate(): Date? = closingTime?.formattedHour?.parseDate("")

fun Time.formatTime(): String? = formattedHour?.parseDate("")?.formatDate("")
