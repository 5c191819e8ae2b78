/*
 * Chains a Material date picker into a time picker and reports the chosen moment as a formatted
 * date string and time string. showDatePicker offers days from today to under a year ahead.
 * Confirming a day opens showTimePicker with the picked day's UTC-midnight millis, and confirming
 * the time runs onTimePicked. onTimePicked stores the result in selectedTimeMillis and passes both
 * formatted strings to onDateTimeSelected. The public getters read that shared field, so they
 * reflect the last confirmed pick.
 */
package com.gartetra.utils

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.gartetra.form.ext.toCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CalendarActionUtils(
    private val context: Context,
    private val selectedDate: String?,
    private val onDateTimeSelected: (formattedDate: String, formattedTime: String) -> Unit
) {

    /**
     * Stays 0 until a time is confirmed, so until then the getters format the epoch instant in the
     * local zone.
     */
    private var selectedTimeMillis: Long = 0L
    private var isPm: Boolean = false

    fun getFormattedDate(): String =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(selectedTimeMillis))

    /**
     * Follows the device's 24-hour setting: 15:00 shows as "15:00", or as "03:00 PM" on a 12-hour
     * device, with the marker uppercased whatever case the locale gives.
     */
    fun getFormattedTime(): String =
        if (DateFormat.is24HourFormat(context)) {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(selectedTimeMillis))
        } else {
            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(selectedTimeMillis))
                .uppercase(Locale.ROOT)
        }

    fun showDatePicker(fragmentManager: androidx.fragment.app.FragmentManager) {
        val oneYearLater = Calendar.getInstance().apply {
            set(
                Calendar.YEAR, get(Calendar.YEAR) + 1
            )
        }

        // allOf accepts a day only if every validator passes, so the selectable window is bounded
        // on both sides.
        val listValidators =
            listOf(DateValidatorPointForward.now(), DateValidatorPointBackward.before(oneYearLater.timeInMillis))
        val validator =
            CompositeDateValidator.allOf(listValidators)

        val constraints = CalendarConstraints.Builder()
            .setValidator(validator)

        val datePicker = MaterialDatePicker.Builder
            .datePicker()
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraints.build())
            .build()

        // The selection arrives as the UTC-midnight milliseconds of the picked day.
        datePicker.addOnPositiveButtonClickListener { time ->
            showTimePicker(fragmentManager, time)
        }

        datePicker.show(fragmentManager, "datePicker")
    }

    fun showTimePicker(fragmentManager: androidx.fragment.app.FragmentManager, timeMillis: Long) {
        val date = Date(timeMillis)
        val now = Date(System.currentTimeMillis())
        // The picker gives the chosen day at midnight UTC; that day is kept in the local calendar.
        val utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = timeMillis }
        // For a user at UTC-3 who picks 10 March, the millis fall on 9 March at 21:00 local time;
        // reading the UTC fields restores day 10.
        val calendar = date.toCalendar().apply {
            set(utcDay.get(Calendar.YEAR), utcDay.get(Calendar.MONTH), utcDay.get(Calendar.DAY_OF_MONTH))
        }
        // The clock opens at the current hour with minute 0, in the format that matches the device
        // setting.
        val currentHour = now.toCalendar().get(Calendar.HOUR_OF_DAY)

        val timePickerDialog = MaterialTimePicker.Builder()
            .setTimeFormat(if (DateFormat.is24HourFormat(context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(currentHour)
            .setMinute(0)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .build()

        timePickerDialog.addOnPositiveButtonClickListener { view -> onTimePicked(calendar, timePickerDialog, view) }
        timePickerDialog.show(fragmentManager, "timePicker")
    }

    private fun onTimePicked(
        calendar: Calendar,
        timePickerDialog: MaterialTimePicker,
        view: View
    ) {
        // Minute, second and millisecond are set to zero, so the stored time lands on the hour of
        // the picked day; a pick of 14:35 is stored as 14:00.
        calendar.set(Calendar.HOUR_OF_DAY, timePickerDialog.hour)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        isPm = timePickerDialog.hour > 12
        selectedTimeMillis = calendar.timeInMillis

        onDateTimeSelected(getFormattedDate(), getFormattedTime())
    }
}
