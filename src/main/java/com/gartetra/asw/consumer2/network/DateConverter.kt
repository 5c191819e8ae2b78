/*
 * Turns a year-month-day date string into day-month-year order, reading and writing it in the
 * default time zone.
 */
package com.gartetra.asw.consumer2.network

import java.text.SimpleDateFormat
import java.util.TimeZone

object DateConverter {
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd").apply {
        timeZone = TimeZone.getDefault()
    }

    private val displayFormat = SimpleDateFormat("dd-MM-yyyy").apply {
        timeZone = TimeZone.getDefault()
    }

    fun reformatDate(date: String?): String? {
        // A null input gives null. Text that doesn't parse makes parse throw ParseException rather
        // than return null.
        return date?.let {
            isoFormat.parse(it)?.let {
                displayFormat.format(it)
            }
        }
    }
}
