/*
 * Declares Retrofit calls for a user's orders: placing one from a cart, listing online and offline
 * order history with optional paging and filters, reading one order's detail, and cancelling an
 * order. The online and offline variants share parameters and response types and differ only by
 * the literal "offline" path segment. Callers read success or failure from the Response status,
 * because HTTP errors do not throw.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.model.order.OrderDetail
import com.gartetra.asw.consumer2.network.model.order.OrderHistory
import com.gartetra.asw.consumer2.network.model.order.OrderProceed
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderService {
    /**
     * Unlike the other paths in this interface, this one starts with "common/", so it resolves to
     * a different location under the base URL. The cart is chosen by the cartId query and the
     * OrderProceed body.
     */
    @POST("common/users/{userId}/orders")
    suspend fun placeOrder(
        @Path("userId") userId: String,
        @Query("cartId") cartId: String,
        @Query("fields") fields: FieldsRequested,
        @Body body: OrderProceed
    ): Response<Order>

    /**
     * page, pageSize, sort and statuses are nullable and are omitted when null.
     */
    @GET("users/{userId}/orders")
    suspend fun getOrders(
        @Path("userId") userId: String,
        @Query("fields") fields: FieldsRequested,
        @Query("currentPage") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sort") sort: String?,
        @Query("statuses") statuses: String?
    ): Response<OrderHistory>


    /**
     * code is declared before userId, the reverse of their order in the path, so positional
     * callers must pass the order code first.
     */
    @GET("users/{userId}/orders/offline/{code}")
    suspend fun getOfflineOrderDetail(
        @Path("code") code: String,
        @Path("userId") userId: String,
        @Query("fields") fields: FieldsRequested
    ): Response<OrderDetail>

    /**
     * PATCH with no body, so the status code alone reports whether the cancel succeeded.
     */
    @PATCH("users/{userId}/orders/{orderCode}/cancel")
    suspend fun cancelOrder(
        @Path("userId") userId: String,
        @Path("orderCode") orderCode: String
    ): Response<Unit>


    /**
     * Same query handling as getOrders: a null page, pageSize, sort or statuses is left out of the
     * URL.
     */
    @GET("users/{userId}/orders/offline")
    suspend fun getOfflineOrders(
        @Path("userId") userId: String,
        @Query("fields") fields: FieldsRequested,
        @Query("currentPage") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sort") sort: String?,
        @Query("statuses") statuses: String?
    ): Response<OrderHistory>

    /**
     * As in the offline variant, the order code comes before userId in the parameter list.
     */
    @GET("users/{userId}/orders/{code}")
    suspend fun getOrderDetail(
        @Path("code") code: String,
        @Path("userId") userId: String,
        @Query("fields") fields: FieldsRequested
    ): Response<OrderDetail>
}
