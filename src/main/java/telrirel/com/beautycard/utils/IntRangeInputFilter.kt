package telrirel.com.beautycard.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter that only accepts integer input falling into a certain number range
 */
class IntRangeInputFilter : InputFilter {
   // Min value of the accepted range
   private var min: Int = 0
   // Max value of the accepted range
   private var max: Int = 0

   /**
    * Constructor for the inputFilter
    * @param min minimum accepted value
    * @param max maximum accepted value
    */
   constructor(min: Int, max: Int) {
      this.min = min
      this.max = max
   }

   /**
    * Test if the input value by the user falls in the range defined by the variables min, max
    * @param a, one end of the range
    * @param b, other end of the range
    * @param c, value to be tested
    */
   fun isInRange(a: Int, b: Int, c: Int): Boolean {
      // Bounds may come in either order and both ends are inclusive, e.g. (10, 1, 5) is true.
      return if (b > a) c in a..b else c in b..a
   }

   // True if value, or a number made by appending digits to it, lies in the range. A leading 0
   // grows into no new number, so 0 is never accepted here.
   private fun canReach(value: Int): Boolean {
      if (value == 0) return false
      val lo = minOf(min, max).toLong()
      val hi = maxOf(min, max).toLong()
      val bound = maxOf(Math.abs(lo), Math.abs(hi))
      var first = value.toLong()
      var span = 0L
      for (i in 0..10) {
         if (Math.abs(first) > bound) break
         val from = if (first < 0) first - span else first
         val to = if (first < 0) first else first + span
         if (from <= hi && to >= lo) return true
         first *= 10
         span = span * 10 + 9
      }
      return false
   }

   override fun filter(
      source: CharSequence,
      start: Int,
      end: Int,
      dest: Spanned,
      dstart: Int,
      dend: Int
   ): CharSequence? {
      try {
         // The candidate is the current text with the edited span replaced: with "1" in the field,
         // typing "5" tests 15. Deletions are left alone, and partial values that can still grow
         // into the range are accepted.
         if (end == start) return null
         val input = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString().toInt()
         if (isInRange(min, max, input) || canReach(input))
            return null
      } catch (nfe: NumberFormatException) {
      }

      // An empty result rejects the edit; this also covers non-numeric text and values overflowing
      // Int.
      return ""
   }
}
