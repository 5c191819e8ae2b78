package com.gartetra.asw.consumer2.network.network.controller

import android.content.Context
import com.gartetra.asw.consumer2.network.model.CheckPostalCodeResponse
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.cart.CartModification
import com.gartetra.asw.consumer2.network.model.cart.MarketplaceAdjustmentResponse
import com.gartetra.asw.consumer2.network.model.error.CartReasonError
import com.gartetra.asw.consumer2.network.model.error.CartTypeError
import com.gartetra.asw.consumer2.network.model.order.AddEGiftCardResponse
import com.gartetra.asw.consumer2.network.model.order.CartModifications
import com.gartetra.asw.consumer2.network.model.order.ConfigurationInfos
import com.gartetra.asw.consumer2.network.model.order.GiftCardTransaction
import com.gartetra.asw.consumer2.network.model.order.OrderEntries
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.asw.consumer2.network.model.order.PayWithGiftCardRequest
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryModeList
import com.gartetra.asw.consumer2.network.model.order.payment.PayWithPointsPaymentMode
import com.gartetra.asw.consumer2.network.model.order.payment.PaymentModeList
import com.gartetra.asw.consumer2.network.model.store.StoreStockFinderCart
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.network.ext.isOnline
import com.gartetra.asw.consumer2.network.network.ext.parseApiError
import com.gartetra.asw.consumer2.network.services.CartService
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.utils.CredentialStore
import retrofit2.z

/**
 * Cart calls go through CartService. encryptedKey protects the anonymous cart guid kept in
 * CredentialStore under "asw_consumer_key_cart_guid".
 */
class CartController(
    private val service: CartService,
    private val context: Context,
    private val encryptedKey: String
) {

    suspend fun checkPostalCode(
        postalCode: String,
        countryIso: String
    ): ApiResponse<CheckPostalCodeResponse, z<CheckPostalCodeResponse>> = callNetwork {
        service.checkPostalCode(
            postalCode = postalCode,
            countryIso = countryIso
        )
    }

    /**
     * Goes through mergeCart. With both guids null, the server is asked for a new cart for userId.
     */
    suspend fun createCart(
        userId: String,
        guid: String? = null,
        oldGuid: String? = null,
        fields: FieldsRequested = FieldsRequested.FULL
    ): ApiResponse<Cart, z<Cart>> = callNetwork {
        service.mergeCart(
            userId = userId,
            guid = guid,
            oldGuid = oldGuid,
            fields = fields
        )
    }

    /**
     * Always resolves a cart, creating one if none is found, and returns that response rather than
     * the guid.
     */
    suspend fun getCurrentCart(
        stocks: Boolean? = null,
        fields: FieldsRequested = FieldsRequested.FULL
    ): ApiResponse<Cart, z<Cart>> {
        val (_, _, fetchResult) = handleCartChoice(
            fetchOrCreateCart = true,
            stocks = stocks,
            fields = fields
        )
        // Never throws: with fetchOrCreateCart set, every path in handleCartChoice returns the
        // result of createOrFetchCart, so the third element is always present.
        return fetchResult!!
    }

    /**
     * Parses the error body at most once and caches it on the response, so later checks reuse it.
     * Returns false when there is no raw response, no parsed error or no error list.
     */
    fun <C> isCartNotFound(apiResponseApi: ApiResponse<C, z<C>>): Boolean {
        if (apiResponseApi.apiError == null) {
            apiResponseApi.apiError = apiResponseApi.response?.parseApiError()
        }
        return apiResponseApi.apiError?.errors?.any {
            it.type == CartTypeError.CART_ERROR.type && it.reason == CartReasonError.NOT_FOUND.reason
        } ?: false
    }

    /**
     * Uses the same parse-once caching as isCartNotFound. Matches on the error type alone,
     * whatever the reason.
     */
    fun <C> hasForbiddenError(apiResponseApi: ApiResponse<C, z<C>>): Boolean {
        if (apiResponseApi.apiError == null) {
            apiResponseApi.apiError = apiResponseApi.response?.parseApiError()
        }
        return apiResponseApi.apiError?.errors?.any { it.type == "ForbiddenError" } ?: false
    }

    suspend fun createOrFetchCart(
        userId: String,
        guid: String,
        stocks: Boolean?,
        fields: FieldsRequested,
        returnGuidForLoggedUser: Boolean = false   // when true and isOnline, return the remote cart GUID
    ): Triple<String, String, ApiResponse<Cart, z<Cart>>> {
        // A blank guid skips the fetch, and the null result forces creation below.
        val fetchResult = if (guid.isNotBlank()) {
            callNetwork { service.getCart(userId = userId, cartId = guid, stocks = stocks, fields = fields) }
        } else null

        // A missing fetch (blank guid), a cart-not-found error or a ForbiddenError all lead to a
        // fresh cart instead of an error result.
        return if (fetchResult == null || isCartNotFound(fetchResult) || hasForbiddenError(fetchResult)) {
            val created = createCart(userId, guid = null, oldGuid = null, fields = fields)
            // The stored guid is cleared on every creation attempt, even a failed one. Only the
            // offline success branch writes a new one.
            CredentialStore.removeKey(context, "asw_consumer_key_cart_guid")
            val remoteGuid = created.body?.guid
            if (!created.isSuccessful || remoteGuid == null) {
                // On failure the caller's guid comes back unchanged. The fetch error is preferred
                // over the creation error, so a not-found or forbidden response can surface
                // instead of the create failure.
                Triple(userId, guid, fetchResult ?: created)
            } else {
                // Online, the caller's guid (for example "current") is kept unless
                // returnGuidForLoggedUser is set. Offline, the new guid is stored encrypted and
                // returned, so later anonymous calls reuse it.
                val finalGuid = if (isOnline(context)) {
                    if (returnGuidForLoggedUser) remoteGuid else guid
                } else {
                    CredentialStore.saveKey(context, "asw_consumer_key_cart_guid", remoteGuid, encryptedKey)
                    remoteGuid
                }
                // Fetched again by the new guid because mergeCart does not receive the stocks
                // flag. The returned cart has stocks and fields applied.
                val result = callNetwork {
                    service.getCart(userId = userId, cartId = remoteGuid, stocks = stocks, fields = fields)
                }
                Triple(userId, finalGuid, result)
            }
        } else {
            val cartBody = fetchResult.body
            val remoteGuid = cartBody?.guid

            val finalGuid = if (isOnline(context)) {
                // Logged user and cart exists => return remote GUID if requested
                if (returnGuidForLoggedUser) remoteGuid ?: guid else guid
            } else {
                // Offline, only the guid in the body is trusted. If the body has none, this falls
                // back to "" rather than to the caller's guid.
                remoteGuid ?: ""
            }
            Triple(userId, finalGuid, fetchResult)
        }
    }

    /**
     * Chooses userId/guid: the current cart when isOnline, otherwise the stored
     * anonymous cart guid, creating a new anonymous cart if none is stored.
     *
     * @param fetchOrCreateCart if true, treat this call as createOrFetch.
     * Returns a Triple whose third element is the cart response, or null when no cart was fetched.
     */
    private suspend fun handleCartChoice(
        fetchOrCreateCart: Boolean = false,
        stocks: Boolean? = null,
        fields: FieldsRequested = FieldsRequested.FULL,
        returnGuidForLoggedUser: Boolean = false   // propagate to createOrFetch when fetchOrCreateCart used
    ): Triple<String, String, ApiResponse<Cart, z<Cart>>?> {

        // Whether the user is "current" or "anonymous" depends only on isOnline(context), checked
        // again on every call. A change between calls switches which cart is addressed.
        val userId = if (isOnline(context)) "current" else "anonymous"
        val guid = when (userId) {
            "current" -> {
                // Online, "current" serves as both user id and cart id. The guid is therefore
                // never blank, and an existing cart is fetched before any creation.
                if (fetchOrCreateCart) {
                    return createOrFetchCart(
                        "current",
                        "current",
                        stocks,
                        fields,
                        returnGuidForLoggedUser
                    )
                }
                "current"
            }

            else -> {
                val savedGuid = CredentialStore.getKey(context, "asw_consumer_key_cart_guid", encryptedKey)
                if (savedGuid.isNullOrBlank()) {
                    // Runs even when fetchOrCreateCart is false. Any cart operation with no stored
                    // guid therefore creates an anonymous cart first. The blank guid makes
                    // createOrFetchCart skip the fetch and always create.
                    val (_, _, apiResp) = createOrFetchCart(
                        userId = "anonymous",
                        guid = "",
                        stocks,
                        fields = fields
                    )
                    // The guid is read from the final response body. When creation or the refetch
                    // failed, it is "".
                    val finalGuid = apiResp.response?.body()?.guid ?: ""
                    return Triple("anonymous", finalGuid, apiResp)
                } else {
                    if (fetchOrCreateCart) {
                        // returnGuidForLoggedUser is not passed on here, so it defaults to false.
                        return createOrFetchCart("anonymous", savedGuid, stocks, fields)
                    }
                    savedGuid
                }
            }
        }

        // Reached only without fetchOrCreateCart, either online or with a stored guid. No request
        // is made, so the third element is null.
        return Triple(userId, guid, null)
    }

    /**
     * Like the other cart operations below, this resolves userId and guid through handleCartChoice
     * without fetching the cart. The cart response in the Triple is ignored.
     */
    suspend fun setDeliveryMode(
        deliveryModeCode: String,
        deliverySlot: String? = null,
        storeId: String? = null,
        country: String? = null,
        currency: String? = null,
        lang: String? = null
    ): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.setDeliveryMode(
                userId = userId,
                cartId = guid,
                deliveryModeCode = deliveryModeCode,
                deliverySlot = deliverySlot,
                storeId = storeId,
                country = country,
                currency = currency,
                lang = lang
            )
        }
    }

    suspend fun getDeliveryModes(
        fields: FieldsRequested = FieldsRequested.DEFAULT,
        countryIso: String? = null
    ): ApiResponse<DeliveryModeList, z<DeliveryModeList>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.getDeliveryModes(
                userId = userId,
                cartId = guid,
                fields = fields,
                countryIso = countryIso
            )
        }
    }

    suspend fun setMarketplaceSelectedDeliveryModes(
        fields: FieldsRequested,
        selectedShippingOptionCode: String,
        shopId: String,
        leadTimeToShip: Int
    ): ApiResponse<Cart, z<Cart>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.setMarketplaceSelectedDelivery(
                userId = userId,
                cartId = guid,
                fields = fields,
                selectedShippingOptionCode = selectedShippingOptionCode,
                leadTimeToShip = leadTimeToShip,
                shopId = shopId
            )
        }
    }

    suspend fun getMarketplaceDeliveryModes(fields: FieldsRequested = FieldsRequested.DEFAULT): ApiResponse<Cart, z<Cart>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.getMarketplaceDeliveryModes(userId, cartId = guid, fields)
        }
    }

    suspend fun deleteDeliveryMode(): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.deleteDeliveryMode(userId, guid)
        }
    }

    suspend fun cleanUpMarketplaceDeliveryInfo(): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.cleanUpMarketplaceDeliveryInfo(userId, guid)
        }
    }

    suspend fun adjustByIdentifier(
        fields: FieldsRequested = FieldsRequested.DEFAULT,
        adjustmentType: String? = null,
        adjustmentGroup: String? = null
    ): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.adjustByIdentifier(
                userId = userId,
                cartId = guid,
                fields = fields,
                adjustmentType = adjustmentType,
                adjustmentGroup = adjustmentGroup
            )
        }
    }

    /**
     * Paging defaults to page 0 with 10 stores per page. Passing null for either leaves that value
     * out of the service call.
     */
    suspend fun getRtsPickupStores(
        countryIso: String? = null,
        currentPage: Int? = 0,
        pageSize: Int? = 10,
        latitude: Double? = null,
        longitude: Double? = null,
        query: String? = null,
        sort: String? = null,
        pickupAvailable: Boolean? = null,
        fields: FieldsRequested = FieldsRequested.DEFAULT
    ): ApiResponse<StoreStockFinderCart, z<StoreStockFinderCart>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.getRtsPickupStores(
                userId = userId,
                cartId = guid,
                countryIso = countryIso,
                currentPage = currentPage,
                pageSize = pageSize,
                latitude = latitude,
                longitude = longitude,
                query = query,
                sort = sort,
                pickupAvailable = pickupAvailable,
                fields = fields
            )
        }
    }

    suspend fun getOffersValidationMessageMarketplace(): ApiResponse<HashMap<String, List<MarketplaceAdjustmentResponse>>, z<HashMap<String, List<MarketplaceAdjustmentResponse>>>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.getOffersValidationMessageMarketplace(
                userId,
                guid
            )
        }
    }

    suspend fun attachGiftOptionEntry(
        formStepId: String,
        giftOptions: ConfigurationInfos,
        entryNumber: Int
    ): ApiResponse<CartModification, z<CartModification>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.attachGiftOptionEntry(userId, guid, formStepId, entryNumber, giftOptions)
        }
    }

    suspend fun setBillingAddress(addressId: String): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.setBillingAddress(userId, guid, addressId)
        }
    }

    suspend fun deleteDeliveryAddress(): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.deleteDeliveryAddress(userId, guid)
        }
    }

    suspend fun setDeliveryAddress(
        addressId: String,
        countryIso: String?,
        currency: String?
    ): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.setDeliveryAddress(userId, guid, addressId, countryIso, currency)
        }
    }

    suspend fun setMarketplaceDeliveryAddress(address: Address): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.setMarketplaceDeliveryAddress(userId, guid, address)
        }
    }

    suspend fun getPaymentModes(
        fields: FieldsRequested = FieldsRequested.DEFAULT
    ): ApiResponse<PaymentModeList, z<PaymentModeList>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.getPaymentModes(userId, guid, fields)
        }
    }

    suspend fun setPaymentMode(paymentModeCode: String): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.setPaymentMode(userId, guid, paymentModeCode)
        }
    }

    suspend fun addToCartMulti(
        entry: OrderEntries,
        fetchOrCreateCart: Boolean = true
    ): ApiResponse<CartModifications, z<CartModifications>> {
        // fetchOrCreateCart defaults to true, so a cart is fetched or created before the entry is
        // added. Online, the guid stays "current" because returnGuidForLoggedUser is false.
        val (userId, guid, _) = handleCartChoice(fetchOrCreateCart = fetchOrCreateCart)
        return callNetwork {
            service.addToCartMulti(userId, guid, entry)
        }
    }

    suspend fun addToCart(
        entry: OrderEntry,
        fetchOrCreateCart: Boolean = true
    ): ApiResponse<CartModification, z<CartModification>> {
        val (userId, guid, _) = handleCartChoice(fetchOrCreateCart = fetchOrCreateCart)
        return callNetwork {
            service.addToCart(userId, guid, entry)
        }
    }

    suspend fun updateEntry(entry: OrderEntry): ApiResponse<CartModification, z<CartModification>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.updateEntry(userId, guid, entry)
        }
    }

    suspend fun deleteEntry(entry: OrderEntry): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.deleteEntry(userId, guid, entry)
        }
    }

    suspend fun deleteEntriesByProductCode(productCodes: List<String>): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.deleteEntriesByProductCode(userId, guid, productCodes)
        }
    }

    suspend fun addVoucher(voucherId: String): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.addVoucher(userId, guid, voucherId)
        }
    }

    suspend fun deleteVoucher(voucherId: String): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.deleteVoucher(userId, guid, voucherId)
        }
    }

    suspend fun addGiftCard(
        giftCard: PayWithGiftCardRequest,
        fields: FieldsRequested = FieldsRequested.DEFAULT
    ): ApiResponse<GiftCardTransaction, z<GiftCardTransaction>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.addGiftCard(userId, guid, giftCard, fields)
        }
    }

    suspend fun addEGiftCard(
        fields: Map<String, Any>,
        fetchOrCreateCart: Boolean = false
    ): ApiResponse<AddEGiftCardResponse, z<AddEGiftCardResponse>> {
        // Unlike addToCart, fetchOrCreateCart defaults to false here. Online, no cart is fetched
        // or created first.
        val (userId, guid, _) = handleCartChoice(fetchOrCreateCart = fetchOrCreateCart)
        return callNetwork {
            service.addEGiftCard(userId, guid, fields)
        }
    }

    suspend fun removeGiftCardBody(cardNumber: String): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.removeGiftCardBody(userId, guid, cardNumber)
        }
    }

    suspend fun updateGiftCard(
        cardNumber: String,
        giftCard: GiftCardTransaction
    ): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.updateGiftCard(userId, guid, cardNumber, giftCard)
        }
    }

    suspend fun getPayWithPoints(): ApiResponse<PayWithPointsPaymentMode, z<PayWithPointsPaymentMode>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.getPayWithPoints(userId, guid)
        }
    }

    suspend fun payWithPoints(points: Int): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.payWithPoints(userId, guid, points)
        }
    }

    suspend fun deletePayWithPoints(): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.deletePayWithPoints(userId, guid)
        }
    }

    suspend fun updatePmedQuestionnaire(
        stepId: String,
        entryNumber: Int,
        dto: HashMap<String, String>
    ): ApiResponse<Unit, z<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            service.updatePmedQuestionnaire(userId, guid, stepId, dto, entryNumber)
        }
    }

    companion object
}
