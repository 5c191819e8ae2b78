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

   override fun filter(
      source: CharSequence,
      start: Int,
      end: Int,
      dest: Spanned,
      dstart: Int,
      dend: Int
   ): CharSequence? {
      try {
         // The candidate is the current text followed by the typed text: with "1" in the field,
         // typing "5" tests 15.
         val input = "$dest$source".toInt()
         if (isInRange(min, max, input))
            return null
      } catch (nfe: NumberFormatException) {
      }

      // An empty result rejects the edit; this also covers non-numeric text and values overflowing
      // Int.
      return ""
   }
}
