/*
 * Four constants, YEARS through MOMENTS, with no fields or behavior of their own.
 */
package telrirel.com.beautycard.utils

enum class DateDiffTypes {
    YEARS,
    MONTHS,
    DAYS,
    MOMENTS;
}
