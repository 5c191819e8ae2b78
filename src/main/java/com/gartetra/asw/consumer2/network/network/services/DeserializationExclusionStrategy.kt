package com.gartetra.asw.consumer2.network.network.services

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.annotations.Expose

/**
 * Leaves unread from the response JSON the fields marked @Expose(deserialize = false).
 */
class DeserializationExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean =
        f.getAnnotation(Expose::class.java)?.deserialize == false

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
