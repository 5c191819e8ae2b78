/*
 * Wraps the cart endpoints of CartService in suspend calls, each returning the ApiResponse built
 * by callNetwork, and chooses which cart to address before each request. The choice runs through
 * handleCartChoice. When isOnline(context) is true the user id is "current". Otherwise it is
 * "anonymous", and the cart guid is read from CredentialStore under a fixed key with encryptedKey.
 * createOrFetchCart fetches a cart by guid. When there is no guid, or the cart is not found or
 * forbidden, it creates one through the merge endpoint and fetches it again. Most other methods
 * resolve the user id and guid first and then send one service call with them.
 */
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
import retrofit2.Response
import com.google.gson.Gson
import com.gartetra.asw.consumer2.network.model.cart.CheckoutQuestionnaireSaveRequest
import com.gartetra.asw.consumer2.network.model.cart.QuestionAnswer
import com.gartetra.asw.consumer2.network.model.cart.QuestionEntry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * cartService makes the requests. context is handed to isOnline and CredentialStore. encryptedKey
 * is the key passed to CredentialStore whenever the offline cart guid is saved or read.
 */
class CartController(
    internal val cartService: CartService,
    private val context: Context,
    private val encryptedKey: String
) {

    /**
     * Needs no cart choice: the delivery mode code and postal code go straight to the service.
     */
    suspend fun checkPostalCode(
        deliveryModeCode: String,
        postalCode: String
    ): ApiResponse<CheckPostalCodeResponse, Response<CheckPostalCodeResponse>> = callNetwork {
        cartService.checkPostalCode(
            deliveryModeCode,
            postalCode
        )
    }

    /**
     * Creation goes through the merge endpoint, with guid sent as the cart to merge and oldGuid as
     * the old cart id. createOrFetchCart passes null for both.
     */
    suspend fun createCart(
        userId: String,
        guid: String? = null,
        oldGuid: String? = null,
        fields: FieldsRequested = FieldsRequested.FULL
    ): ApiResponse<Cart, Response<Cart>> = callNetwork {
        cartService.mergeCart(
            userId = userId,
            toMergeCartGuid = guid,
            oldCartId = oldGuid,
            fields = fields
        )
    }

    suspend fun getCurrentCart(
        stocks: Boolean? = null,
        fields: FieldsRequested = FieldsRequested.FULL
    ): ApiResponse<Cart, Response<Cart>> {
        // With fetchOrCreateCart set, every branch of handleCartChoice returns the response of
        // createOrFetchCart, whose type is non-null. The third element is therefore never null
        // here, and the !! below relies on that.
        val (_, _, fetchResult) = handleCartChoice(
            fetchOrCreateCart = true,
            stocks = stocks,
            fields = fields
        )
        return fetchResult!!
    }

    /**
     * Caches the parsed error. When apiError is still null it is set from
     * response?.parseApiError() and stored back on the same ApiResponse, so a later
     * hasForbiddenError call reuses it. Returns true only when some error has both the cart error
     * type and the not-found reason. A null error or a null error list gives false.
     */
    fun <C> isCartNotFound(apiResponseApi: ApiResponse<C, Response<C>>): Boolean {
        if (apiResponseApi.apiError == null) {
            apiResponseApi.apiError = apiResponseApi.response?.parseApiError()
        }
        return apiResponseApi.apiError?.errors?.any {
            it.type == CartTypeError.CART_ERROR.type && it.reason == CartReasonError.NOT_FOUND.reason
        } ?: false
    }

    /**
     * Shares the cached error with isCartNotFound and matches on the type "ForbiddenError" alone,
     * whatever the reason.
     */
    fun <C> hasForbiddenError(apiResponseApi: ApiResponse<C, Response<C>>): Boolean {
        if (apiResponseApi.apiError == null) {
            apiResponseApi.apiError = apiResponseApi.response?.parseApiError()
        }
        return apiResponseApi.apiError?.errors?.any { it.type == "ForbiddenError" } ?: false
    }

    /**
     * Returns the user id, the guid the caller should go on using, and the cart response. A blank
     * guid skips the first fetch and goes straight to creation. Example: online, guid "current",
     * and the fetch reports not found. A new cart g1 is created and fetched by g1, but the
     * returned guid stays "current" unless returnGuidForLoggedUser is true.
     */
    suspend fun createOrFetchCart(
        userId: String,
        guid: String,
        stocks: Boolean?,
        fields: FieldsRequested,
        returnGuidForLoggedUser: Boolean = false   // when true and isOnline, return the remote cart GUID
    ): Triple<String, String, ApiResponse<Cart, Response<Cart>>> {
        val fetchResult = if (guid.isNotBlank()) {
            callNetwork { cartService.getCart(userId = userId, cartId = guid, stocks = stocks, fields = fields) }
        } else null

        // No fetch, a not-found cart or a forbidden error all lead to creating a new cart. Any
        // other failed fetch falls to the else branch and is returned unchanged.
        return if (fetchResult == null || isCartNotFound(fetchResult) || hasForbiddenError(fetchResult)) {
            val created = createCart(userId, guid = null, oldGuid = null, fields = fields)
            // The stored offline guid is cleared before the creation result is checked, so a
            // failed creation leaves no guid stored. The offline branch below writes the new one
            // back.
            CredentialStore.removeKey(context, "asw_consumer_key_cart_guid")
            val remoteGuid = created.body?.guid
            // On failure the caller's guid is returned unchanged, and the fetch response is
            // preferred over the creation response. The creation response is returned only when no
            // fetch was made.
            if (!created.isSuccessful || remoteGuid == null) {
                Triple(userId, guid, fetchResult ?: created)
            } else {
                // Offline, the new guid is saved so the next handleCartChoice finds it. Online it
                // is not stored, and the returned guid depends on returnGuidForLoggedUser.
                val finalGuid = if (isOnline(context)) {
                    if (returnGuidForLoggedUser) remoteGuid else guid
                } else {
                    CredentialStore.saveSecureString(context, "asw_consumer_key_cart_guid", remoteGuid, encryptedKey)
                    remoteGuid
                }
                // The response returned is this second fetch by the remote guid, made with the
                // stocks flag that the merge call does not take, not the creation response.
                val result = callNetwork {
                    cartService.getCart(userId = userId, cartId = remoteGuid, stocks = stocks, fields = fields)
                }
                Triple(userId, finalGuid, result)
            }
        } else {
            // The fetch succeeded or failed with some other error. Its response is returned
            // unchanged, and its body, when present, supplies the remote guid.
            val cartBody = fetchResult.body
            val remoteGuid = cartBody?.guid

            val finalGuid = if (isOnline(context)) {
                // Logged user and cart exists => return remote GUID if requested
                if (returnGuidForLoggedUser) remoteGuid ?: guid else guid
            } else {
                // Offline the remote guid is returned whatever the flag, or an empty string when
                // the response has no body or guid.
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
    ): Triple<String, String, ApiResponse<Cart, Response<Cart>>?> {

        // The user id decides the whole path. "current" addresses the literal guid "current",
        // while "anonymous" addresses the guid stored in CredentialStore.
        val userId = if (isOnline(context)) "current" else "anonymous"
        val guid = when (userId) {
            "current" -> {
                // Without fetchOrCreateCart the online path makes no request and addresses the
                // cart as "current"/"current".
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
                // Reads the guid that createOrFetchCart saves when it creates a cart while
                // offline.
                val savedGuid = CredentialStore.getSecureString(context, "asw_consumer_key_cart_guid", encryptedKey)
                if (savedGuid.isNullOrBlank()) {
                    // Runs whether or not fetchOrCreateCart is set, so with no stored guid even a
                    // plain operation such as setPaymentMode first creates a cart. The blank guid
                    // makes createOrFetchCart skip the fetch, create the cart and store its guid.
                    val (_, _, apiResp) = createOrFetchCart(
                        userId = "anonymous",
                        guid = "",
                        stocks,
                        fields = fields
                    )
                    // The guid comes from the body of the response createOrFetchCart returned, not
                    // from its returned guid. It is empty when that response has no body or guid.
                    val finalGuid = apiResp.response?.body()?.guid ?: ""
                    return Triple("anonymous", finalGuid, apiResp)
                } else {
                    // With a stored guid, fetchOrCreateCart fetches it and recreates the cart if
                    // it is missing or forbidden. Otherwise the stored guid is used without any
                    // request.
                    if (fetchOrCreateCart) {
                        return createOrFetchCart("anonymous", savedGuid, stocks, fields)
                    }
                    savedGuid
                }
            }
        }

        // Only the paths that fetch nothing reach here, so the response is null. Callers that
        // reach this path destructure it with an underscore.
        return Triple(userId, guid, null)
    }

    /**
     * Like the cart operations below it, this calls handleCartChoice with fetchOrCreateCart false.
     * Online it addresses "current"/"current"; offline it uses the stored guid and creates a cart
     * only when none is stored. The optional slot, store, country, currency and lang are passed
     * through as given.
     */
    suspend fun setDeliveryMode(
        deliveryModeCode: String,
        deliverySlot: String? = null,
        storeId: String? = null,
        country: String? = null,
        currency: String? = null,
        lang: String? = null
    ): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.updateDeliveryMode(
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

    /**
     * fields defaults to DEFAULT here, unlike the FULL default of the cart fetches. countryIso is
     * optional and passed through.
     */
    suspend fun getDeliveryModes(
        fields: FieldsRequested = FieldsRequested.DEFAULT,
        countryIso: String? = null
    ): ApiResponse<DeliveryModeList, Response<DeliveryModeList>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.getDeliveryModes(
                userId = userId,
                cartId = guid,
                fields = fields,
                countryIso = countryIso
            )
        }
    }

    /**
     * Returns the updated cart. The shipping option, shop id and lead time are sent with the
     * resolved cart ids.
     */
    suspend fun setMarketplaceSelectedDeliveryModes(
        fields: FieldsRequested,
        selectedShippingOptionCode: String,
        shopId: String,
        leadTimeToShip: Int
    ): ApiResponse<Cart, Response<Cart>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.updateMarketplaceDeliveryMode(
                userId = userId,
                cartId = guid,
                fields = fields,
                selectedShippingOptionCode = selectedShippingOptionCode,
                leadTimeToShip = leadTimeToShip,
                shopId = shopId
            )
        }
    }

    suspend fun getMarketplaceDeliveryModes(fields: FieldsRequested = FieldsRequested.DEFAULT): ApiResponse<Cart, Response<Cart>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.getMarketplaceDeliveryModes(userId, cartId = guid, fields)
        }
    }

    suspend fun deleteDeliveryMode(): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.removeDeliveryMode(userId, guid)
        }
    }

    suspend fun cleanUpMarketplaceDeliveryInfo(): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.cleanupMarketplaceDeliveryInfo(userId, guid)
        }
    }

    suspend fun adjustByIdentifier(
        fields: FieldsRequested = FieldsRequested.DEFAULT,
        adjustmentType: String? = null,
        adjustmentGroup: String? = null
    ): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.adjustCart(
                userId = userId,
                cartId = guid,
                fields = fields,
                adjustmentType = adjustmentType,
                adjustmentGroup = adjustmentGroup
            )
        }
    }

    /**
     * Paging defaults to page 0 with a page size of 10. Coordinates, query, sort and the pickup
     * filter are optional and passed through.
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
    ): ApiResponse<StoreStockFinderCart, Response<StoreStockFinderCart>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.findStores(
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

    /**
     * The result maps string keys to lists of adjustment responses for the resolved cart.
     */
    suspend fun getOffersValidationMessageMarketplace(): ApiResponse<HashMap<String, List<MarketplaceAdjustmentResponse>>, Response<HashMap<String, List<MarketplaceAdjustmentResponse>>>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.getOffersValidationMessages(
                userId,
                guid
            )
        }
    }

    /**
     * formStepId and entryNumber choose the form step and the cart entry. The gift options body
     * comes first in the service call's argument order.
     */
    suspend fun attachGiftOptionEntry(
        formStepId: String,
        giftOptions: ConfigurationInfos,
        entryNumber: Int
    ): ApiResponse<CartModification, Response<CartModification>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.submitGiftOptionsStep(giftOptions, userId, guid, formStepId, entryNumber)
        }
    }

    suspend fun setBillingAddress(addressId: String): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.updateBillingAddress(userId, guid, addressId)
        }
    }

    suspend fun deleteDeliveryAddress(): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.removeDeliveryAddress(userId, guid)
        }
    }

    suspend fun setDeliveryAddress(
        addressId: String,
        countryIso: String?,
        currency: String?
    ): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.updateDeliveryAddress(userId, guid, addressId, countryIso, currency)
        }
    }

    suspend fun setMarketplaceDeliveryAddress(address: Address): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.setMarketplaceDeliveryAddress(userId, guid, address)
        }
    }

    suspend fun getPaymentModes(
        fields: FieldsRequested = FieldsRequested.DEFAULT
    ): ApiResponse<PaymentModeList, Response<PaymentModeList>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.getPaymentModes(userId, guid, fields)
        }
    }

    suspend fun setPaymentMode(paymentModeCode: String): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.updatePaymentMode(userId, guid, paymentModeCode)
        }
    }

    /**
     * fetchOrCreateCart defaults to true here. Adding entries therefore first fetches the cart, or
     * creates one if it is missing or forbidden, before the add request is sent.
     */
    suspend fun addToCartMulti(
        entry: OrderEntries,
        fetchOrCreateCart: Boolean = true
    ): ApiResponse<CartModifications, Response<CartModifications>> {
        val (userId, guid, _) = handleCartChoice(fetchOrCreateCart = fetchOrCreateCart)
        return callNetwork {
            cartService.addToCartMulti(userId, guid, entry = entry)
        }
    }

    /**
     * Same default as addToCartMulti: the cart is fetched or created before the single entry is
     * added.
     */
    suspend fun addToCart(
        entry: OrderEntry,
        fetchOrCreateCart: Boolean = true
    ): ApiResponse<CartModification, Response<CartModification>> {
        val (userId, guid, _) = handleCartChoice(fetchOrCreateCart = fetchOrCreateCart)
        return callNetwork {
            cartService.addToCart(userId, guid, entry)
        }
    }

    /**
     * The entry's own entryNumber selects the cart line in the path, and the whole entry is also
     * sent as the body.
     */
    suspend fun updateEntry(entry: OrderEntry): ApiResponse<CartModification, Response<CartModification>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.updateEntry(userId, guid, entry.entryNumber, entry)
        }
    }

    /**
     * Only the entryNumber of the given entry is used.
     */
    suspend fun deleteEntry(entry: OrderEntry): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.removeEntry(userId, guid, entry.entryNumber)
        }
    }

    /**
     * All product codes go to the service in a single request.
     */
    suspend fun deleteEntriesByProductCode(productCodes: List<String>): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.removeEntries(userId, guid, productCodes)
        }
    }

    suspend fun addVoucher(voucherId: String): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.applyVoucher(userId, guid, voucherId)
        }
    }

    suspend fun deleteVoucher(voucherId: String): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.removeVoucher(userId, guid, voucherId)
        }
    }

    suspend fun addGiftCard(
        giftCard: PayWithGiftCardRequest,
        fields: FieldsRequested = FieldsRequested.DEFAULT
    ): ApiResponse<GiftCardTransaction, Response<GiftCardTransaction>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.payWithGiftCard(userId, guid, giftCard, fields)
        }
    }

    /**
     * Unlike addToCart, fetchOrCreateCart defaults to false here. The cart is fetched or created
     * only when the caller asks for it.
     */
    suspend fun addEGiftCard(
        fields: Map<String, Any>,
        fetchOrCreateCart: Boolean = false
    ): ApiResponse<AddEGiftCardResponse, Response<AddEGiftCardResponse>> {
        val (userId, guid, _) = handleCartChoice(fetchOrCreateCart = fetchOrCreateCart)
        return callNetwork {
            cartService.addEGiftCard(userId, guid, fields)
        }
    }

    suspend fun removeGiftCardBody(cardNumber: String): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.removeGiftCard(userId, guid, cardNumber)
        }
    }

    suspend fun updateGiftCard(
        cardNumber: String,
        giftCard: GiftCardTransaction
    ): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.updateGiftCard(userId, guid, cardNumber, giftCard)
        }
    }

    suspend fun getPayWithPoints(): ApiResponse<PayWithPointsPaymentMode, Response<PayWithPointsPaymentMode>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.getPayWithPointsPaymentMode(userId, guid)
        }
    }

    suspend fun payWithPoints(points: Int): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.updatePayWithPoints(userId, guid, points)
        }
    }

    suspend fun deletePayWithPoints(): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return callNetwork {
            cartService.removePayWithPoints(userId, guid)
        }
    }

    /**
     * Resolves the cart, then delegates to the five-argument overload. stepId maps to pmedId, dto
     * to response and entryNumber to questionnaireId, and the argument order differs between the
     * two.
     */
    suspend fun updatePmedQuestionnaire(
        stepId: String,
        entryNumber: Int,
        dto: HashMap<String, String>
    ): ApiResponse<Unit, Response<Unit>> {
        val (userId, guid, _) = handleCartChoice()
        return updatePmedQuestionnaire(userId, guid, stepId, dto, entryNumber)
    }

    /**
     * Skips handleCartChoice: the caller supplies the customer and cart ids, so no cart is
     * resolved or created.
     */
    suspend fun updateGiftCard(
        customerId: String,
        cartId: String,
        giftCardId: String,
        transaction: GiftCardTransaction
    ) = callNetwork { cartService.updateGiftCard(customerId, cartId, giftCardId, transaction) }

    /**
     * Also takes explicit customer and cart ids. The answers are sent as a multipart form.
     */
    suspend fun updatePmedQuestionnaire(
        customerId: String,
        cartId: String,
        pmedId: String,
        response: HashMap<String, String>,
        questionnaireId: Int
    ) = callNetwork {
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Each map entry becomes a QuestionEntry of key and value, in the HashMap's iteration
        // order. Gson then serialises a save request that holds the single questionnaireId and
        // these answers. Example: {"q1" to "yes"} with questionnaireId 3 gives one
        // QuestionEntry("q1", "yes") and the id list [3].
        val responseMap = response.entries.map { entry -> QuestionEntry(entry.key, entry.value) }
        //TODO validate if the field is "blob" or other
        val questionnaire =
            Gson().toJson(CheckoutQuestionnaireSaveRequest(listOf(questionnaireId), QuestionAnswer(responseMap)))
        bodyBuilder.addFormDataPart(
            "questionnaire", "blob",
            questionnaire.toRequestBody("application/json".toMediaType())
        )
            .setType(MultipartBody.FORM)
        val bodyParts = HashMap<String, RequestBody>()
        // The JSON body is passed on as the single part under the "questionnaire" key.
        bodyParts["questionnaire"] = questionnaire.toRequestBody("application/json".toMediaType())
        // toMap hands the service a read-only copy of the parts map.
        cartService.submitQuestionnaire(customerId, cartId, pmedId, bodyParts.toMap())
    }

    companion object
}
