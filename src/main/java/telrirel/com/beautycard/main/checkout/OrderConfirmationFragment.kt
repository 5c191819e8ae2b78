/*
 * Shows the outcome of a placed order as a list with a steps header, the confirmation details and
 * a cart summary, built from the navigation arguments and the current order and payment statuses.
 * onViewCreated takes both statuses from the arguments. They then set the continue button's label
 * in updateContent and its action in continueCheckout. That action either returns to the payment
 * step, retries order creation through checkoutManager with the payment reference, or closes to
 * the cart. Back presses follow the same payment-error rule. For a completed order, view setup
 * also prompts for a review, records analytics and clears the stored product entries.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.swogo.network.analytics.SwogoAnalytics
import com.gartetra.swogo.network.analytics.swogoAnalytics
import com.gartetra.utils.ReviewPrompter
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.app.fragment.AbsPurchaseFragment
import telrirel.com.beautycard.app.setBottomPadding
import telrirel.com.beautycard.app.whenLaidOut
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.databinding.CartContentBinding
import telrirel.com.beautycard.main.cart.holder.CartSummaryHolder
import telrirel.com.beautycard.main.checkout.holder.CheckoutStepsHeaderHolder
import telrirel.com.beautycard.main.checkout.holder.OrderConfirmationHolder
import telrirel.com.beautycard.main.checkout.payment.CheckoutOrderStatus
import telrirel.com.beautycard.main.checkout.payment.CheckoutPaymentStatus
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.utils.setVisibilityOrGone

class OrderConfirmationFragment : AbsPurchaseFragment(R.layout.fragment_checkout) {

    /**
     * Fixed at true, so isBottomBarEnabled always reports the bottom bar as enabled.
     */
    private val showsPurchaseSteps = true
    private val navArgs by navArgs<OrderConfirmationFragmentArgs>()
    lateinit var binding: CartContentBinding
    private lateinit var orderStatus: CheckoutOrderStatus
    private lateinit var paymentStatus: CheckoutPaymentStatus

    /**
     * Reads through binding, so it can only be used once onViewCreated has bound the view.
     */
    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    override fun isBottomBarEnabled(): Boolean {
        return showsPurchaseSteps
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(
                true // default to enabled
            ) {
                // After a payment error, back returns to the payment step; otherwise it goes
                // straight to the cart. The false argument keeps that destination on the stack.
                override fun handleOnBackPressed() {
                    if (paymentStatus == CheckoutPaymentStatus.Error) {
                        findNavController().popBackStack(R.id.checkoutStep2PaymentFragment, false)
                    } else {
                        findNavController().popBackStack(R.id.cartFragment, false)
                    }
                }
            })
    }

    private fun continueCheckout() {
        // A retry is offered only for an order still in Created state that has a payment reference
        // to resend.
        val shouldRetry = orderStatus == CheckoutOrderStatus.Created &&
                navArgs.paymentReferenceId != null
        // The branch order matches updateContent's label choice, so a payment error wins over a
        // retry. If no branch applies, the click does nothing.
        if (paymentStatus == CheckoutPaymentStatus.Error) {
            findNavController().popBackStack(R.id.checkoutStep2PaymentFragment, false)
        } else if (shouldRetry) {
            progressOverlay.setVisible(true)
            // The callback stores the new order status and re-renders with the unchanged payment
            // status, so a retry that completes the order switches the button to Close.
            checkoutManager.createOrderVisaCheckout(navArgs.paymentReferenceId!!) { _, status ->
                orderStatus = status
                updateContent(orderStatus, paymentStatus)
                progressOverlay.setVisible(false)
            }
        } else if (orderStatus == CheckoutOrderStatus.Completed) {
            findNavController().popBackStack(R.id.cartFragment, false)
        }
    }

    fun updateContent(
        orderStatus: CheckoutOrderStatus,
        paymentStatus: CheckoutPaymentStatus
    ) {
        // Rebuilds the whole list on every call and then rebinds all rows.
        val models: MutableList<Any> = mutableListOf()
        models.add(
            CheckoutStepsHeaderHolder.Model(
                step = CheckoutStepsHeaderHolder.resolveStep(orderStatus, paymentStatus),
                isPmedCheckout = navArgs.isPmedCheckout
            )
        )
        models.add(
            OrderConfirmationHolder.OrderConfirmationModel(
                email = (navArgs.cart.user?.uid ?: authManager.userLiveData.value?.uid),
                paymentReferenceNumber = navArgs.paymentReferenceId,
                orderStatus = orderStatus,
                paymentStatus = paymentStatus,
                pmedCheckout = navArgs.isPmedCheckout
            )
        )
        models.add(CartSummaryHolder.createModel(navArgs.cart))
        adapter.items = models
        adapter.notifyDataSetChanged()

        val shouldRetry = orderStatus == CheckoutOrderStatus.Created &&
                navArgs.paymentReferenceId != null
        val buttonTextId: Int? = if (paymentStatus == CheckoutPaymentStatus.Error) {
            R.string.OrderConfirmationBtnReturnToPayment
        } else if (shouldRetry) {
            R.string.OrderConfirmationBtnRetry
        } else if (orderStatus == CheckoutOrderStatus.Completed) {
            R.string.OrderConfirmationBtnClose
        } else {
            null
        }
        // When no case matches, the button keeps whatever text it already had.
        buttonTextId?.let { binding.btnContinue.setText(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CartContentBinding.bind(view)
        binding.recyclerViewCart.adapter = adapter

        val continueButton = binding.btnContinue
        continueButton.whenLaidOut {
            // Pads the list so its last row clears the button. A 48 px button with a 16 px bottom
            // margin gives 48 + 16 * 2 = 80 px; a missing margin counts as 0.
            binding.recyclerViewCart.setBottomPadding(it.height + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) * 2)
        }

        // Both lateinit statuses must be set before the first render and before the click or back
        // handlers read them.
        this.orderStatus = navArgs.orderStatus
        this.paymentStatus = navArgs.paymentStatus
        updateContent(this.orderStatus, this.paymentStatus)

        continueButton.setVisibilityOrGone(true)

        continueButton.setOnClickListener { continueCheckout() }

        swogoAnalytics.trackBasketList(
            ConfigReader.getStringConfig(SDConfigKey.SwogoAnalyticsClientName),
            SwogoAnalytics.SwogoAnalyticsPageType.CHECKOUT,
            cart = cartManager.cartLiveData.value
        )

        // Refreshes the user on the IO dispatcher in the fragment's lifecycle scope, so the work
        // is cancelled along with the fragment.
        lifecycleScope.launch(Dispatchers.IO) { authManager.syncUpdateUser() }

        // Runs each time the view is created for a completed order. It tracks the purchase and
        // conversion from the current order, then clears the app-wide product entries.
        if (orderStatus == CheckoutOrderStatus.Completed) {
            ReviewPrompter.requestReview(activity)
            Analytics.trackPurchase(checkoutManager.getOrderLiveData().value, navArgs.cart)
            bloomreachAnalytics.pageConversion(checkoutManager.getOrderLiveData().value, navArgs.cart)
            SDApp.instance.productEntries.clear()
        }
    }

    /**
     * Created with the fragment, so it exists before onViewCreated attaches it and updateContent
     * fills it.
     */
    private val adapter = OrderConfirmationAdapter()

    class OrderConfirmationAdapter : MultiTypeAdapter() {
        // One factory for each holder whose models updateContent builds.
        private val holders: List<BindingViewHolder.ItemFactory<*, *, *>> = listOf(
            CheckoutStepsHeaderHolder,
            OrderConfirmationHolder,
            CartSummaryHolder
        )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
            return holders
        }
    }

}
