/*
 * Holds the arguments for the order confirmation screen and rebuilds them from a navigation
 * Bundle. fromBundle reads the keys one at a time and throws IllegalArgumentException when a
 * required key is absent or a non-null object is null. Only isPmedCheckout has a fallback. Title
 * and paymentReferenceId may hold null, but their keys must still be present.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gartetra.asw.consumer2.network.model.cart.Cart
import java.io.Serializable
import telrirel.com.beautycard.main.checkout.payment.CheckoutOrderStatus
import telrirel.com.beautycard.main.checkout.payment.CheckoutPaymentStatus

/**
 * Implements NavArgs so a navArgs() delegate can build it with fromBundle.
 */
public data class OrderConfirmationFragmentArgs(
    public val title: String?,
    public val orderStatus: CheckoutOrderStatus,
    public val paymentStatus: CheckoutPaymentStatus,
    public val paymentReferenceId: String?,
    public val cart: Cart,
    public val isPmedCheckout: Boolean,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderConfirmationFragmentArgs {
      // The app class loader lets the Bundle unmarshal app-defined Parcelable or Serializable
      // values such as Cart; without it, reading them could fail with a class-not-found error.
      bundle.setClassLoader(OrderConfirmationFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        // A null string passes here, because only the key's presence is required.
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __orderStatus : CheckoutOrderStatus?
      if (bundle.containsKey("orderStatus")) {
        // The check looks at the declared class, not the stored value, so every call takes the
        // same branch.
        if (Parcelable::class.java.isAssignableFrom(CheckoutOrderStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutOrderStatus::class.java)) {
          // The untyped get is cast, so a value of the wrong type fails with ClassCastException
          // instead of returning null.
          __orderStatus = bundle.get("orderStatus") as CheckoutOrderStatus?
        } else {
          throw UnsupportedOperationException(CheckoutOrderStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
      }
      val __paymentStatus : CheckoutPaymentStatus?
      if (bundle.containsKey("paymentStatus")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutPaymentStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutPaymentStatus::class.java)) {
          __paymentStatus = bundle.get("paymentStatus") as CheckoutPaymentStatus?
        } else {
          throw UnsupportedOperationException(CheckoutPaymentStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__paymentStatus == null) {
          throw IllegalArgumentException("Argument \"paymentStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentStatus\" is missing and does not have an android:defaultValue")
      }
      val __paymentReferenceId : String?
      if (bundle.containsKey("paymentReferenceId")) {
        __paymentReferenceId = bundle.getString("paymentReferenceId")
      } else {
        throw IllegalArgumentException("Required argument \"paymentReferenceId\" is missing and does not have an android:defaultValue")
      }
      val __isPmedCheckout : Boolean
      if (bundle.containsKey("isPmedCheckout")) {
        // A missing key falls back to false instead of throwing, unlike every other argument.
        __isPmedCheckout = bundle.getBoolean("isPmedCheckout")
      } else {
        __isPmedCheckout = false
      }
      val __cart : Cart?
      if (bundle.containsKey("cart")) {
        if (Parcelable::class.java.isAssignableFrom(Cart::class.java) ||
            Serializable::class.java.isAssignableFrom(Cart::class.java)) {
          // A null stored under "cart" passes the cast and is rejected by the null check below.
          __cart = bundle.get("cart") as Cart?
        } else {
          throw UnsupportedOperationException(Cart::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cart == null) {
          throw IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cart\" is missing and does not have an android:defaultValue")
      }
      // The arguments are read in a different order from the constructor: isPmedCheckout is read
      // before cart but passed after it.
      return OrderConfirmationFragmentArgs(__title, __orderStatus, __paymentStatus,
          __paymentReferenceId, __cart, __isPmedCheckout)
    }
  }
}
