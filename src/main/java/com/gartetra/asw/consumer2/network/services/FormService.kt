/*
 * Sends form data to caller-supplied URLs, either as a map serialized into the body or as
 * multipart parts. It also fetches a form definition by id as a raw, undecoded body. Both post
 * methods take the full target through @Url, so they can reach endpoints outside the base path.
 */
package com.gartetra.asw.consumer2.network.services

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

@JvmSuppressWildcards
interface FormService {
    @POST
    suspend fun postFormToUrl(
        @Body fields: Map<String, Any?>?,
        @Url url: String
    ): Response<Unit>

    /**
     * format defaults to "json" through Kotlin's default argument, and passing null explicitly
     * drops the parameter. The returned ResponseBody must be closed by the caller after reading.
     */
    @GET("forms/{formId}")
    suspend fun getFormById(
        @Path("formId") formId: String,
        @Query("format") format: String? = "json"
    ): Response<ResponseBody>

    /**
     * Each map key becomes a part name, and each RequestBody supplies its own content and media
     * type.
     */
    @Multipart
    @POST
    suspend fun postMultipartFormToUrl(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Url url: String
    ): Response<Unit>
}
