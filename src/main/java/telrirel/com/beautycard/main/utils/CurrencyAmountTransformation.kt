/*
 * Shows a raw string of digits, read as an amount whose last digits are decimals, as a
 * GBP-prefixed amount in a Compose text field while the stored text stays unchanged. filter splits
 * the input into grouped integer digits and a fixed count of padded decimals. It then picks one of
 * two offset mappings: one pins the cursor to the end, and the other steps over the symbol and the
 * separators. formatAmount repeats the same split with two decimals and no symbol.
 */
package telrirel.com.beautycard.main.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat
import java.util.Currency

class CurrencyAmountTransformation(
    private val fixedCursorAtTheEnd: Boolean = true,
    private val numberOfDecimals: Int = 2
) : VisualTransformation {

    /**
     * Default-locale separators and zero digit, read once when the transformation is created.
     */
    private val formatSymbols = DecimalFormat().decimalFormatSymbols

    override fun filter(text: AnnotatedString): TransformedText {

        val groupingSeparator = formatSymbols.groupingSeparator
        val decimalSeparator = formatSymbols.decimalSeparator
        val zeroDigit = formatSymbols.zeroDigit
        // The symbol text follows the default locale, so its length can vary, which
        // DecimalOffsetMapping has to absorb.
        val currencySymbol = Currency.getInstance("GBP").symbol

        val inputValue = text.text

        // With a comma separator, "1234567" drops to "12345", reverses to "54321", chunks to "543"
        // and "21", joins to "543,21" and reverses to "12,345"; input of numberOfDecimals digits
        // or fewer yields the zero digit.
        val integerPart = inputValue
            .dropLast(numberOfDecimals)
            .reversed() //group starting from the least significant digit
            .chunked(3) //separator every 3 chars: thousand decimals
            .joinToString(groupingSeparator.toString()) //joining with the grouping separator
            .reversed() //restore the original order
            .ifEmpty { zeroDigit.toString() }

        //decimal part -> takes the last numberOfDecimals digits, padded with zeros
        var decimalPart = inputValue.takeLast(numberOfDecimals)
        // Short input is left-padded, e.g. "5" becomes "05", so it displays as 0.05.
        if (decimalPart.length != numberOfDecimals) {
            decimalPart = zeroDigit.toString()
                .repeat(numberOfDecimals - decimalPart.length) + decimalPart
        }

        // E.g. "123456" becomes £1,234.56 with a comma and a dot as separators.
        val result = currencySymbol + integerPart + decimalSeparator + decimalPart
        val annotatedString = AnnotatedString(
            text = result,
            spanStyles = text.spanStyles,
            paragraphStyles = text.paragraphStyles
        )

        val offsetMapping = if (fixedCursorAtTheEnd) {
            FixedLengthOffsetMapping(
                contentLength = inputValue.length,
                formattedContentLength = result.length
            )
        } else {
            DecimalOffsetMapping(
                unmaskedText = text.toString(),
                maskedText = annotatedString.toString(),
                decimalDigits = numberOfDecimals,
            )
        }

        return TransformedText(
            text = annotatedString,
            offsetMapping = offsetMapping
        )
    }

    class FixedLengthOffsetMapping(
        private val contentLength: Int,
        private val formattedContentLength: Int,
    ) : OffsetMapping {
        /**
         * Every offset maps to the end of the other text, so taps and selections always land after
         * the last character.
         */
        override fun originalToTransformed(offset: Int): Int = formattedContentLength
        override fun transformedToOriginal(offset: Int): Int = contentLength
    }

    class DecimalOffsetMapping(
        private val unmaskedText: String,
        private val maskedText: String,
        private val decimalDigits: Int
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // When every typed digit is a decimal, positions count back from the end; e.g. "5"
            // shown as "£0.05" maps offset 1 to 5 and offset 0 to 4.
            if (unmaskedText.length <= decimalDigits) {
                // short input: position is measured from the end of the masked text
                return maskedText.length - (unmaskedText.length - offset)
            }

            // Otherwise the symbol and separators ahead of that digit are added; e.g. "12345"
            // shown as "£123.45" maps offset 3 to 2 + 3 = 5, just before the "4".
            return countNonDigitsBefore(offset, maskedText) + offset
        }

        // counts the non digit chars preceding the digit at the given offset
        fun countNonDigitsBefore(offset: Int, maskedText: String): Int {
            var digitsCount = 0
            var nonDigitsCount = 0

            // Returns once the digit count passes offset; an offset at or beyond the last digit
            // gets every non-digit in the text.
            for (char in maskedText) {
                if (!char.isDigit()) {
                    nonDigitsCount++
                } else if (++digitsCount > offset) {
                    return nonDigitsCount
                }
            }
            return nonDigitsCount
        }

        override fun transformedToOriginal(offset: Int): Int {
            if (unmaskedText.length <= decimalDigits) {
                // Reverses the short-input case, clamped at 0 so taps on the symbol or the padded
                // zeros map to the start.
                return maxOf(unmaskedText.length - (maskedText.length - offset), 0)
            }

            // Removes the non-digits in front of the offset; e.g. offset 5 in "£123.45" minus 2
            // gives 3.
            return offset - maskedText.take(offset).count { !it.isDigit() }
        }
    }

    companion object {

        /**
         * Reads the locale separators on each call; e.g. "5" gives 0.05 and "123456" gives
         * 1,234.56 with comma and dot separators.
         */
        fun formatAmount(amount: String): String {
            val formatSymbols = DecimalFormat().decimalFormatSymbols

            val groupingSeparator = formatSymbols.groupingSeparator
            val decimalSeparator = formatSymbols.decimalSeparator
            val zeroDigit = formatSymbols.zeroDigit

            val numberOfDecimals = 2

            val integerPart = amount
                .dropLast(numberOfDecimals)
                .reversed() //group starting from the least significant digit
                .chunked(3) //separator every 3 chars: thousand decimals
                .joinToString(groupingSeparator.toString()) //joining with the grouping separator
                .reversed() //restore the original order
                .ifEmpty { zeroDigit.toString() }

            //decimal part -> takes last 2 digits
            var decimalPart = amount.takeLast(numberOfDecimals)
            if (decimalPart.length != numberOfDecimals) {
                decimalPart = zeroDigit.toString()
                    .repeat(numberOfDecimals - decimalPart.length) + decimalPart
            }
            return integerPart + decimalSeparator + decimalPart
        }
    }
}
