/*
 * Rebuilds the registration fragment's navigation arguments from a Bundle. closeOnCompletion is
 * required, and defaultRoot falls back to the welcome fragment.
 */
package telrirel.com.beautycard.main.registration

import android.os.Bundle
import androidx.navigation.NavArgs
import telrirel.com.resources.ViewIds

data class RegistrationFragmentArgs(
  val closeOnCompletion: Boolean,
  val defaultRoot: Int = ViewIds.welcomeFragment
) : NavArgs {

  companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationFragmentArgs {
      bundle.classLoader = RegistrationFragmentArgs::class.java.classLoader
      val _defaultRoot : Int
      // The key is checked first because getInt returns 0 for an absent key, and 0 would replace
      // the welcome fallback.
      if (bundle.containsKey("defaultRoot")) {
        _defaultRoot = bundle.getInt("defaultRoot")
      } else {
        _defaultRoot = ViewIds.welcomeFragment
      }
      val _closeOnCompletion : Boolean
      if (bundle.containsKey("closeOnCompletion")) {
        _closeOnCompletion = bundle.getBoolean("closeOnCompletion")
      } else {
        // This flag has no default, so a bundle without it fails at once instead of producing a
        // guessed value.
        throw IllegalArgumentException("Required argument \"closeOnCompletion\" is missing and does not have an android:defaultValue")
      }
      return RegistrationFragmentArgs(_closeOnCompletion, _defaultRoot)
    }
  }
}
