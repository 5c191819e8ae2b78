/*
 * Coordinates checkout by launching network tasks on the IO dispatcher and keeping the results in
 * LiveData for the cart, delivery modes, payment state, order, marketplace availability and
 * payment details. Some methods run on a scope the caller passes in, and others run on the
 * manager's own scope. The fetch methods post a successful body to its LiveData and then switch to
 * the main thread to run the callback, whether or not the call succeeded. Creating an order needs
 * a cart code in cartManager first, and clear resets only the payment, order and delivery-mode
 * state.
 */
package telrirel.com.beautycard.manager

import androidx.lifecycle.MutableLiveData
import com.google.gson.internal.LinkedTreeMap
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.model.order.OrderProceed
import com.gartetra.asw.consumer2.network.model.order.PaymentsDetailsResponse
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryModeList
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentModeList
import com.gartetra.asw.consumer2.network.model.store.StoreStockFinderCart
import com.gartetra.asw.consumer2.network.network.ApiResponse
import org.json.JSONObject
import retrofit2.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Currency
import telrirel.com.beautycard.app.modelext.isPickupDelivery
import telrirel.com.beautycard.main.checkout.model.MarketplaceAvailabilityParam
import telrirel.com.beautycard.main.checkout.payment.CheckoutOrderStatus
import telrirel.com.beautycard.main.checkout.payment.PaymentState
import telrirel.com.beautycard.manager.ext.addressManager
import telrirel.com.beautycard.manager.ext.app
import telrirel.com.beautycard.manager.ext.cartController
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.manager.ext.paymentDetailsController
import telrirel.com.beautycard.utils.toStringOrEmpty

class CheckoutManager {
    companion object {
        /**
         * Without this rename, the Java getter generated for instance would clash with the
         * explicit getInstance() below, because both would compile to the same JVM signature.
         */
        @get:JvmName("instanceValue")
        val instance = CheckoutManager()

        fun getInstance() = instance
    }

    /**
     * Only setBusy and isBusy read or write this flag, and none of the launches in this class
     * check it.
     */
    private var busy: Boolean = false
    private var ageVerified: Boolean = false
    /**
     * Read once when the singleton is built, so later environment changes are not picked up. It is
     * null when there is no current environment or country, and it is sent as countryIso when
     * delivery modes are fetched.
     */
    val languageCode = app.currentEnvironment?.country?.toStringOrEmpty()
    val currency: Currency = Currency.getInstance("GBP")
    /**
     * The SupervisorJob keeps one failed launch from cancelling the others. Main is only the
     * default dispatcher, since every launch here switches to Dispatchers.IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val deliveryModes = MutableLiveData<DeliveryModeList?>()
    private val cart = MutableLiveData<Cart?>()
    private val paymentModes = MutableLiveData<PaymentState?>()
    private val order = MutableLiveData<Order?>()
    private val marketplaceAvailability = MutableLiveData<MarketplaceAvailabilityParam?>()

    private val paymentDetails = MutableLiveData<PaymentsDetailsResponse.Payment?>()
    /**
     * Built on first access and cached after that. findDeliveryMode reads each map's "code" and
     * "type" entries.
     */
    val groupedDeliveryModes: ArrayList<LinkedTreeMap<String, Any>>? by lazy {
        GroupedDeliveryModes.instance()
    }

    /**
     * The caller's scope is handed on to the task as well as used for the launch, so the work
     * follows the caller's lifetime.
     */
    fun setBillingAddress(
        scope: CoroutineScope,
        address: Address,
        onCompletion: ((ApiResponse<*, *>) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            setBillingAddressTask(address, scope, onCompletion)
        }
    }

    fun setDeliveryAddress(
        scope: CoroutineScope,
        address: Address,
        onCompletion: ((ApiResponse<*, *>) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            // Inside launch, a bare this would mean the coroutine scope, so the manager is passed
            // with a qualified this.
            setDeliveryAddressRequest(address, this@CheckoutManager, scope, onCompletion)
        }
    }

    /**
     * Unlike the address setters, this runs on the manager's own scope, so it is not cancelled
     * when a caller's scope ends.
     */
    fun setDeliveryMode(
        deliveryModeCode: String,
        postalCode: String? = null,
        storeCode: String? = null,
        onCompletion: ((ApiResponse<*, *>) -> Unit)? = null
    ) {
        scope.launch(Dispatchers.IO) {
            setDeliveryModeRequest(
                deliveryModeCode,
                postalCode,
                storeCode,
                this@CheckoutManager,
                onCompletion
            )
        }
    }

    /**
     * Forwards to setDeliveryMode unchanged, except that none of its parameters has a default.
     */
    fun setDeliveryModeForStore(
        deliveryModeCode: String,
        postalCode: String?,
        storeCode: String?,
        onCompletion: ((ApiResponse<*, *>) -> Unit)?
    ) = setDeliveryMode(deliveryModeCode, postalCode, storeCode, onCompletion)

    fun setMarketplaceAddress(
        scope: CoroutineScope,
        address: Address,
        onCompletion: ((ApiResponse<*, *>) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            setMarketplaceAddressRequest(address, onCompletion)
        }
    }

    /**
     * The callback gets only a success flag, not the full ApiResponse.
     */
    fun setMarketplaceSelectedDeliveryModes(
        scope: CoroutineScope,
        deliveryMethods: HashMap<String, Pair<String, Int>>,
        onCompletion: ((success: Boolean) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            setMarketplaceSelectedDeliveryModesTask(deliveryMethods, onCompletion)
        }
    }

    fun setPayWithPoints(points: Int, onCompletion: ((ApiResponse<*, *>) -> Unit)?) {
        scope.launch(Dispatchers.IO) {
            setPayWithPointsTask(points, onCompletion)
        }
    }

    fun setPaymentMode(paymentCode: String, onCompletion: ((ApiResponse<*, *>) -> Unit)?) {
        scope.launch(Dispatchers.IO) {
            setPaymentModeTask(paymentCode, onCompletion, this@CheckoutManager)
        }
    }

    fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    fun isBusy(): Boolean {
        return busy
    }

    fun setAgeVerified(ageVerified: Boolean) {
        this.ageVerified = ageVerified
    }

    fun cancelOrder(orderCode: String, onCompletion: ((ApiResponse<*, *>) -> Unit)?) {
        scope.launch(Dispatchers.IO) {
            // Builds the task and then calls it straight away through its invoke operator.
            CancelOrderTask(orderCode, onCompletion)()
        }
    }

    fun checkPostalCode(
        deliveryModeCode: String,
        postal: String?,
        onCompletion: ((isValid: Boolean, errorMessage: String) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            CheckPostalCodeTask(postal, this@CheckoutManager, deliveryModeCode, onCompletion)()
        }
    }

    /**
     * postValue lets this run off the main thread, and the null values are applied later on it.
     * The cart and marketplace availability LiveData are left as they are.
     */
    fun clear() {
        paymentDetails.postValue(null)
        order.postValue(null)
        deliveryModes.postValue(null)
        paymentModes.postValue(null)
    }

    fun createOrder(
        additionalPaymentParameters: List<OrderProceed.AdditionalPaymentParametersEntry> = emptyList(),
        onCompletion: ((ApiResponse<Order, Response<Order>>) -> Unit)? = null
    ) {
        // If cartManager has no cart or the cart has no code, nothing is launched and onCompletion
        // is never called.
        cartManager.cartLiveData.value?.code?.let { cartId ->
            val legalInfo = listOf(
                OrderProceed.LegalInfo("privacyPolicyAccepted", true),
                OrderProceed.LegalInfo("termsCheck", true)
            )
            scope.launch(Dispatchers.IO) {
                CreateOrderTask(
                    cartId,
                    additionalPaymentParameters,
                    legalInfo,
                    this@CheckoutManager,
                    onCompletion
                )()
            }
        }
    }

    fun createOrderVisaCheckout(
        callId: String,
        onCompletion: ((ApiResponse<*, *>, CheckoutOrderStatus) -> Unit)?
    ) {
        // Puts callId into a JSON string under the "encryptedPayload" key, so callId "abc" becomes
        // {"callId":"abc"}.
        val additionalPaymentParameters =
            OrderProceed.AdditionalPaymentParametersEntry(
                "encryptedPayload",
                JSONObject().put(
                    "callId",
                    callId
                ).toString()
            )

        // The handler's method adapts the order response to a callback that also carries a
        // CheckoutOrderStatus. With no cart code, this callback never runs.
        createOrder(
            listOf(
                additionalPaymentParameters
            ), CreateOrderVisaCheckoutHandler(onCompletion)::handleCreateOrderResponse
        )
    }

    fun deleteDeliveryMode(
        onCompletion: ((ApiResponse<*, *>) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            runDeleteDeliveryMode(onCompletion)
        }
    }

    fun deletePayWithPoints(onCompletion: ((ApiResponse<*, *>) -> Unit)?) {
        scope.launch(Dispatchers.IO) {
            runDeletePayWithPoints(onCompletion)
        }
    }

    /**
     * Gives the same object as getCheckoutLiveData. It holds this manager's own cart, which is
     * separate from cartManager.cartLiveData.
     */
    val cartLiveData: MutableLiveData<Cart?>
        get() = cart

    fun getCheckoutLiveData(): MutableLiveData<Cart?> {
        return cart
    }

    fun getOrderLiveData(): MutableLiveData<Order?> {
        return order
    }

    fun getDeliveryModesLiveData(): MutableLiveData<DeliveryModeList?> {
        return deliveryModes
    }

    // Unknown groups or types fall back to home delivery
    fun findDeliveryMode(deliveryGroupCode: String?): DeliveryModes {
        // Looks up the group whose "code" equals deliveryGroupCode and compares its "type" with
        // the enum names, ignoring case. For example, type "pickup_delivery" gives
        // PICKUP_DELIVERY, while "pickup" matches no name.
        val deliveriesModes = groupedDeliveryModes?.find { it["code"] == deliveryGroupCode }
            ?.get("type")
            .toStringOrEmpty()
        return DeliveryModes.values().find {
            it.name.equals(
                deliveriesModes,
                ignoreCase = true
            )
        } ?: DeliveryModes.HOME_DELIVERY
    }

    fun getDeliveryModes(
        scope: CoroutineScope,
        method: ((ApiResponse<DeliveryModeList, Response<DeliveryModeList>>) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            val response = cartController.getDeliveryModes(countryIso = this@CheckoutManager.languageCode)
            // A failed response leaves the previous list in place.
            if (response.isSuccessful) {
                deliveryModes.postValue(response.body)
            }
            // The callback always runs on the main thread with the raw response, so callers have
            // to check whether it succeeded.
            withContext(Dispatchers.Main) {
                notifyDeliveryModes(method, response)
            }
        }
    }

    /**
     * This is a suspend function because it may load the user's addresses synchronously when
     * addressManager has none cached.
     */
    suspend fun getFirstAvailablePostalCode(): String {
        val cart = cartManager.cartLiveData.value
        val deliveryMode = cart?.deliveryMode
        val addressContainer = addressManager.addressLiveData.value
            ?: addressManager.getUserAddressesSync()
        // A pickup mode, or a cart with no delivery address, falls back to the postal code of the
        // default shipping address. If nothing is found, the result is an empty string.
        return if (deliveryMode?.isPickupDelivery() == true || cart?.deliveryAddress == null) {
            addressContainer?.shipping?.addresses?.find { address -> address.defaultAddress == true }?.postalCode
        } else {
            cart.deliveryAddress?.postalCode
        }.orEmpty()
    }


    val marketplaceAvailabilityLiveData: MutableLiveData<MarketplaceAvailabilityParam?>
        get() = marketplaceAvailability

    fun getMarketplaceDeliveryModes(
        scope: CoroutineScope,
        onCompletion: ((ApiResponse<Cart, Response<Cart>>) -> Unit)?
    ) {

        scope.launch(Dispatchers.IO) {
            val response = cartController.getMarketplaceDeliveryModes()
            if (response.isSuccessful) {
                // The cart manager is synced before the returned cart is posted, so both are
                // refreshed after a successful call.
                cartManager.suspendSyncCart()
                cart.postValue(response.body)
            }

            withContext(Dispatchers.Main) {
                notifyMarketplaceDeliveryModes(onCompletion, response)
            }
        }
    }

    fun getPaymentModesLiveData(): MutableLiveData<PaymentState?> {
        return paymentModes
    }

    fun getPaymentModes(
        scope: CoroutineScope,
        method: ((ApiResponse<PaymentModeList, Response<PaymentModeList>>) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            val response = cartController.getPaymentModes()
            // The two requests run one after the other, and the points result is kept only if it
            // succeeded.
            val payWithPoints = cartController.getPayWithPoints()
            val paymentState = PaymentState()

            if (payWithPoints.isSuccessful) {
                paymentState.payWithPointsMode = payWithPoints.body
            }
            if (response.isSuccessful) {
                paymentState.paymentModeList = response.body
                // Only when the modes include a saved card is a third request made for the stored
                // payment details.
                if (paymentState.hasSavedCard()) {
                    val paymentDetails =
                        paymentDetailsController.getPaymentDetailsList(
                            "current",
                            true
                        )
                    paymentState.paymentsDetailsResponse = paymentDetails.response?.body()
                }
                // The state is posted only when the payment-mode call succeeded, so a successful
                // points call on its own is thrown away.
                paymentModes.postValue(paymentState)
            }

            withContext(Dispatchers.Main) {
                // The callback sees only the payment-mode response, not the points or
                // payment-details responses.
                notifyPaymentModes(method, response)
            }
        }
    }

    fun getPaymentDetailsLiveData(): MutableLiveData<PaymentsDetailsResponse.Payment?> {
        return paymentDetails
    }

    fun getStockStoresRTS(
        scope: CoroutineScope,
        location: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        onCompletion: ((ApiResponse<StoreStockFinderCart, Response<StoreStockFinderCart>>) -> Unit)? = null
    ) {
        scope.launch(Dispatchers.IO) {
            getStockStoresRTSTask(latitude, longitude, this@CheckoutManager, location, onCompletion)
        }
    }

    /**
     * findDeliveryMode matches these names, ignoring case, against the group "type" values.
     */
    enum class DeliveryModes {
        PICKUP_DELIVERY,
        HOME_DELIVERY
    }
}
