/*
 * Wraps each OrderService call in callNetwork, so callers get an ApiResponse that carries either
 * the decoded body or the Retrofit Response, not a raw response. The methods keep no state besides
 * the injected service, and they can be called in any order. Online and in-store lookups go to
 * separate service endpoints (getOrders/getOfflineOrders and getOrderDetail/getOfflineOrderDetail)
 * but take the same parameters. placeOrder is the only method that builds a request body before
 * calling the service.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.SortType
import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.asw.consumer2.network.model.order.OrderDetail
import com.gartetra.asw.consumer2.network.model.order.OrderHistory
import com.gartetra.asw.consumer2.network.model.order.OrderProceed
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.network.services.OrderService
import retrofit2.Response

class OrderController(private val service: OrderService) {

  /**
   * Because userId has a default and comes first, a caller that keeps the default must pass
   * orderId by name. Success carries only a Unit body.
   */
  suspend fun cancelOrder(
    userId: String = "current",
    orderId: String
  ): ApiResponse<Unit, Response<Unit>> {
    return callNetwork {
      service.cancelOrder(userId, orderId)
    }
  }

  /**
   * The order code comes first and must always be supplied; userId defaults to "current". The
   * same holds for getUserOrderDetail.
   */
  suspend fun getInStoreUserOrderDetail(
    orderCode: String,
    userId: String = "current",
    fieldsRequested: FieldsRequested = FieldsRequested.FULL
  ): ApiResponse<OrderDetail, Response<OrderDetail>> {
    return callNetwork {
      service.getOfflineOrderDetail(
        orderCode,
        userId,
        fieldsRequested
      )
    }
  }

  /**
   * The defaults request offset 0 with limit 20 and the DEFAULT field set, while the detail
   * methods default to FULL. Both values are passed to the service unchanged.
   */
  suspend fun getInStoreUserOrderHistory(
    userId: String = "current",
    fields: FieldsRequested = FieldsRequested.DEFAULT,
    offset: Int = 0,
    limit: Int = 20,
    sortType: SortType? = null,
    statuses: String? = null
  ): ApiResponse<OrderHistory, Response<OrderHistory>> {
    return callNetwork {
      // A null sortType becomes a null argument through sortType?.code; otherwise the enum's code
      // is sent. A null statuses is also passed on as null.
      service.getOfflineOrders(userId, fields, offset, limit, sortType?.code, statuses)
    }
  }

  suspend fun getUserOrderDetail(
    orderCode: String,
    userId: String = "current",
    fieldsRequested: FieldsRequested = FieldsRequested.FULL
  ): ApiResponse<OrderDetail, Response<OrderDetail>> {
    return callNetwork {
      service.getOrderDetail(
        orderCode,
        userId,
        fieldsRequested
      )
    }
  }

  suspend fun getUserOrderHistory(
    userId: String = "current",
    fields: FieldsRequested = FieldsRequested.DEFAULT,
    offset: Int = 0,
    limit: Int = 20,
    sortType: SortType? = null,
    statuses: String? = null
  ): ApiResponse<OrderHistory, Response<OrderHistory>> {
    return callNetwork {
      service.getOrders(userId, fields, offset, limit, sortType?.code, statuses)
    }
  }

  suspend fun placeOrder(
    userId: String = "current",
    orderId: String,
    additionalPaymentParametersEntries: List<OrderProceed.AdditionalPaymentParametersEntry>? = null,
    legalInfoList: List<OrderProceed.LegalInfo>? = null,
    fields: FieldsRequested = FieldsRequested.DEFAULT
  ): ApiResponse<Order, Response<Order>> {
    return callNetwork {
      // The OrderProceed body is built even when both lists are null. It always holds an
      // AdditionalPaymentParameters wrapper, and that wrapper's entries may be null.
      val orderProceed = OrderProceed(
        additionalPaymentParameters = OrderProceed.AdditionalPaymentParameters(
          entries = additionalPaymentParametersEntries
        ),
        legalInfoList = legalInfoList
      )
      service.placeOrder(userId, orderId, fields, orderProceed)
    }
  }

}
