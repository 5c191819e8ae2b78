/*
 * Fetches the products of a category code with the requested fields, wrapping the
 * CategoryProductService request in callNetwork.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.CategoryProductService
import com.gartetra.asw.consumer2.network.services.FieldsRequested

class CategoriesController(
    private val service: CategoryProductService
) {
    suspend fun getProductsForCategoryCode(
        code: String,
        fields: FieldsRequested
    ) = callNetwork { service.getProductsByCategory(code, fields) }
}
