/*
 * Gson target for a list of city names under the "cities" key.
 */
package com.gartetra.asw.consumer2.network.model.address

import com.google.gson.annotations.SerializedName

data class AddressSuggestionCitiesResponse(
    @SerializedName("cities")
    val cities: List<String>?
)
