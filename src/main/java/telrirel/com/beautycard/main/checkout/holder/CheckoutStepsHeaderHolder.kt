/*
 * Draws the checkout progress header as a row of step markers whose checked state and labels come
 * from a Step value. An extra questions marker is shown only in the isPmedCheckout flow. The
 * companion's resolveStep maps an order status and a payment status to a Step. The binding then
 * compares that Step's ordinal against fixed thresholds. The error steps are declared after
 * ORDER_COMPLETED, so their ordinals pass every threshold, and the when blocks then uncheck some
 * of those markers again.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.ViewCheckoutStepsHeaderBinding
import telrirel.com.beautycard.main.checkout.payment.CheckoutOrderStatus
import telrirel.com.beautycard.main.checkout.payment.CheckoutPaymentStatus
import telrirel.com.beautycard.utils.ViewVisibilityUtils

class CheckoutStepsHeaderHolder(binding: ViewCheckoutStepsHeaderBinding) :
    BindingViewHolder<CheckoutStepsHeaderHolder.Model, ViewCheckoutStepsHeaderBinding>(binding) {

    override fun onBindItem(item: Model) = binding.run {
        // The questions marker, its line and its text appear only in the isPmedCheckout flow.
        ViewVisibilityUtils.setVisibilityOrGone(txtCheckQuestions, item.isPmedCheckout)
        ViewVisibilityUtils.setVisibilityOrGone(questionsLine, item.isPmedCheckout)
        ViewVisibilityUtils.setVisibilityOrGone(questionsText, item.isPmedCheckout)

        if (item.isPmedCheckout) {

            txtCheckQuestions.setTextSize(11f)
            txtCheckDelivery.setTextSize(11f)
            txtCheckPayment.setTextSize(11f)
            txtCheckConfirm.setTextSize(11f)

            // Each marker is checked once the step has passed it. For example, DELIVERY (ordinal
            // 2) checks questions and delivery, but not payment, which needs an ordinal above 2,
            // or confirm, which needs one above 3, the PAYMENT ordinal.
            txtCheckQuestions.isChecked = item.step.ordinal > 0
            txtCheckDelivery.isChecked = item.step.ordinal > 1
            txtCheckPayment.isChecked = item.step.ordinal > 2
            txtCheckConfirm.isChecked = item.step.ordinal > Step.PAYMENT.ordinal


            // The error steps have high ordinals, so every marker was checked above. These
            // branches replace the labels and uncheck payment, confirm or both.
            when (item.step) {
                Step.ORDER_COMPLETED -> {
                    txtCheckQuestions.text = "\u2714\ufe0e"
                    txtCheckDelivery.text = "\u2714\ufe0e"
                    txtCheckPayment.text = "\u2714\ufe0e"
                    txtCheckConfirm.text = "\u2714\ufe0e"
                }
                Step.PAYMENT_ERROR -> {
                    txtCheckDelivery.text = "\u2714\ufe0e"
                    txtCheckPayment.text = "?"
                    txtCheckPayment.isChecked = false
                    txtCheckConfirm.text = "?\ufe0e"
                    txtCheckConfirm.isChecked = false
                }
                Step.ORDER_ERROR -> {
                    txtCheckDelivery.text = "\u2714\ufe0e"
                    txtCheckQuestions.text = "\u2714\ufe0e"
                    txtCheckPayment.text = "\u2714\ufe0e"
                    txtCheckConfirm.text = "?\ufe0e"
                    txtCheckConfirm.isChecked = false
                }
                else -> {
                }
            }

        } else {
            txtCheckDelivery.isChecked = item.step.ordinal > 1
            txtCheckPayment.isChecked = item.step.ordinal > 2
            txtCheckConfirm.isChecked = item.step.ordinal > Step.PAYMENT.ordinal

            // The labels are reset to numbers on each bind before the when below may replace them,
            // so a recycled header does not keep the marks of an earlier step.
            txtCheckDelivery.text = "1"
            txtCheckPayment.text = "2"
            txtCheckConfirm.text = "3"

            when (item.step) {
                Step.ORDER_COMPLETED -> {
                    txtCheckDelivery.text = "\u2714\ufe0e"
                    txtCheckPayment.text = "\u2714\ufe0e"
                    txtCheckConfirm.text = "\u2714\ufe0e"
                }
                Step.PAYMENT_ERROR -> {
                    txtCheckDelivery.text = "\u2714\ufe0e"
                    txtCheckPayment.text = "?"
                    txtCheckPayment.isChecked = false
                    txtCheckConfirm.text = "?\ufe0e"
                    txtCheckConfirm.isChecked = false
                }
                Step.ORDER_ERROR -> {
                    txtCheckDelivery.text = "\u2714\ufe0e"
                    txtCheckPayment.text = "\u2714\ufe0e"
                    txtCheckConfirm.text = "?\ufe0e"
                    txtCheckConfirm.isChecked = false
                }
                else -> {
                }
            }

        }
    }

    enum class Step {
        /**
         * The order of these values matters: markers are checked by ordinal, so inserting or
         * reordering values changes which markers are checked.
         */
        NOT_STARTER,
        QUESTIONS, DELIVERY, PAYMENT, ORDER_COMPLETED, PAYMENT_ERROR, ORDER_ERROR
    }

    data class Model(val step: Step = Step.NOT_STARTER, val isPmedCheckout: Boolean = false)

    companion object :
        BindingViewHolder.ItemFactory<ViewCheckoutStepsHeaderBinding, CheckoutStepsHeaderHolder, Model>() {

        override fun createViewHolder(parent: ViewGroup): CheckoutStepsHeaderHolder {
            return CheckoutStepsHeaderHolder(
                ViewCheckoutStepsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override val itemType: Class<Model> get() = Model::class.java

        fun resolveStep(
            orderStatus: CheckoutOrderStatus,
            paymentStatus: CheckoutPaymentStatus
        ): Step {
            // A payment error takes priority over any order status. Created maps to ORDER_ERROR,
            // as does any other status except Completed, so only Completed yields ORDER_COMPLETED.
            return if (paymentStatus == CheckoutPaymentStatus.Error) {
                Step.PAYMENT_ERROR
            } else if (orderStatus == CheckoutOrderStatus.Created) {
                Step.ORDER_ERROR
            } else if (orderStatus == CheckoutOrderStatus.Completed) {
                Step.ORDER_COMPLETED
            } else {
                Step.ORDER_ERROR
            }
        }
    }
}
