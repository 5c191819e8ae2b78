package com.gartetra.asw.consumer2.network.network

import com.google.gson.TypeAdapterFactory

/**
 * The Gson factory for a polymorphic base type, built as a [RuntimeTypeAdapterFactory]: each
 * subtype is registered under the label its JSON carries in the type field.
 */
class PolymorphicFactory<T> private constructor(
    private val factory: RuntimeTypeAdapterFactory<T>
) : TypeAdapterFactory by factory {

    fun withSubtype(type: Class<out T>, label: String): PolymorphicFactory<T> {
        factory.registerSubtype(type, label)
        return this
    }

    companion object {
        @JvmStatic
        fun <T> create(baseType: Class<T>, typeFieldName: String, maintainType: Boolean): PolymorphicFactory<T> =
            PolymorphicFactory(RuntimeTypeAdapterFactory.of(baseType, typeFieldName, maintainType))
    }
}
