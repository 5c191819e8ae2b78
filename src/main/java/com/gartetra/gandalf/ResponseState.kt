/*
 * Wraps a raw API response with its parsed page, an optional order detail and a loading flag.
 */
package com.gartetra.gandalf

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gartetra.asw.consumer2.network.model.order.OrderDetail
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.gandalf.model.PageGandalf
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The private constructor leaves create as the only builder, and create always returns a
 * PageGandalf state whatever T is.
 */
class ResponseState<T> private constructor(private val response: ApiResponse<ResponseBody, Response<ResponseBody>>?) {
    var data: T? = null

    var orderDetail: OrderDetail? = null

    var isLoading: Boolean = false

    companion object {
        fun create(
            response: ApiResponse<ResponseBody, Response<ResponseBody>>? = null,
            responseBodyString: String? = null,
            loading: Boolean = false
        ): ResponseState<PageGandalf> {
            // Malformed JSON yields null data instead of throwing; a null body string also gives
            // null data, since Gson returns null for null input.
            val pageGandalf = try {
                Gson().fromJson(responseBodyString, PageGandalf::class.java)
            } catch (e: JsonParseException) {
                null
            }
            return ResponseState<PageGandalf>(response).apply {
                data = pageGandalf
                isLoading = loading
            }
        }
    }
}
