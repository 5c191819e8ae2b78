/*
 * Fetches form definitions and posts form steps through FormService, with each call run inside
 * callNetwork so that callers get an ApiResponse. A fetched form's JSON text also goes to the
 * optional onFormFetched callback. A step is posted to a caller-supplied relative URL, either as
 * the fields themselves or as a map of multipart parts.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.FormService
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class FormController(
    private val service: FormService,
    private val onFormFetched: ((id: String, jsonForm: String) -> Unit)?
) {

    suspend fun getFormById(id: String, force: Boolean = false): ApiResponse<String, Response<String>> {
        return callNetwork {
            val response = service.getFormById(
                formId = id
            )
            if (response.isSuccessful) {
                // The body is read in full as a string. A successful response with no body yields
                // a success holding null and does not call the callback.
                val body = response.body()?.string()
                if (body != null) {
                    onFormFetched?.invoke(id, body)
                    return@callNetwork Response.success(body)
                } else {
                    return@callNetwork Response.success(null)
                }
            } else {
                return@callNetwork Response.error(response.errorBody(), response.raw())
            }
        }
    }

    suspend fun multiPartValidateStep(
        fields: NavigationFields,
        url: String
    ): ApiResponse<Unit, Response<Unit>> {
        return callNetwork {
            val parts = HashMap<String, RequestBody>()
            // Each value becomes a text part through toString(), so a field value of 3 is sent as
            // the part "3". Keys are kept as given.
            for ((key, value) in fields) {
                parts[key] = value.toString().toRequestBody()
            }

            // A leading slash is dropped, so "/step/2" is posted to "step/2".
            service.postMultipartFormToUrl(
                partMap = parts,
                url = url.removePrefix("/")
            )

        }
    }

    suspend fun validateStep(
        fields: NavigationFields,
        url: String
    ): ApiResponse<Unit, Response<Unit>> {
        return callNetwork {
            service.postFormToUrl(
                fields = fields,
                url = url.removePrefix("/")
            )
        }
    }

}
