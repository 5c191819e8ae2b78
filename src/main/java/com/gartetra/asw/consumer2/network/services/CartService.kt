/*
 * Declares the cart endpoints as suspending Retrofit calls. All but two are scoped by a userId and
 * cartId pair of path segments: mergeCart takes only the user, and checkPostalCode neither. Each
 * call returns a Response, so an HTTP error status comes back as a value to check with
 * isSuccessful rather than as a thrown exception. Writes that return Response<Unit> carry no cart
 * data, so fresh cart state has to come from a separate read such as getCart. A few writes return
 * Cart or CartModification directly.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.CheckPostalCodeResponse
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.cart.CartModification
import com.gartetra.asw.consumer2.network.model.cart.MarketplaceAdjustmentResponse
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
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.HashMap

/**
 * Keeps generic parameter types, such as addEGiftCard's Map<String, Any>, free of Java wildcards
 * in the generated signatures that Retrofit reads by reflection.
 */
@JvmSuppressWildcards
interface CartService {
    /**
     * Store search scoped to the cart. Every query here is nullable and dropped when null, so a
     * call with all nulls sends only the two path ids.
     */
    @GET("users/{userId}/carts/{cartId}/stores")
    suspend fun findStores(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("countryIso") countryIso: String?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("query") query: String?,
        @Query("sort") sort: String?,
        @Query("pickupAvailable") pickupAvailable: Boolean?,
        @Query("fields") fields: FieldsRequested?,
    ): Response<StoreStockFinderCart>

    /**
     * The returned GiftCardTransaction is the same type that updateGiftCard takes as its body, so
     * a result can be edited and passed back there.
     */
    @POST("users/{userId}/carts/{cartId}/giftcards")
    suspend fun payWithGiftCard(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Body giftCard: PayWithGiftCardRequest,
        @Query("fields") fields: FieldsRequested?,
    ): Response<GiftCardTransaction>

    /**
     * The server sees the query name paymentModeId, not the Kotlin parameter name paymentModeCode.
     */
    @PUT("users/{userId}/carts/{cartId}/paymentmode")
    suspend fun updatePaymentMode(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("paymentModeId") paymentModeCode: String,
    ): Response<Unit>

    @PUT("users/{userId}/carts/{cartId}/addresses/billing/{addressId}")
    suspend fun updateBillingAddress(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Path("addressId") addressId: String,
    ): Response<Unit>

    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody = true sends cardNumber as the request body. updateGiftCard puts the card number in
     * the path instead.
     */
    @HTTP(method = "DELETE", path = "users/{userId}/carts/{cartId}/giftcards", hasBody = true)
    suspend fun removeGiftCard(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Body cardNumber: String
    ): Response<Unit>

    @PATCH("users/{userId}/carts/{cartId}/giftcards/{cardNumber}")
    suspend fun updateGiftCard(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Path("cardNumber") cardNumber: String,
        @Body giftCard: GiftCardTransaction
    ): Response<Unit>

    @POST("users/{userId}/carts/{cartId}/entries")
    suspend fun addToCart(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Body entry: OrderEntry
    ): Response<CartModification>

    /**
     * Each partMap entry becomes one form-data part named by its key, with the RequestBody as
     * content, while stepId travels as a query. An empty map makes OkHttp refuse to build the
     * request, since a multipart body needs at least one part.
     */
    @Multipart
    @POST("users/{userId}/carts/{cartId}/questionnaire")
    suspend fun submitQuestionnaire(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("stepId") stepId: String,
        @PartMap partMap: @JvmSuppressWildcards Map<String, RequestBody>
    ): Response<Unit>

    /**
     * The body parameter comes first, but Retrofit places values by annotation, not position.
     * entryNumber fills a path segment, so 2 gives .../entry/2.
     */
    @POST("users/{userId}/carts/{cartId}/giftoptions/step/{formStepId}/entry/{entryNumber}")
    suspend fun submitGiftOptionsStep(
        @Body giftOptions: ConfigurationInfos,
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Path("formStepId") formStepId: String,
        @Path("entryNumber") entryNumber: Int
    ): Response<CartModification>

    @POST("users/{userId}/carts/{cartId}/addresses/marketplaceDelivery")
    suspend fun setMarketplaceDeliveryAddress(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Body address: Address
    ): Response<Unit>

    /**
     * strictStockCheck defaults to true, so Kotlin callers that omit it always send
     * strictStockCheck=true; only an explicit false sends strictStockCheck=false.
     */
    @POST("users/{userId}/carts/{cartId}/entries/multiple")
    suspend fun addToCartMulti(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("strictStockCheck") strictStockCheck: Boolean = true,
        @Body entry: OrderEntries
    ): Response<CartModifications>

    /**
     * Posts to the user's carts collection without a cartId. oldCartId and toMergeCartGuid are
     * each omitted when null, and the response body is read as a Cart.
     */
    @POST("users/{userId}/carts")
    suspend fun mergeCart(
        @Path("userId") userId: String,
        @Query("oldCartId") oldCartId: String?,
        @Query("toMergeCartGuid") toMergeCartGuid: String?,
        @Query("fields") fields: FieldsRequested?
    ): Response<Cart>

    /**
     * entryId is nullable in Kotlin, but Retrofit throws IllegalArgumentException for a null path
     * value, so callers must supply the entry number.
     */
    @DELETE("users/{userId}/carts/{cartId}/entries/{entryId}")
    suspend fun removeEntry(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Path("entryId") entryId: Int?
    ): Response<Unit>

    /**
     * Retrofit repeats the query once per item, so listOf("A", "B") sends
     * productCodes=A&productCodes=B, and an empty list sends no productCodes at all.
     */
    @DELETE("users/{userId}/carts/{cartId}/entries")
    suspend fun removeEntries(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("productCodes") productCodes: List<String>
    ): Response<Unit>

    /**
     * A voucher is added by query but removed by path, so removeVoucher percent-encodes the id as
     * a path segment; a slash in it becomes %2F.
     */
    @POST("users/{userId}/carts/{cartId}/vouchers")
    suspend fun applyVoucher(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("voucherId") voucherId: String
    ): Response<Unit>

    @DELETE("users/{userId}/carts/{cartId}/vouchers/{voucherId}")
    suspend fun removeVoucher(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Path("voucherId") voucherId: String
    ): Response<Unit>

    @DELETE("users/{userId}/carts/{cartId}/deliverymode")
    suspend fun removeDeliveryMode(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String
    ): Response<Unit>

    @DELETE("users/{userId}/carts/{cartId}/cleanupMarketplaceDeliveryInfo")
    suspend fun cleanupMarketplaceDeliveryInfo(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String
    ): Response<Unit>

    @DELETE("users/{userId}/carts/{cartId}/paywithpoints")
    suspend fun removePayWithPoints(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String
    ): Response<Unit>

    @DELETE("users/{userId}/carts/{cartId}/addresses/delivery")
    suspend fun removeDeliveryAddress(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String
    ): Response<Unit>

    /**
     * addressId is inserted without encoding, so a value containing & would start a new query
     * parameter. country and curr are left out when null.
     */
    @PUT("users/{userId}/carts/{cartId}/addresses/delivery")
    suspend fun updateDeliveryAddress(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("addressId", encoded = true) addressId: String,
        @Query("country") countryIso: String?,
        @Query("curr") currency: String?
    ): Response<Unit>

    /**
     * countryIso goes out under the query name country, the same name updateDeliveryAddress and
     * updateDeliveryMode use.
     */
    @GET("users/{userId}/carts/{cartId}/deliverymodes")
    suspend fun getDeliveryModes(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("fields") fields: FieldsRequested?,
        @Query("country") countryIso: String?
    ): Response<DeliveryModeList>

    /**
     * Unlike getDeliveryModes, the response is a whole Cart, so the marketplace options arrive
     * inside the cart model. updateMarketplaceDeliveryMode likewise answers with a Cart.
     */
    @GET("users/{userId}/carts/{cartId}/getMarketplaceDeliveryModes")
    suspend fun getMarketplaceDeliveryModes(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("fields") fields: FieldsRequested?
    ): Response<Cart>

    /**
     * A null query is left out. storeId, like addressId above, goes out without URL encoding.
     */
    @PUT("users/{userId}/carts/{cartId}/deliverymode")
    suspend fun updateDeliveryMode(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("deliveryModeId") deliveryModeCode: String,
        @Query("deliverySlot") deliverySlot: String?,
        @Query("storeId", encoded = true) storeId: String?,
        @Query("country") country: String?,
        @Query("curr") currency: String?,
        @Query("lang") lang: String?
    ): Response<Unit>

    /**
     * selectedShippingOptionCode, leadTimeToShip and shopId are non-null and always sent;
     * leadTimeToShip is written in decimal, so 3 gives leadTimeToShip=3.
     */
    @PUT("users/{userId}/carts/{cartId}/marketplacedeliverymodes")
    suspend fun updateMarketplaceDeliveryMode(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("fields") fields: FieldsRequested?,
        @Query("selectedShippingOptionCode") selectedShippingOptionCode: String,
        @Query("leadTimeToShip") leadTimeToShip: Int,
        @Query("shopId") shopId: String
    ): Response<Cart>

    /**
     * stocks and fields are optional; with both null the request is just the cart path.
     */
    @GET("users/{userId}/carts/{cartId}")
    suspend fun getCart(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("stocks") stocks: Boolean?,
        @Query("fields") fields: FieldsRequested?,
    ): Response<Cart>

    @GET("users/{userId}/carts/{cartId}/paymentmodes")
    suspend fun getPaymentModes(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("fields") fields: FieldsRequested?
    ): Response<PaymentModeList>

    /**
     * points is a required Int query, so 500 sends points=500. removePayWithPoints issues a DELETE
     * on the same path.
     */
    @PUT("users/{userId}/carts/{cartId}/paywithpoints")
    suspend fun updatePayWithPoints(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("points") points: Int
    ): Response<Unit>

    @GET("users/{userId}/carts/{cartId}/paymentmodes/paywithpoints")
    suspend fun getPayWithPointsPaymentMode(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
    ): Response<PayWithPointsPaymentMode>

    /**
     * The same null rule as removeEntry applies to entryId. The PATCH body carries the OrderEntry
     * with the values to change.
     */
    @PATCH("users/{userId}/carts/{cartId}/entries/{entryId}")
    suspend fun updateEntry(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Path("entryId") entryId: Int?,
        @Body entry: OrderEntry,
    ): Response<CartModification>

    /**
     * The body is an untyped map, so its keys and value types are whatever the caller supplies and
     * the registered converter can serialize.
     */
    @POST("users/{userId}/carts/{cartId}/egiftcards")
    suspend fun addEGiftCard(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Body fields: Map<String, Any>,
    ): Response<AddEGiftCardResponse>

    /**
     * Not scoped to a user or cart. Both values are path segments that Retrofit percent-encodes,
     * so the postal code "AB1 2CD" is sent as AB1%202CD.
     */
    @GET("deliverymodes/{delivery_mode}/checkpostalcode/{postal_code}")
    suspend fun checkPostalCode(
        @Path("delivery_mode") deliveryMode: String,
        @Path("postal_code") postalCode: String,
    ): Response<CheckPostalCodeResponse>

    @GET("users/{userId}/carts/{cartId}/getOffersValidationMessages")
    suspend fun getOffersValidationMessages(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
    ): Response<HashMap<String, List<MarketplaceAdjustmentResponse>>>

    /**
     * adjustmentType, adjustmentGroup and fields are dropped when null.
     */
    @POST("users/{userId}/carts/{cartId}/adjust")
    suspend fun adjustCart(
        @Path("userId") userId: String,
        @Path("cartId") cartId: String,
        @Query("fields") fields: FieldsRequested?,
        @Query("adjustmentType") adjustmentType: String?,
        @Query("adjustmentGroup") adjustmentGroup: String?,
    ): Response<Unit>
}
