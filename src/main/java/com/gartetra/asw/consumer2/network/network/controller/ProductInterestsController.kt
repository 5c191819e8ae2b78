package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.product.InterestType
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.network.services.ProductInterestService

class ProductInterestsController(private val service: ProductInterestService) {
    /**
     * Defaults ask for the first 10 back-in-stock interests of customer "current", with the total
     * count. Offset and limit are nullable and reach the service unchanged, null included.
     */
    suspend fun getProductInterests(customerId: String = "current", productKey: String, needsTotal: Boolean = true, interestType: InterestType = InterestType.BACK_IN_STOCK, /* OPTIONS */ offset: Int? = 0, limit: Int? = 10, sortBy: String? = null, fields: FieldsRequested = FieldsRequested.DEFAULT
    ) = callNetwork {
        service.getProductInterests(customerId, productKey, needsTotal, interestType, offset, limit, sortBy, fields)
    }

    /**
     * Delegates to addProductInterest; this call takes no total flag and no paging options.
     */
    suspend fun setProductInterests(customerId: String = "current", productKey: String, interestType: InterestType = InterestType.BACK_IN_STOCK, /* OPTIONS */ fields: FieldsRequested = FieldsRequested.DEFAULT
    ) = callNetwork {
        service.addProductInterest(customerId, productKey, interestType, fields)
    }
}
