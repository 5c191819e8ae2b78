/*
 * Declares Retrofit calls for one user's consents: reading consent templates, reading them
 * grouped, and posting consents back. The same ConsentTemplatesWrapper type is both the body
 * postConsents sends and the body it returns, and it is also what getConsentTemplates returns.
 * Every call puts userId into the path, and the HTTP status stays readable on the Response without
 * throwing.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.consent.ConsentTemplateGroupList
import com.gartetra.asw.consumer2.network.model.consent.ConsentTemplatesWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsentService {

    @GET("users/{userId}/consenttemplates")
    suspend fun getConsentTemplates(
        @Path("userId") userId: String,
        @Query("fields") fields: FieldsRequested
    ): Response<ConsentTemplatesWrapper>

    /**
     * userId is substituted into the path segment and URL-encoded by Retrofit, so it must be
     * non-null.
     */
    @POST("users/{userId}/consents")
    suspend fun postConsents(
        @Path("userId") userId: String,
        @Body consents: ConsentTemplatesWrapper
    ): Response<ConsentTemplatesWrapper>

    @GET("users/{userId}/consentgroups")
    suspend fun getConsentGroups(
        @Path("userId") userId: String,
        @Query("fields") fields: FieldsRequested
    ): Response<ConsentTemplateGroupList>
}
