/*
 * Shows the payment step of checkout as one recycler list built from the current cart and the
 * loaded payment modes, and passes the chosen mode and the continue action to the view model.
 * Payment modes are requested on entry only when no payment result is waiting in the previous
 * back-stack entry's store. Each time the payment-modes live data emits, the list is rebuilt, any
 * waiting result is handled and the visa checkout launcher is set up. The continue button's text
 * and enabled state follow the cart after each rebuild. Each payment path ends in
 * openOrderConfirmationFragment, which picks a title from the payment and order statuses.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentMode
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.fragment.AbsPurchaseFragment
import telrirel.com.beautycard.app.setBottomPadding
import telrirel.com.beautycard.app.whenLaidOut
import telrirel.com.beautycard.app.modelext.getAdjustmentCode
import telrirel.com.beautycard.app.modelext.getEntriesRequiringAdjustment
import telrirel.com.beautycard.app.modelext.isAmountToPayZero
import telrirel.com.beautycard.app.modelext.isTotalPriceZero
import telrirel.com.beautycard.app.modelext.toPaymentType
import telrirel.com.beautycard.databinding.CartContentBinding
import telrirel.com.beautycard.main.cart.holder.CartSummaryHolder
import telrirel.com.beautycard.main.checkout.holder.CheckoutItemHolder
import telrirel.com.beautycard.main.checkout.holder.CheckoutStepsHeaderHolder
import telrirel.com.beautycard.main.checkout.holder.GiftCardAmountHolder
import telrirel.com.beautycard.main.checkout.holder.PayWithPointsHolder
import telrirel.com.beautycard.main.checkout.holder.PaymentMethodHolder
import telrirel.com.beautycard.main.checkout.holder.TextHolder
import telrirel.com.beautycard.main.checkout.payment.CheckoutOrderStatus
import telrirel.com.beautycard.main.checkout.payment.CheckoutPaymentStatus
import telrirel.com.beautycard.main.checkout.payment.PaymentTypes
import telrirel.com.beautycard.main.checkout.payment.PaymentIcons.getIconResource
import telrirel.com.beautycard.main.checkout.payment.launchVisaCheckout
import telrirel.com.beautycard.main.checkout.payment.showPayWithPointsDialog
import telrirel.com.beautycard.manager.ext.appManager
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.manager.ext.isCartNullOrEmpty
import telrirel.com.beautycard.utils.executeIfVisible
import telrirel.com.beautycard.utils.getPreviousBackStackViewModelStore
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.slideNavOptions
import telrirel.com.beautycard.utils.toStringOrEmpty

class CheckoutStepPaymentFragment : AbsPurchaseFragment(R.layout.fragment_checkout) {

    /**
     * Assigned in onViewCreated; the progressOverlay getter reads it, so touching progressOverlay
     * before the view exists throws.
     */
    lateinit var binding: CartContentBinding

    private val viewModel: CheckoutStepPaymentViewModel by viewModel()

    private val args: CheckoutStepPaymentFragmentArgs by navArgs()

    /**
     * Holds the value handed to launchVisaCheckout's onReady callback; it stays null until then,
     * so the continue callback's safe call does nothing before it is ready.
     */
    private var visaCheckout: com.pelvinex.checkout.a.a_2? = null

    /**
     * Created once per fragment instance and attached to each newly created recycler view in
     * onViewCreated.
     */
    private val adapter = Adapter2()

    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CartContentBinding.bind(view).apply {
            recyclerViewCart.adapter = adapter
        }

        cartManager.cartLiveData.observe(viewLifecycleOwner, cartObserver)
        // The list is filled before the pending result is handed to the view model, so the screen
        // already shows the cart when the result leads to navigation.
        checkoutManager.getPaymentModesLiveData().observe(viewLifecycleOwner) {
            fillAdapter()
            consumePaymentResult()
            launchVisaCheckout(
                onReady = { visaCheckout = it },
                onPaymentCompleted = { type, data ->
                    viewModel.visaCheckoutPaymentResponse(data, type, ::openOrderConfirmationFragment)
                })
        }

        // Example: a button 120 px high with a 16 px bottom margin gives the list 152 px of bottom
        // padding; without margin layout params only the height is used.
        binding.btnContinue.whenLaidOut {
            binding.recyclerViewCart.setBottomPadding(
                it.height + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { 2 * it.bottomMargin } ?: 0)
            )
        }

        binding.btnContinue.setOnClickListener { checkInvalidCartAndContinue() }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { progressOverlay.setVisible(it) }
        }

        viewModel.responseHandler = ::showError

        // With a result waiting, modes are not requested again; the observer above handles the
        // result once the live data holds modes. Otherwise the button stays hidden until
        // fillAdapter shows it, and the callback given to getPaymentModes pops this screen.
        if (paymentResult == null) {
            binding.btnContinue.setVisibilityOrGone(false)
            viewModel.getPaymentModes { executeIfVisible { findNavController().popBackStack() } }
        }
    }

    override fun isBottomBarEnabled(): Boolean = true

    /**
     * An empty or missing cart returns to the cart screen, keeping it on the stack, unless the
     * view model reports a payment in progress.
     */
    private val cartObserver = { cart: Cart? ->
        if (cart.isCartNullOrEmpty() && !viewModel.paymentInProgress)
            findNavController().popBackStack(R.id.cartFragment, false)
    }

    /**
     * Only when some entry needs the shipping-details adjustment is adjustCart called; continuing
     * then waits for a successful response, while showError receives the response either way.
     */
    private fun checkInvalidCartAndContinue() {
        if (cartManager.cartLiveData.value.getEntriesRequiringAdjustment(getAdjustmentCode(
                "INVALID_OR_MISSING_MP_SHIPPING_DETAILS"))?.isNotEmpty() == true)
            cartManager.adjustCart(getAdjustmentCode("INVALID_OR_MISSING_MP_SHIPPING_DETAILS")) {
                showError(it)
                if (it.isSuccessful) onContinueClicked()
            }
        else
            onContinueClicked()
    }

    /**
     * Null when there is no previous back-stack entry or no value is stored under the key.
     */
    private val paymentResult: CheckoutPaymentStatus?
        get() = getPreviousBackStackViewModelStore()?.get<CheckoutPaymentStatus>("ARG_PAYMENT_RESULT")

    /**
     * The value is read before it is removed, so the local copy survives the removal.
     */
    private fun consumePaymentResult() {
        val result = paymentResult
        // Removed right away so the same result is not handled twice
        getPreviousBackStackViewModelStore()?.remove<CheckoutPaymentStatus>("ARG_PAYMENT_RESULT")
        result?.let {
            viewModel.onPaymentResult(::openOrderConfirmationFragment, it)
        }
    }

    /**
     * Returns early when either the cart or the payment modes are not loaded. Items are added in
     * order: step header, pay-with-points section, gift card section, payment methods, cart
     * summary.
     */
    private fun fillAdapter() {
        val cart = cartManager.cartLiveData.value ?: return
        val paymentModes = checkoutManager.getPaymentModesLiveData().value ?: return

        val items = mutableListOf<Any>()

        items.add(CheckoutStepsHeaderHolder.Step.PAYMENT.let {
            CheckoutStepsHeaderHolder.Model(it, cartManager.pmedEntries.isNotEmpty())
        })

        // The pay-with-points header and row appear only when the modes include a pay-with-points
        // mode; the shown points default to 0.
        paymentModes.payWithPointsMode?.let { pointsPaymentMode ->
            items.add(TextHolder.TextModel(getString(R.string.CheckoutPayWithPointsHeader)))

            val points = cart.payWithPoints?.points ?: 0
            items.add(PayWithPointsHolder.PayWithPointsModel(pointsPaymentMode, points) { model ->
                showPayWithPointsDialog(model.paymentMode, points) { paymentEntry ->
                    progressOverlay.setVisible(true)

                    // A choice of zero points deletes pay-with-points, any other amount sets it;
                    // both rebuild the list only on success and hide the overlay in every case.
                    if ((paymentEntry.points ?: 0) != 0) {
                        checkoutManager.setPayWithPoints(paymentEntry.points ?: 0) { response ->
                            if (response.isSuccessful)
                                fillAdapter()

                            showError(response)
                            progressOverlay.setVisible(false)
                        }
                    } else {
                        checkoutManager.deletePayWithPoints { response ->
                            if (response.isSuccessful)
                                fillAdapter()

                            showError(response)
                            progressOverlay.setVisible(false)
                        }
                    }
                }
            })
        }

        // When the cart total is zero, the gift card and payment-method sections are left out.
        if (!cart.isTotalPriceZero) {

            // Gift card payment is offered only when no entry is an e-gift card and the
            // configuration flag equals "true"; null entries or configurations make the check
            // false.
            if (cart.entries?.none { it.product?.egiftCard == true } == true &&
                appManager.configurations.value?.any { it.key == "checkout.mobileapp.paywithgiftcard.enabled" && it.value == "true" } == true) {

                items.add(TextHolder.TextModel(getString(R.string.CheckoutPayWithCardHeader)))

                // Formatted text is passed only when the gift cards total is above zero; otherwise
                // the model gets null.
                val giftCardsTotalPrice =
                    cart.giftCardsTotal?.value?.takeIf { it > 0 }?.let { cart.giftCardsTotal?.formattedValue }

                items.add(
                    GiftCardAmountHolder.GiftCardAmountModel(giftCardsTotalPrice) {
                        findNavController().navigate(CheckoutStep2PaymentFragmentDirections.actionToPayWithGiftCard())
                    }
                )
            }

            // Each visible payment type becomes a row; the mode's own logo is preferred over the
            // type's image.
            paymentModes.visiblePaymentTypes.mapIndexed { index, (type, mode) ->
                PaymentMethodHolder.Model(
                    index,
                    mode.name.toStringOrEmpty(),
                    imgResource = mode.logo ?: type.getImage(requireContext()),
                    isChecked = cart.paymentMode?.code == mode.code,
                    showSaveCreditCard = paymentModes.isCardPaymentAllowed(mode),
                    isSelected = viewModel.shouldCreateToken,
                    onSelectedChanged = { viewModel.shouldCreateToken = it },
                    value = mode,
                    onItemClicked = paymentClickListener)
            }.flatMap { paymentMethodModel ->
                paymentMethodModel.value.let { it as? PaymentMode }?.takeIf { it.toPaymentType() == PaymentTypes.CARD }?.let {
                    // Only a mode mapping to the CARD type is expanded; every other row stays a
                    // one-item list.
                    val savedCardMode = paymentModes.findSavedCardMode()

                    // The card row is followed by one row per saved payment, so two saved cards
                    // yield three rows. A saved row is checked when the cart's mode code matches
                    // the saved-card mode and its id matches the current payment details.
                    listOf(paymentMethodModel) + (paymentModes.payments.mapIndexed { index, payment ->
                        PaymentMethodHolder.Model(
                            index,
                            payment.cardNumber.toStringOrEmpty(),
                            getString(R.string.payment_card_exp, payment.expiryMonth?.toInt(), payment.expiryYear?.toInt()),
                            payment.expired == true,
                            getIconResource(payment.cardType?.code),
                            cart.paymentMode?.code == savedCardMode?.code && payment.id == checkoutManager.getPaymentDetailsLiveData().value?.id,
                            value = savedCardMode to payment,
                            onItemClicked = paymentClickListener)
                    })

                } ?: listOf(paymentMethodModel)

            }.takeIf { it.isNotEmpty() && !cart.isAmountToPayZero }?.also { modes ->
                items.add(TextHolder.TextModel(getString(R.string.CheckoutPaymentOtherMethods)))
                // The "other methods" header and rows are added only when rows exist and the
                // amount to pay is not zero.
                items.addAll(modes)
            }
        }

        items.add(CartSummaryHolder.createModel(cart))

        // Shown here, after the list has content, since onViewCreated hides it while modes load.
        binding.btnContinue.setVisibilityOrGone(true)
        adapter.items = items
        adapter.notifyDataSetChanged()

        updatePayButton()
    }

    /**
     * The button starts disabled and is enabled only for a free order or a selected mode that maps
     * to a payment type.
     */
    private fun updatePayButton() {
        val cart = cartManager.cartLiveData.value ?: return
        binding.btnContinue.isEnabled = false

        // For example, when pay-with-points covers the whole amount, the button reads as a free
        // completion and is enabled with no mode chosen.
        if (cart.isAmountToPayZero) {
            binding.btnContinue.isEnabled = true
            binding.btnContinue.setText(R.string.CheckoutCompletePaymentFree)
        } else {
            if (cart.paymentMode != null
                && cart.paymentMode?.toPaymentType() != null) {

                binding.btnContinue.text =
                    getString(R.string.CheckoutPaymentConfirm,
                        cart.amountToPay?.formattedValue)

                binding.btnContinue.setEnabled(true)
            } else {
                binding.btnContinue.setText(R.string.CheckoutPaymentSelectPaymentMode)
            }
        }
    }

    /**
     * The model's value is either a PaymentMode or a saved-card mode paired with a saved payment,
     * and it is passed unchanged to the view model.
     */
    private val paymentClickListener = { model: PaymentMethodHolder.Model ->
        viewModel.setPaymentMode(model.value)
    }

    /**
     * The WorldPay route navigates only when data is non-null.
     */
    private fun onContinueClicked() {
        viewModel.onContinueClicked(openOrderConfirmationFragment = ::openOrderConfirmationFragment, openWorldPayFragment = { data ->
            data?.let {
                findNavController().navigate(CheckoutStep2PaymentFragmentDirections.actionToWorldPay(it), slideNavOptions)
            }
        }, openVisaCheckout = { visaCheckout?.a() })
    }

    private fun openOrderConfirmationFragment(cart: Cart, pmPaymentId: String?, pmStatus: CheckoutPaymentStatus, orderStatus: CheckoutOrderStatus) {
        // Payment error wins over order status: a payment Error with order status Created gives
        // the payment-error title; Error or Created order status alone gives the pending title.
        val title = when {
            pmStatus == CheckoutPaymentStatus.Error -> R.string.OrderConfirmationTitlePaymentError

            orderStatus == CheckoutOrderStatus.Error
                    || orderStatus == CheckoutOrderStatus.Created -> R.string.OrderConfirmationTitlePendingOrder

            else -> R.string.OrderConfirmationTitleDone
        }
        findNavController().navigate(CheckoutStep2PaymentFragmentDirections.actionToOrderConfirmation(
            title = getString(title),
            orderStatus = orderStatus,
            paymentStatus = pmStatus,
            paymentReferenceId = pmPaymentId,
            cart = cart, isPmedCheckout = args.isPmedCheckout), slideNavOptions)
    }

    /**
     * Registers the holder factories for the item models that fillAdapter builds; provideFactories
     * returns that same list.
     */
    private class Adapter2 : MultiTypeAdapter() {
        override val factories: List<BindingViewHolder.ItemFactory<*, *, *>> = listOf(
            CartSummaryHolder,
            CheckoutStepsHeaderHolder,
            CheckoutItemHolder,
            TextHolder,
            PaymentMethodHolder,
            PayWithPointsHolder,
            GiftCardAmountHolder
        )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> = factories
    }
}
