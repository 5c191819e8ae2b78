/*
 * Holds the shared shopping-cart state and the operations that change it: cartLiveData holds the
 * current cart, and most writes to the server end by fetching the cart again and posting it there.
 * Fire-and-forget methods launch work on scope, mostly on Dispatchers.IO, and report back through
 * optional callbacks; suspend methods return the ApiResponse directly to a caller already in a
 * coroutine. After a successful change, suspendSyncCart is the common path that reloads the cart
 * and clears checkout live data. Network calls go through cartController and pageController, while
 * larger flows are handed to helper classes and functions that receive this manager.
 */
package telrirel.com.beautycard.manager

import androidx.lifecycle.MutableLiveData
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.cart.CartModification
import com.gartetra.asw.consumer2.network.model.order.CartModifications
import com.gartetra.asw.consumer2.network.model.order.ConfigurationInfo
import com.gartetra.asw.consumer2.network.model.order.ConfigurationInfos
import com.gartetra.asw.consumer2.network.model.order.GiftCardTransaction
import com.gartetra.asw.consumer2.network.model.order.OrderEntries
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.order.PayWithGiftCardRequest
import com.gartetra.asw.consumer2.network.model.page.PageAdapted
import com.gartetra.asw.consumer2.network.model.product.CustomerInterestsSearchPage
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.asw.consumer2.network.model.store.StoreStockFinder
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Response
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.main.product.delivery.DeliveryComponent
import telrirel.com.beautycard.manager.ext.cartController
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.manager.ext.genericSDApp
import telrirel.com.beautycard.manager.ext.pageController
import telrirel.com.beautycard.manager.model.CMSParagraphComponent

/**
 * Used as a single shared object through the companion instance; other code reads cartLiveData
 * from that same object.
 */
class CartManager {
    companion object {
        /**
         * Without this JVM name, the property getter would compile to getInstance() and clash with
         * the function below. Java callers can use either instanceValue() or getInstance().
         */
        @get:JvmName("instanceValue")
        val instance = CartManager()

        fun getInstance() = instance
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the others or the scope.
     * Dispatchers.Main is only the default: each launch below names its own dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Nullable because suspendSyncCart posts the response body as it is. postValue is used, not
     * setValue, because writers run off the main thread.
     */
    val cartLiveData = MutableLiveData<Cart?>()

    /**
     * Recomputed on every read from the cart currently in cartLiveData.
     */
    val hasPmedEntries: Boolean
        get() = pmedEntries.isNotEmpty()

    /**
     * Keeps entries whose product licensedType matches "pmed" in any letter case, so "PMED" is
     * kept. A null product or null licensedType makes the comparison false, so that entry is left
     * out. With no cart or no entries, the result is an empty list rather than null.
     */
    val pmedEntries: List<OrderEntry>
        get() = cartLiveData.value?.entries?.filter {
            it.product?.licensedType.equals("pmed", ignoreCase = true) == true
        } ?: listOf()

    /**
     * The launch is passed to genericSDApp.whenUserLoggedIn, so that call decides whether and when
     * the sync runs. syncVouchers goes to CartManagerSync as its first argument.
     */
    fun sync(syncVouchers: Boolean = false, onCompletion: ((ApiResponse<Cart, Response<Cart>>) -> Unit)? = null) {
        genericSDApp.whenUserLoggedIn {
            scope.launch(Dispatchers.IO) {
                CartManagerSync(syncVouchers, this@CartManager, onCompletion).execute()
            }
        }
    }

    /**
     * The response is returned even on failure, and the list is then empty. Callers must check the
     * response themselves, because an empty list alone does not show whether the request failed.
     */
    suspend fun getProductDelivery() : Pair<ApiResponse<PageAdapted, Response<PageAdapted>>, List<DeliveryComponent>> {
        val deliveryPageId =
            ConfigReader.getStringConfig(SDConfigKey.CMSPDPDeliveryOptionsPageId)

        val apiResponse =
            pageController.getPage(deliveryPageId)


        // Flattens the component lists of every content slot into one list and keeps only
        // paragraph components. A null at any level yields a null list, which adds nothing below.
        val componentList =
            apiResponse.body?.contentSlots
                ?.contentSlot
                ?.mapNotNull { it.components }
                ?.mapNotNull { it.component }
                ?.flatten()
                ?.filterIsInstance<CMSParagraphComponent>()
        val diliveryComponents = arrayListOf<DeliveryComponent>()
        // Each paragraph adds two items in order, a TITLE and then a DESCRIPTION. For example,
        // "Standard///3.95" gives heading "Standard" and price "3.95". A name with no separator
        // gives the same text for both, and a null name gives null for both.
        componentList?.map {
            // name holds "heading///price"
            val nameParts = it.name?.split("///")
            val heading = nameParts?.firstOrNull()
            val price = nameParts?.lastOrNull()
            diliveryComponents.add(DeliveryComponent(DeliveryComponent.Types.TITLE, heading, price))
            diliveryComponents.add(
                DeliveryComponent(
                    DeliveryComponent.Types.DESCRIPTION,
                    it.plainText
                )
            )
        }

        return apiResponse to diliveryComponents
    }

    fun updatePmedQuestionnaire(
        stepId: String,
        entryNumber: Int,
        dto: HashMap<String, String>,
        onCompletion: ((ApiResponse<*, *>?) -> Unit)?
    ) {
        // Called from the IO launch, so the state function and its callback start on an IO thread.
        scope.launch(Dispatchers.IO) {
            updatePmedQuestionnaireState(stepId, entryNumber, dto, this@CartManager, onCompletion)
        }
    }

    fun attachGiftOptionEntry(
        entryNumber: Int,
        formStepId: String,
        giftWrapOptionsCode: String,
        message: String?,
        onCompletion: ((ApiResponse<*, *>?) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            // Sends both gift options, the product code and the message, to the given form step in
            // one request.
            val updateConfigurationStep =
                cartController.attachGiftOptionEntry(
                    formStepId,
                    ConfigurationInfos(
                        createGiftOptionInfos(
                            giftWrapOptionsCode,
                            message
                        )
                    ), entryNumber
                )
            // The cart is reloaded only after success, and that reload finishes before the
            // callback runs, so observers already see the new cart.
            if (updateConfigurationStep.isSuccessful) {
                suspendSyncCart()
            }
            // Invoked on the IO thread with the raw response, whether it succeeded or not.
            onCompletion?.invoke(updateConfigurationStep)
        }
    }

    /**
     * Both entries share the GIFTOPTIONS configurator type and SUCCESS status. A null message is
     * sent as null.
     */
    private fun createGiftOptionInfos(giftWrapOptionsCode: String, message: String?): List<ConfigurationInfo> =
        listOf(
            ConfigurationInfo(
                "giftOptionProductCode",
                giftWrapOptionsCode,
                configuratorType = "GIFTOPTIONS",
                status = "SUCCESS"
            ),
            ConfigurationInfo(
                "giftOptionMessage",
                message,
                configuratorType = "GIFTOPTIONS",
                status = "SUCCESS"
            )
        )

    /**
     * Sends an empty configuration list to the fixed step "step_giftOptions" through the same
     * endpoint used to attach gift options.
     */
    suspend fun removeGiftWrap(entryNumber: Int): ApiResponse<CartModification, Response<CartModification>> {
        val apiResponse: ApiResponse<CartModification, Response<CartModification>> =
            cartController.attachGiftOptionEntry(
                "step_giftOptions",
                ConfigurationInfos(emptyList()),
                entryNumber
            )
        if (apiResponse.isSuccessful) {
            suspendSyncCart()
        }
        return apiResponse
    }

    fun addProduct(
        itemListId: String? = null,
        itemListName: String? = null,
        product: Product,
        quantity: Int = 1,
        stock: StoreStock? = null,
        isPMedQuestionnaireEnabled: Boolean = false,
        onQuantityAdded: ((Int) -> Unit)? = null,
        onCompletion: ((ApiResponse<*, *>?) -> Unit)? = null
    ) {
        // A null isProductBundle counts as not a bundle. Only the bundle path receives
        // onQuantityAdded, so for a single product that callback is never passed on.
        if (product.isProductBundle == true) {
            addBundleToCart(
                itemListId,
                itemListName,
                product,
                quantity,
                stock,
                isPMedQuestionnaireEnabled,
                onQuantityAdded,
                onCompletion
            )
        } else {
            addProductToCart(
                itemListId,
                itemListName,
                product,
                quantity,
                stock,
                isPMedQuestionnaireEnabled,
                onCompletion
            )
        }
    }

    private fun addProductToCart(
        itemListId: String?,
        itemListName: String?,
        product: Product,
        quantity: Int,
        stock: StoreStock?,
        isPMedQuestionnaireEnabled: Boolean,
        onCompletion: ((ApiResponse<*, *>?) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            addProductToCartState(
                product,
                stock,
                quantity,
                isPMedQuestionnaireEnabled,
                itemListId,
                itemListName,
                this@CartManager,
                onCompletion
            )
        }
    }

    private fun addBundleToCart(
        itemListId: String?,
        itemListName: String?,
        product: Product,
        quantity: Int,
        stock: StoreStock?,
        isPMedQuestionnaireEnabled: Boolean,
        onQuantityAdded: ((Int) -> Unit)?,
        onCompletion: ((ApiResponse<*, *>?) -> Unit)?
    ) {
        // Runs on IO, and the bundle helper receives this manager to use its other operations.
        scope.launch(Dispatchers.IO) {
            CartManagerAddBundleToCart(
                product,
                this@CartManager,
                isPMedQuestionnaireEnabled,
                itemListId,
                itemListName,
                quantity,
                stock,
                onQuantityAdded,
                onCompletion
            ).invokeSuspend()
        }
    }

    fun deleteEntryFromCart(
        orderEntry: OrderEntry,
        itemListId: String? = null,
        itemListName: String? = null,
        index: Int? = null,
        enableSync: Boolean = true,
        onCompletion: ((ApiResponse<Unit, Response<Unit>>?) -> Unit)? = null
    ) {
        scope.launch(Dispatchers.IO) {
            // enableSync defaults to true at the public entry point. The index and list
            // identifiers are passed through unchanged.
            deleteEntryFromCartBody(
                orderEntry,
                enableSync,
                itemListId,
                itemListName,
                index,
                onCompletion
            )
        }
    }

    suspend fun deleteEntriesFromProductCodes(
        productCodes: List<String>,
        shouldSync: Boolean
    ): ApiResponse<Unit, Response<Unit>> {
        val apiResponse: ApiResponse<Unit, Response<Unit>> =
            cartController.deleteEntriesByProductCode(productCodes)
        // Syncs whether or not the delete succeeded. sync only launches work, so this method
        // returns before the cart is reloaded.
        if (shouldSync) {
            sync()
        }
        return apiResponse
    }

    fun addVoucher(
        voucherCode: String,
        onCompletion: ((ApiResponse<Unit, Response<Unit>>?) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            addVoucherState(voucherCode, this@CartManager, onCompletion)
        }
    }

    fun addEGiftCard(
        fields: Map<String, Any>,
        onCompletion: ((ApiResponse<*, *>?) -> Unit)?
    ) {
        // Unlike the other launches, this one runs on Dispatchers.Default.
        scope.launch(Dispatchers.Default) {
            CartManagerAddEGiftCard(fields, this@CartManager, onCompletion).invokeSuspend()
        }
    }

    suspend fun updateGiftCard(giftCard: GiftCardTransaction): ApiResponse<Unit, Response<Unit>> {
        // If the transaction has no nested card, an empty string is sent as the card number.
        val apiResponse: ApiResponse<Unit, Response<Unit>> =
            cartController.updateGiftCard(giftCard.giftCard?.cardNumber ?: "", giftCard)
        if (apiResponse.isSuccessful) {
            suspendSyncCart()
        }
        return apiResponse
    }

    suspend fun removeGiftCard(cardNumber: String): ApiResponse<Unit, Response<Unit>> {
        val apiResponse: ApiResponse<Unit, Response<Unit>> =
            cartController.removeGiftCardBody(cardNumber)
        // The gift-card methods reload only after success and wait for the reload before
        // returning.
        if (apiResponse.isSuccessful) {
            suspendSyncCart()
        }
        return apiResponse
    }

    suspend fun addGiftCard(giftCard: PayWithGiftCardRequest): ApiResponse<GiftCardTransaction, Response<GiftCardTransaction>> {
        val apiResponse: ApiResponse<GiftCardTransaction, Response<GiftCardTransaction>> =
            cartController.addGiftCard(giftCard)
        if (apiResponse.isSuccessful) {
            suspendSyncCart()
        }
        return apiResponse
    }

    fun deleteVoucher(
        voucherCode: String,
        onCompletion: ((ApiResponse<Unit, Response<Unit>>?) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            deleteVoucherBody(voucherCode, onCompletion)
        }
    }

    /**
     * Fetches the cart with true as its argument and posts the body, which may be null. It then
     * resets checkout live data to null after every fetch, successful or not, so checkout
     * observers see no value until it is set again.
     */
    suspend fun suspendSyncCart(): ApiResponse<Cart, Response<Cart>> {
        val apiResponse = cartController.getCurrentCart(true)
        val body = apiResponse.body
        cartLiveData.postValue(body)
        checkoutManager.getCheckoutLiveData().postValue(null)
        return apiResponse
    }

    fun adjustCart(
        adjustmentType: String? = null,
        adjustmentGroup : String? = null,
        onCompletion: ((ApiResponse<Unit, Response<Unit>>) -> Unit)? = null
    ) {
        scope.launch(Dispatchers.IO) {
            adjustCartState(adjustmentType, adjustmentGroup, this@CartManager, onCompletion)
        }
    }

    fun updateCartEntry(
        orderEntry: OrderEntry,
        quantity: Int,
        onCompletion: ((ApiResponse<CartModification, Response<CartModification>>) -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            updateCartEntryState(orderEntry, quantity, this@CartManager, onCompletion)
        }
    }

    suspend fun addToCartMulti(
        entries: OrderEntries,
        createCart: Boolean = false
    ): ApiResponse<CartModifications, Response<CartModifications>> {
        val apiResponse: ApiResponse<CartModifications, Response<CartModifications>> =
            cartController.addToCartMulti(entries, createCart)
        // Unlike the gift-card methods, this syncs regardless of the result, and without waiting
        // for the sync to finish.
        sync()
        return apiResponse
    }


    private fun checkInterestAndNotify(productCode: String?, onResult: (Boolean, String) -> Unit) {
        // The callback factory receives onResult, this manager and the code, and
        // getProductInterest then invokes that callback with the search response.
        getProductInterest(productCode, checkInterestAndNotifyCallback(onResult, this, productCode))
    }

    fun notifyProduct(productCode: String?, onResult: (Boolean, String) -> Unit) {
        // A null code returns silently, and onResult is never called.
        if (productCode == null) return

        scope.launch(Dispatchers.IO) {
            CartManagerNotifyProduct(productCode, onResult).execute()
        }
    }

    private fun getProductInterest(
        productCode: String?,
        onCompletion: ((ApiResponse<CustomerInterestsSearchPage, Response<CustomerInterestsSearchPage>>) -> Unit)?
    ) {
        // A null code is ignored, and onCompletion is not called.
        if (productCode == null) return

        scope.launch(Dispatchers.IO) {
            getProductInterestBody(productCode, onCompletion)
        }
    }

    // region Stock
    fun getProductStock(
        productCode: String?,
        location: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        pageSize: Int? = null,
        fields: FieldsRequested = FieldsRequested.DEFAULT,
        onCompletion: ((ApiResponse<StoreStockFinder, Response<StoreStockFinder>>?) -> Unit)? = null
    ) {
        // Unlike most methods here, a null code invokes the callback with null at once, on the
        // calling thread, with no coroutine.
        if (productCode == null) {
            onCompletion?.invoke(null)
            return
        }

        scope.launch(Dispatchers.IO) {
            CartManagerGetProductStock(
                location,
                pageSize,
                productCode,
                fields,
                latitude,
                longitude,
                onCompletion
            ).execute()
        }
    }

    /**
     * Same as getProductStock with no defaults, except that a null fields value becomes
     * FieldsRequested.DEFAULT.
     */
    fun findStoreStock(
        productCode: String?,
        location: String?,
        latitude: Double?,
        longitude: Double?,
        pageSize: Int?,
        fields: FieldsRequested?,
        onCompletion: ((ApiResponse<StoreStockFinder, Response<StoreStockFinder>>?) -> Unit)?
    ) = getProductStock(productCode, location, latitude, longitude, pageSize, fields ?: FieldsRequested.DEFAULT, onCompletion)

    /**
     * Runs CartManagerSync directly, without the whenUserLoggedIn wrapper that sync uses, and
     * requires a callback.
     */
    fun get(fetchCart: Boolean = false, onCompletion: (ApiResponse<Cart, Response<Cart>>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            CartManagerSync(fetchCart, this@CartManager, onCompletion).execute()
        }
    }

    /**
     * Same path as get, but the flag defaults to true and the callback is optional.
     */
    fun refreshCart(refresh: Boolean = true, callback: ((ApiResponse<Cart, Response<Cart>>) -> Unit)? = null) {
        scope.launch(Dispatchers.IO) {
            CartManagerSync(refresh, this@CartManager, callback).execute()
        }
    }

    /**
     * Same as sync with syncVouchers false and no callback.
     */
    fun syncCartInBackground() = sync()
}
