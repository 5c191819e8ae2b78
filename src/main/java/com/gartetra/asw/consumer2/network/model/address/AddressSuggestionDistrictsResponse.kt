/*
 * Gson target that pairs one city, read from the "cities" key, with its district names.
 */
package com.gartetra.asw.consumer2.network.model.address

import com.google.gson.annotations.SerializedName

data class AddressSuggestionDistrictsResponse(
    @SerializedName("cities")
    val city: String?,
    @SerializedName("districts")
    val districts: List<String>?
)
