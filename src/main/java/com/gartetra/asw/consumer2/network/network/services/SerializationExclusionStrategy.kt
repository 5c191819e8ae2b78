package com.gartetra.asw.consumer2.network.network.services

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.annotations.Expose

/**
 * Leaves out of the request JSON the fields marked @Expose(serialize = false).
 */
class SerializationExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean =
        f.getAnnotation(Expose::class.java)?.serialize == false

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
