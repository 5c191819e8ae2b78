/*
 * Fetches one page by id through PageService and wraps the call in callNetwork. The caller gets an
 * ApiResponse of PageAdapted rather than a raw Retrofit Response.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.page.PageAdapted
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.network.services.PageService
import retrofit2.Response

class PageController(private val service: PageService) {

  suspend fun getPage(
    pageId: String,
    fields: FieldsRequested = FieldsRequested.DEFAULT
  ): ApiResponse<PageAdapted, Response<PageAdapted>> {
    return callNetwork { service.getPage(pageId, fields = fields) }
  }

}
