/*
 * Runs a GET through the app's generic controller and rewraps the result as an ApiResponse typed
 * to the requested class. The body is parsed into objectClass with Gson. The exception and API
 * error are copied over, and then a Retrofit Response is built in one of three ways: success, the
 * original error body, or a synthesized 503.
 */
package com.gartetra.aswgandalf.repository.remotedatasource

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gartetra.asw.consumer2.app.ConsumerApp
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.aswgandalf.repository.RemoteDataSource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class GandalfRemoteDataSource(val gson: Gson) : RemoteDataSource {

    suspend override fun <T> fetch(url: String, objectClass: Class<T>) : ApiResponse<T, Response<T>> {
        val client = ConsumerApp.getInstance().apiManager.createGenericController()
        val processedResponse = client.genericGet(url)

        val apiResponse = ApiResponse<T, Response<T>>()
        var jsonResponse : T? = null

        try {
            // On a parse failure jsonResponse stays null, so a successful response can carry a
            // null body.
            jsonResponse = gson.fromJson(processedResponse.getBody()?.string(), objectClass)
        } catch (jpex: JsonParseException) {
            jpex.printStackTrace()
        }
        // Pass our exception and apiError objects on to this
        // newly generated object.
        apiResponse.setException(processedResponse.getException())
        // These are set before the response is built because the 503 fallback below reads them
        // back from apiResponse.
        apiResponse.setApiError(processedResponse.getApiError())

        if (processedResponse.isSuccessful()) {
            // Requires that a successful result always holds a raw response, otherwise this
            // throws.
            apiResponse.setResponse(Response.success(jsonResponse, processedResponse.getResponse()!!.raw()))
        } else {
            if (processedResponse.getErrorBody() != null && processedResponse.getResponse()?.raw() != null) {
                apiResponse.setResponse(Response.error(processedResponse.getErrorBody()!!, processedResponse.getResponse()!!.raw()))
            } else {
                // Used when there is no error body or raw response; the text is the exception
                // message, else the error message, else "Unknown Error".
                apiResponse.setResponse(Response.error(503,
                    (apiResponse.getException()?.message ?: apiResponse.getErrorMessage() ?: "Unknown Error")
                        .toResponseBody("text/plain".toMediaType())))
            }
        }

        return apiResponse
    }

}
