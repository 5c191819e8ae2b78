/*
 * Pairs an elapsed amount with the calendar unit it is counted in.
 */
package telrirel.com.beautycard.utils

data class ConvertedDate(val diff: Int, val calendarType: DateDiffTypes)
