/*
 * Exposes address operations as suspend functions. Each one passes its arguments unchanged to a
 * single AddressApi method inside callNetwork. It returns an ApiResponse typed by the body and by
 * the retrofit Response. The class keeps no state beyond the injected service, so the calls need
 * no set order.
 */
package com.gartetra.asw.consumer2.network.network.controller

import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.address.AddressList
import com.gartetra.asw.consumer2.network.model.address.AddressSuggestion
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.AddressApi
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import retrofit2.Response

class AddressController(private val service: AddressApi) {
    suspend fun addAddress(
        map: Map<String, Any>,
        userId: String = "current",
        fieldsRequested: FieldsRequested = FieldsRequested.DEFAULT,
    ): ApiResponse<Address, Response<Address>> =
        callNetwork { service.addAddress(map, userId, fieldsRequested) }

    /**
     * The userId parameter has a default but comes before the required addressId. Callers passing
     * only the address ID must therefore name it, as in deleteAddress(addressId = id).
     */
    suspend fun deleteAddress(userId: String = "current", addressId: String):ApiResponse<Unit, Response<Unit>> {
        return callNetwork { service.deleteAddress(userId, addressId) }
    }

    /**
     * Unlike the other methods, userId defaults to "anonymous" here, and the call goes to the
     * service's verifyAddress.
     */
    suspend fun getAddressSuggestion(
        address: Address,
        userId: String = "anonymous",
        fieldsRequested: FieldsRequested = FieldsRequested.DEFAULT
    ): ApiResponse<AddressSuggestion, Response<AddressSuggestion>> =
        callNetwork { service.verifyAddress(address, userId, fieldsRequested) }

    suspend fun getBillingAddresses(
        userId: String = "current",
        fieldsRequested: FieldsRequested = FieldsRequested.DEFAULT
    ): ApiResponse<AddressList, Response<AddressList>> =
        callNetwork { service.getBillingAddress(userId, fieldsRequested) }

    /**
     * Shipping addresses come from the service's getAddresses method.
     */
    suspend fun getShippingAddresses(
        userId: String = "current",
        fieldsRequested: FieldsRequested = FieldsRequested.DEFAULT
    ): ApiResponse<AddressList, Response<AddressList>> =
        callNetwork { service.getAddresses(userId, fieldsRequested) }

    /**
     * As in deleteAddress, addressId follows a defaulted userId, so it must be passed by name when
     * userId is omitted.
     */
    suspend fun updateAddress(
        map: Map<String, Any>,
        userId: String = "current",
        addressId: String,
        fieldsRequested: FieldsRequested = FieldsRequested.DEFAULT
    ): ApiResponse<Unit, Response<Unit>> =
        callNetwork { service.updateAddress(map, userId, addressId, fieldsRequested) }
}
