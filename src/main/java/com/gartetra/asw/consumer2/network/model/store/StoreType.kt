/*
 * Maps two JSON string values onto enum constants during Gson deserialization.
 */
package com.gartetra.asw.consumer2.network.model.store

import com.google.gson.annotations.SerializedName

enum class StoreType {
	@SerializedName("STORE")
	TpsStore,
	@SerializedName("WITHIN_ANOTHER_STORE")
	OtherStore
}
