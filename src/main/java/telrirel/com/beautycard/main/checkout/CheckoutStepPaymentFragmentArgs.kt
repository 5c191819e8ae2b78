/*
 * Holds the single navigation argument isPmedCheckout for the payment step and restores it from a
 * Bundle through fromBundle, which reads the same key the checkout actions write. Equality,
 * hashing and the text form all depend only on that flag.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckoutStepPaymentFragmentArgs(
  val isPmedCheckout: Boolean = false
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CheckoutStepPaymentFragmentArgs) return false


    if(isPmedCheckout != other.isPmedCheckout) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // A true flag hashes to 1 and a false flag to 0.
    val result = if (isPmedCheckout) 1 else 0
    return result
  }

  override fun toString(): String {
    return "CheckoutStepPaymentFragmentArgs(isPmedCheckout=" + isPmedCheckout + ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutStepPaymentFragmentArgs {
      // The Bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = CheckoutStepPaymentFragmentArgs::class.java.classLoader

      // A missing key yields false, which is the same as the constructor default, so both paths
      // give equal objects.
      val __result = CheckoutStepPaymentFragmentArgs(isPmedCheckout = if (bundle.containsKey("isPmedCheckout")) {
          bundle.getBoolean("isPmedCheckout")
        } else {
          false
        }
    )

    return __result
  }
}

}
