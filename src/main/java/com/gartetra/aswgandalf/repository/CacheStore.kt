/*
 * Key-addressed cache storage; callers treat a null from get as a miss.
 */
package com.gartetra.aswgandalf.repository

import android.content.Context

interface CacheStore<in Key> {
    fun put(context: Context, key: Key, value: Any)
    fun get(context: Context, key: Key): CacheEntry?
}
