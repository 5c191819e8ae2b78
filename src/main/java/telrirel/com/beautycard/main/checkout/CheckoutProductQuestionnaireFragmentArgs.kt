/*
 * Rebuilds the questionnaire fragment's arguments from a navigation Bundle; entryNumber must be
 * present, while formName and title fall back to empty strings when their keys are absent.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckoutProductQuestionnaireFragmentArgs(
  public val entryNumber: Int,
  public val formName: String = "",
  public val title: String = "",
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckoutProductQuestionnaireFragmentArgs {
      // Sets the bundle's class loader before any value is read from it.
      bundle.classLoader = CheckoutProductQuestionnaireFragmentArgs::class.java.classLoader
      val __formName : String?
      if (bundle.containsKey("formName")) {
        __formName = bundle.getString("formName")
        // A key that is present but holds null throws, whereas a missing key gives the empty
        // default; title follows the same rule.
        if (__formName == null) {
          throw IllegalArgumentException("Argument \"formName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __formName = ""
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = ""
      }
      val __entryNumber : Int
      // entryNumber has no default, so a bundle holding only entryNumber = 3 yields (3, "", ""),
      // while a bundle without it throws.
      if (bundle.containsKey("entryNumber")) {
        __entryNumber = bundle.getInt("entryNumber")
      } else {
        throw IllegalArgumentException("Required argument \"entryNumber\" is missing and does not have an android:defaultValue")
      }
      return CheckoutProductQuestionnaireFragmentArgs(__entryNumber, __formName, __title)
    }
  }
}
