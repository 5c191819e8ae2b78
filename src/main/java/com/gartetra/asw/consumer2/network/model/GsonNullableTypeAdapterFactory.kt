package com.gartetra.asw.consumer2.network.model

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Makes every adapter null-safe: a JSON null is read as null and a null value is written as null,
 * instead of reaching the delegate adapter.
 */
class GsonNullableTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> =
        gson.getDelegateAdapter(this, type).nullSafe()
}
