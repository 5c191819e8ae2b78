/*
 * Fetches one CMS page by id, sending the FieldsRequested value as the fields query parameter.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.page.PageAdapted
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PageService {
    @GET("cms/pages/{pageId}")
    suspend fun getPage(
        @Path("pageId") pageId: String,
        @Query("fields") fields: FieldsRequested
    ): Response<PageAdapted>
}
