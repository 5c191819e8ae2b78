/*
 * Shows the outcome of a checkout as one of three panels: the confirmation with the email text,
 * the payment error with an optional reference, or a generic failure message. onBindItem picks the
 * panel from the payment status first and then, on success, from the order status. It sets the
 * other two views to GONE so only one is visible.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.CheckoutOrderBinding
import telrirel.com.beautycard.main.checkout.payment.CheckoutOrderStatus
import telrirel.com.beautycard.main.checkout.payment.CheckoutPaymentStatus

class OrderConfirmationHolder(binding: CheckoutOrderBinding) :
    BindingViewHolder<OrderConfirmationHolder.OrderConfirmationModel, CheckoutOrderBinding>(binding) {

    override fun onBindItem(item: OrderConfirmationModel) {
        val context = binding.root.context

        // Any payment status other than Success or Error, null included, matches no branch and
        // leaves all three views as they were.
        when {
            item.paymentStatus == CheckoutPaymentStatus.Success -> {
                when (item.orderStatus) {
                    // Only a successful payment with a completed order shows the confirmation
                    // panel.
                    CheckoutOrderStatus.Completed -> {
                        binding.txtOrderConfirmationEmail.text =
                            when (item.pmedCheckout){
                                false -> context.getString(R.string.OrderConfirmationEmail, item.email)
                                // For a pmed checkout the email text is flattened to one line and
                                // a second sentence appended, e.g. "A\nB" becomes "A B. " followed
                                // by the pmed text.
                                true -> context.getString(R.string.OrderConfirmationEmail, item.email).replace("\n", " ")+". "+
                                        context.getString(R.string.OrderConfirmationPmedEmail)
                            }
                        binding.txtSomeThingWentWrong.visibility = View.GONE
                        binding.orderConfirmed.visibility = View.VISIBLE
                        binding.txtPaymentError.visibility = View.GONE
                    }
                    else -> {
                        binding.txtPaymentError.setHtmlText(
                            when (item.paymentReferenceNumber) {
                                null -> context.getString(R.string.OrderConfirmationPaymentWithoutReference)
                                else -> context.getString(
                                    R.string.OrderConfirmationPaymentError,
                                    item.paymentReferenceNumber
                                )
                            })
                        binding.txtPaymentError.visibility = View.VISIBLE
                        binding.txtSomeThingWentWrong.visibility = View.GONE
                        binding.orderConfirmed.visibility = View.GONE
                    }
                }
            }
            // Payment failed: the generic message replaces both other panels.
            item.paymentStatus == CheckoutPaymentStatus.Error -> {
                binding.txtSomeThingWentWrong.visibility = View.VISIBLE
                binding.orderConfirmed.visibility = View.GONE
                binding.txtPaymentError.visibility = View.GONE
            }
        }
    }

    companion object OrderConfirmationHolderFactory : ItemFactory<CheckoutOrderBinding, OrderConfirmationHolder, OrderConfirmationModel>() {

        override fun createViewHolder(parent: ViewGroup): OrderConfirmationHolder {
            return OrderConfirmationHolder(CheckoutOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override val itemType get() = OrderConfirmationModel::class.java

    }

    /**
     * All fields default to null or false, so a model built with no arguments has a null payment
     * status and changes no view.
     */
    data class OrderConfirmationModel(
        val email: String? = null,
        val paymentReferenceNumber: String? = null,
        val orderStatus: CheckoutOrderStatus? = null,
        val paymentStatus: CheckoutPaymentStatus? = null,
        val pmedCheckout: Boolean = false
    ) {
        override fun toString() =
            "Model(email=$email, paymentReferenceNumber=$paymentReferenceNumber, orderStatus=$orderStatus, paymentStatus=$paymentStatus, pmedCheckout=$pmedCheckout)"
    }
}
