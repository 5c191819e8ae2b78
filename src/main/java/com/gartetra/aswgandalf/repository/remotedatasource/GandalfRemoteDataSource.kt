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
        val client = ConsumerApp.getInstance().currentEnvironment
        val processedResponse = client.genericGet(url)

        val apiResponse = ApiResponse<T, Response<T>>()
        var jsonResponse : T? = null

        try {
            // The body is parsed whatever the status. A parse error leaves jsonResponse null, so a
            // successful response can carry a null body.
            jsonResponse = gson.fromJson(processedResponse.body?.string(), objectClass)
        } catch (jpex: JsonParseException) {
            jpex.printStackTrace()
        }
        // Pass our exception and apiError objects on to this
        // newly generated object.
        apiResponse.exception = processedResponse.exception
        apiResponse.apiError = processedResponse.apiError

        if (processedResponse.isSuccessful) {
            // Keeps the original raw response, so its status code and headers survive.
            apiResponse.response = Response.success(jsonResponse, processedResponse.response?.raw())
        } else {
            // Rebuild the error from the server's own response when one exists.
            if (processedResponse.headers != null && processedResponse.response?.raw() != null) {
                apiResponse.response = Response.error(processedResponse.headers, processedResponse.response?.raw())
            } else {
                // With no raw response, make a 503 whose text is the exception message, then
                // errorMessage, then "Unknown Error".
                apiResponse.response = Response.error(503,
                    (apiResponse.exception?.message ?: apiResponse.errorMessage ?: "Unknown Error")
                        .toResponseBody("text/plain".toMediaType()))
            }
        }

        return apiResponse
    }

}
