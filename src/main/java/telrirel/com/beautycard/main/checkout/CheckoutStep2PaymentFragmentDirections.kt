/*
 * Builds NavDirections for the two navigation actions that leave the payment step with arguments,
 * one to order confirmation and one to the WorldPay page, plus an argument-free gift card action.
 * The order confirmation action puts the title, both statuses, the payment reference, the Cart and
 * the PMED flag into a Bundle. For each object type it picks putParcelable or putSerializable at
 * runtime. The Bundle is only built when the navigation component reads arguments, so an
 * unsupported type throws at that point and not when the directions object is created.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartetra.asw.consumer2.network.model.cart.Cart
import java.io.Serializable
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.checkout.payment.CheckoutOrderStatus
import telrirel.com.beautycard.main.checkout.payment.CheckoutPaymentStatus

class CheckoutStep2PaymentFragmentDirections private constructor() {
  data class ActionCheckoutStep2PaymentFragmentToOrderConfirmationFragment(
    val title: String?,
    val orderStatus: CheckoutOrderStatus,
    val paymentStatus: CheckoutPaymentStatus,
    val paymentReferenceId: String?,
    val cart: Cart,
    val isPmedCheckout: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_checkoutStep2PaymentFragment_to_orderConfirmationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // title and paymentReferenceId are nullable, and when absent they are stored as null.
        result.putString("title", this.title)
        // An enum CheckoutOrderStatus would take the putSerializable branch, because enum classes
        // are Serializable. The cast is non-null because the constructor parameter is non-null.
        if (Parcelable::class.java.isAssignableFrom(CheckoutOrderStatus::class.java)) {
          result.putParcelable("orderStatus", this.orderStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutOrderStatus::class.java)) {
          result.putSerializable("orderStatus", this.orderStatus as Serializable)
        } else {
          // This is thrown from the arguments getter, so it only surfaces during navigation, after
          // the directions object was built without error.
          throw UnsupportedOperationException(CheckoutOrderStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CheckoutPaymentStatus::class.java)) {
          result.putParcelable("paymentStatus", this.paymentStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutPaymentStatus::class.java)) {
          result.putSerializable("paymentStatus", this.paymentStatus as Serializable)
        } else {
          throw UnsupportedOperationException(CheckoutPaymentStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("paymentReferenceId", this.paymentReferenceId)
        result.putBoolean("isPmedCheckout", this.isPmedCheckout)
        // Cart goes through the same choice as the statuses, and it is required, so a null cart
        // cannot reach this line.
        if (Parcelable::class.java.isAssignableFrom(Cart::class.java)) {
          result.putParcelable("cart", this.cart as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Cart::class.java)) {
          result.putSerializable("cart", this.cart as Serializable)
        } else {
          throw UnsupportedOperationException(Cart::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionCheckoutStep2PaymentFragmentToWorldPayFragment(
    val paymentUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutStep2PaymentFragment_to_worldPayFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("paymentUrl", this.paymentUrl)
        return result
      }
  }

  companion object {
    fun actionToPayWithGiftCard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutStep2PaymentFragment_to_PayWithGiftCardFragment)

    /**
     * All six parameters are required and are passed by position, so their order must match the
     * data class constructor. title and paymentReferenceId are the two that may be null.
     */
    fun actionToOrderConfirmation(
      title: String?,
      orderStatus: CheckoutOrderStatus,
      paymentStatus: CheckoutPaymentStatus,
      paymentReferenceId: String?,
      cart: Cart,
      isPmedCheckout: Boolean
    ): NavDirections =
        ActionCheckoutStep2PaymentFragmentToOrderConfirmationFragment(title, orderStatus,
        paymentStatus, paymentReferenceId, cart, isPmedCheckout)

    /**
     * paymentUrl is non-null and is stored under the paymentUrl key for the WorldPay destination.
     */
    fun actionToWorldPay(paymentUrl: String): NavDirections =
        ActionCheckoutStep2PaymentFragmentToWorldPayFragment(paymentUrl)
  }

}
