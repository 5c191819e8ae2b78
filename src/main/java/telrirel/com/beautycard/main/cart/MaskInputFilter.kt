/*
 * Filters text typed into a field by testing each inserted chunk against the regular expression
 * held in mask.
 */
package telrirel.com.beautycard.main.cart

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class MaskInputFilter(val mask: String) : InputFilter {
    companion object {
        val TAG: String = MaskInputFilter::class.java.simpleName
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Keep input that matches the mask, else drop the last inputted char
        if (end > start && !Pattern.matches(mask, source)) {
            // Only the inserted source is matched, not the resulting text; for mask "[0-9]*" and
            // inserted "12a" this returns "12", while deletions (end == start) skip the check.
            return source.subSequence(start, end - 1)
        }

        return source
    }
}
