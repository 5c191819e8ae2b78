/*
 * ProductController turns each ProductApi request into a suspend function by running it inside
 * callNetwork, so every method's return type is whatever callNetwork produces for that call.
 * Arguments pass through unchanged, except for the default values for fields and paging and for
 * code lists joined into one comma-separated string.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.network.services.ProductApi

class ProductController(private val service: ProductApi) {

    suspend fun getProductByReference(reference: String?, fields: FieldsRequested? = FieldsRequested.DEFAULT) = callNetwork { service.getProductsByReference(reference, fields = fields) }

    /**
     * Detail lookups default to FieldsRequested.VARIANT_MATRIX, while reference and stock lookups
     * default to DEFAULT.
     */
    suspend fun getProductDetail(
        reference: String?,
        fields: FieldsRequested? = FieldsRequested.VARIANT_MATRIX
    ) = callNetwork { service.getProduct(reference, fields = fields) }

    suspend fun getProductDetailForEan(
        ean: String?,
        fields: FieldsRequested? = FieldsRequested.VARIANT_MATRIX
    ) = callNetwork { service.getProductByEan(ean, fields = fields) }

    /**
     * Arguments go by position, so their order must match getProductStockNearby; paging starts at
     * offset 0 with 20 results.
     */
    suspend fun getProductStockStores(
        reference: String?,
        latitude: Double,
        longitude: Double,
        fields: FieldsRequested? = FieldsRequested.DEFAULT,
        offset: Int = 0,
        pageSize: Int = 20
    ) = callNetwork {
        service.getProductStockNearby(
            reference,
            latitude,
            longitude,
            fields,
            offset,
            pageSize
        )
    }

    /**
     * This overload differs from the one above only by its parameter types, so calls pick one by
     * passing either a storeCode or coordinates.
     */
    suspend fun getProductStockStores(
        code: String?,
        storeCode: String?,
        fields: FieldsRequested? = FieldsRequested.DEFAULT,
        offset: Int = 0,
        limit: Int = 20
    ) = callNetwork {
        service.getProductStock(
            code,
            storeCode,
            fields,
            offset,
            limit
        )
    }

    /**
     * The list is joined inside the lambda, so ["A","B"] is sent as "A,B", and a null list throws
     * NullPointerException there.
     */
    suspend fun getProductsDetail(
        references: List<String>?,
        fields: FieldsRequested?
    ) = callNetwork { service.getProductsByCodesWithFields(references!!.joinToString(","), fields) }

    /**
     * The second parameter is String? here but FieldsRequested? above, so a bare null argument is
     * ambiguous between the two overloads.
     */
    suspend fun getProductsDetail(codes: List<String>?, storeCode: String?) = callNetwork {
        service.getProductsByCodes(codes!!.joinToString(","), storeCode)
    }

    suspend fun search(
        categoryCode: String?,
        fields: FieldsRequested?,
        query: String?,
        currentPage: Int?,
        pageSize: Int?,
        sort: String?
    ) = callNetwork { service.searchProducts(categoryCode, fields, query, currentPage, pageSize, sort) }

    suspend fun searchSuggestions(query: String?) = callNetwork { service.getSuggestions(query) }

    companion object
}
