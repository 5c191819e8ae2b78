/*
 * Drives the payment step of checkout: it loads payment modes after syncing the cart, stores the
 * chosen mode and optional saved card, and on continue either places a zero-amount order directly,
 * creates an order whose response leads to a payment page, or hands off to Visa Checkout. Each
 * manager call reports back through a callback, and the response is passed to responseHandler
 * together with a retry command. After a successful payment a new cart is created and synced
 * before the confirmation screen opens with a copy of the paid cart. loadingState is raised before
 * each call and lowered in its callback.
 */
package telrirel.com.beautycard.main.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.model.order.OrderProceed.AdditionalPaymentParametersEntry
import com.gartetra.asw.consumer2.network.model.order.PaymentsDetailsResponse
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentMode
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.Response
import telrirel.com.beautycard.app.modelext.isAmountToPayZero
import telrirel.com.beautycard.app.modelext.isTotalPriceZero
import telrirel.com.beautycard.app.modelext.toPaymentType
import telrirel.com.beautycard.main.checkout.payment.CheckoutOrderStatus
import telrirel.com.beautycard.main.checkout.payment.CheckoutPaymentStatus
import telrirel.com.beautycard.main.checkout.payment.PaymentTypes
import telrirel.com.beautycard.manager.ext.getCartController
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getCheckoutManager
import kotlin.Pair

/**
 * Checkout steps: payments view model
 */
class CheckoutStepPaymentViewModel : ViewModel() {
    /**
     * Starts as true, so loading is reported before any request has returned.
     */
    private val loadingState = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Sent as the text "true" or "false" under the key shouldCreateToken, and only for CARD
     * payments.
     */
    var shouldCreateToken = false
    /**
     * Set to true when an order or payment result is handled; cleared on Cancel and after each
     * Visa Checkout outcome.
     */
    var paymentInProgress = false
    /**
     * Receives each API response with a retry command; when null, responses go unreported but
     * success callbacks still run.
     */
    var responseHandler: ((response: ApiResponse<*, *>, retryCommand: () -> Unit) -> Unit)? = null

    /**
     * The cart sync finishes before payment modes are requested, and loading is cleared at that
     * point, so the payment modes fetch runs without the loading flag; onError serves as the retry
     * command.
     */
    fun getPaymentModes(onError: () -> Unit) {
        loadingState.value = true
        getCartManager().sync {
            loadingState.value = false
            getCheckoutManager().getPaymentModes(viewModelScope) {
                responseHandler?.invoke(it, onError)
            }
        }
    }

    /**
     * Accepts either a PaymentMode alone or a Pair of PaymentMode and saved Payment; any other
     * value, or a Pair with a missing or mistyped element, is ignored.
     */
    fun setPaymentMode(successResponse: Any?) {
        when (successResponse) {
            is PaymentMode -> {
                loadingState.value = true
                getCheckoutManager().setPaymentMode(successResponse.code.orEmpty()) {
                    loadingState.value = false
                    // Choosing a plain mode clears any saved card once the mode is set, so a later
                    // SAVED_CARD lookup finds no id.
                    getCheckoutManager().getPaymentDetailsLiveData().value = null
                    responseHandler?.invoke(it) {}
                }
            }
            is Pair<*, *> -> {
                val first = successResponse.first as? PaymentMode
                val second = successResponse.second as? PaymentsDetailsResponse.Payment
                if (first != null && second != null) {
                    loadingState.value = true
                    // The saved card is stored before the mode request, so onContinueClicked can
                    // read its id afterwards.
                    getCheckoutManager().getPaymentDetailsLiveData().value = second
                    getCheckoutManager().setPaymentMode(first.code.orEmpty()) {
                        loadingState.value = false
                        responseHandler?.invoke(it) {}
                    }
                }
            }
        }
    }

    fun onPaymentResult(
        openOrderConfirmationFragment: (
            cart: Cart,
            visaCheckoutResponse: String?,
            paymentStatus: CheckoutPaymentStatus,
            orderStatus: CheckoutOrderStatus
        ) -> Unit,
        paymentStatus: CheckoutPaymentStatus
    ) {
        // Without a cart nothing happens for any status, including Cancel.
        val cart: Cart = getCartManager().cartLiveData.value ?: return
        paymentInProgress = true
        when (paymentStatus) {
            CheckoutPaymentStatus.Success -> {
                // paymentInProgress stays true on this path; the confirmation opens only after the
                // new cart is synced.
                createNewCartBeforeOrder(openOrderConfirmationFragment)
            }
            CheckoutPaymentStatus.Cancel -> {
                paymentInProgress = false
            }
            CheckoutPaymentStatus.Error -> {
                // No order is placed here; confirmation opens with error statuses for both payment
                // and order.
                openOrderConfirmationFragment(
                    cart,
                    null,
                    CheckoutPaymentStatus.Error,
                    CheckoutOrderStatus.Error
                )
            }
        }
    }

    fun onContinueClicked(
        openOrderConfirmationFragment: (
            cart: Cart,
            visaCheckoutResponse: String?,
            paymentStatus: CheckoutPaymentStatus,
            orderStatus: CheckoutOrderStatus
        ) -> Unit,
        openWorldPayFragment: (specificPaymentMethod: String?) -> Unit,
        openVisaCheckout: () -> Unit
    ) {
        val cart: Cart? = getCartManager().cartLiveData.value

        // A null cart fails both checks and then ends at the return in the else branch.
        if (cart?.isTotalPriceZero == true || cart?.isAmountToPayZero == true) {
            paymentInProgress = true
            loadingState.value = true
            // On success a new cart is created; on failure loading is not cleared here.
            getCheckoutManager().createOrder {
                responseHandler?.invoke(it){}
                if (it.isSuccessful()) {
                    createNewCartBeforeOrder(openOrderConfirmationFragment)
                }
            }
        } else {
            // A missing cart or a payment mode with no PaymentTypes mapping ends silently.
            val paymentType = cart?.paymentMode?.toPaymentType() ?: return
            when (paymentType) {
                PaymentTypes.CARD, PaymentTypes.SAVED_CARD -> {
                    val paramsList = ArrayList<AdditionalPaymentParametersEntry>()

                    when (paymentType) {
                        PaymentTypes.SAVED_CARD -> {
                            // Reads the id stored by the Pair form of setPaymentMode; if none is
                            // stored, an empty string is sent.
                            val savedCardKey =
                                (getCheckoutManager().getPaymentDetailsLiveData().value as? PaymentsDetailsResponse.Payment)?.id
                            paramsList.add(
                                AdditionalPaymentParametersEntry(
                                    key = "paymentInfoId",
                                    value = savedCardKey ?: ""
                                )
                            )
                        }
                        PaymentTypes.CARD -> {
                            paramsList.add(
                                AdditionalPaymentParametersEntry(
                                    key = "shouldCreateToken",
                                    value = shouldCreateToken.toString()
                                )
                            )
                        }
                        else -> {}
                    }

                    // The created order carries the URL of the payment page to open
                    createOrder(paramsList) {
                        // paymentUrl may be null and is passed on unchanged.
                        openWorldPayFragment(it.body?.paymentUrl)
                    }
                }
                PaymentTypes.VISA_CHECKOUT -> {
                    openVisaCheckout()
                }
                else -> {}
            }
        }
    }

    /**
     * On failure the handler still gets the response, but onResult is not called and loading stays
     * true.
     */
    fun createOrder(
        parameters: List<AdditionalPaymentParametersEntry>,
        onResult: (response: ApiResponse<Order, Response<Order>>) -> Unit
    ) {
        loadingState.value = true
        getCheckoutManager().createOrder(parameters) {
            responseHandler?.invoke(it) {}
            if (!it.isSuccessful()) return@createOrder
            loadingState.value = false
            onResult(it)
        }
    }

    private fun createNewCartBeforeOrder(
        openOrderConfirmationFragment: (
            cart: Cart,
            visaCheckoutResponse: String?,
            paymentStatus: CheckoutPaymentStatus,
            orderStatus: CheckoutOrderStatus
        ) -> Unit
    ) {
        // Runs in viewModelScope, so the work is cancelled if the view model is cleared.
        viewModelScope.launch {
            createNewCart(openOrderConfirmationFragment)
        }
    }

    private suspend fun createNewCart(
        openOrderConfirmationFragment: (
            cart: Cart,
            visaCheckoutResponse: String?,
            paymentStatus: CheckoutPaymentStatus,
            orderStatus: CheckoutOrderStatus
        ) -> Unit
    ) {
        // A copy is taken before the new cart is created, so the confirmation shows the items that
        // were ordered.
        val cart: Cart = getCartManager().cartLiveData.value?.copy() ?: return
        getCartController().createCart("current")
        // Sync cart after order completion
        loadingState.value = true
        getCartManager().suspendSyncCart()
        // The suspending sync may return off the main thread, so the loading update and the UI
        // callback are moved to Main.
        withContext(Dispatchers.Main) {
            loadingState.value = false
            openOrderConfirmationFragment(
                cart,
                null,
                CheckoutPaymentStatus.Success,
                CheckoutOrderStatus.Completed
            )
        }
    }

    /**
     * A missing cart or null id ends with nothing done and paymentInProgress unchanged.
     */
    fun visaCheckoutPaymentResponse(
        visaCheckoutId: String?,
        paymentStatus: CheckoutPaymentStatus,
        openOrderConfirmationFragment: (
            cart: Cart,
            visaCheckoutResponse: String?,
            paymentStatus: CheckoutPaymentStatus,
            orderStatus: CheckoutOrderStatus
        ) -> Unit
    ) {
        val cart: Cart = getCartManager().cartLiveData.value?.copy() ?: return
        visaCheckoutId ?: return
        paymentInProgress = true
        when (paymentStatus) {
            CheckoutPaymentStatus.Success -> {
                loadingState.value = true
                // The retry command given to the handler opens the confirmation with the same cart
                // and order status instead of resending the order.
                getCheckoutManager().createOrderVisaCheckout(visaCheckoutId) { response, orderStatus ->
                    responseHandler?.invoke(response) {
                        openOrderConfirmationFragment(
                            cart,
                            visaCheckoutId,
                            CheckoutPaymentStatus.Success,
                            orderStatus
                        )
                    }
                    // Only on success is loading cleared and the confirmation opened directly.
                    if (response.isSuccessful()) {
                        loadingState.value = false
                        openOrderConfirmationFragment(
                            cart,
                            visaCheckoutId,
                            CheckoutPaymentStatus.Success,
                            orderStatus
                        )
                    }
                    // Cleared whatever the response outcome was.
                    paymentInProgress = false
                }
            }
            CheckoutPaymentStatus.Error -> {
                // Payment failed on the Visa Checkout side, so no order is created; a Cancel
                // status reaches the empty else branch.
                openOrderConfirmationFragment(
                    cart,
                    visaCheckoutId,
                    CheckoutPaymentStatus.Error,
                    CheckoutOrderStatus.Error
                )
                paymentInProgress = false
            }
            else -> {}
        }
    }
}
