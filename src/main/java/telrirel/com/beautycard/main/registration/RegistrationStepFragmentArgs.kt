/*
 * Parses the registration step fragment's arguments from a Bundle. defaultRoot is optional and
 * falls back to the welcome fragment, but a bundle without closeOnCompletion is rejected.
 */
package telrirel.com.beautycard.main.registration

import android.os.Bundle
import androidx.navigation.NavArgs
import telrirel.com.resources.ViewIds

data class RegistrationStepFragmentArgs(
  val closeOnCompletion: Boolean,
  val defaultRoot: Int = ViewIds.welcomeFragment
) : NavArgs {

  companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationStepFragmentArgs {
      // Points unparcelling at this class's loader before any key is read.
      bundle.classLoader = RegistrationStepFragmentArgs::class.java.classLoader
      val _defaultRoot : Int
      if (bundle.containsKey("defaultRoot")) {
        _defaultRoot = bundle.getInt("defaultRoot")
      } else {
        _defaultRoot = ViewIds.welcomeFragment
      }
      val _closeOnCompletion : Boolean
      // A stored false is kept as false; only a missing key reaches the throwing branch below.
      if (bundle.containsKey("closeOnCompletion")) {
        _closeOnCompletion = bundle.getBoolean("closeOnCompletion")
      } else {
        throw IllegalArgumentException("Required argument \"closeOnCompletion\" is missing and does not have an android:defaultValue")
      }
      return RegistrationStepFragmentArgs(_closeOnCompletion, _defaultRoot)
    }
  }
}
