/*
 * Holds an optional billing and an optional shipping address list together as one value.
 */
package telrirel.com.beautycard.manager.model

import com.gartetra.asw.consumer2.network.model.address.AddressList

data class AddressContainer(
    val billing: AddressList?,
    val shipping: AddressList?
)
