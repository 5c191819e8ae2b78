/*
 * Cache mode plus entry lifetime in milliseconds; the default 300000 is five minutes.
 */
package com.gartetra.aswgandalf.repository

data class CachePolicy(val type: Type = Type.CACHED, val expires: Long = 300000L) {
    enum class Type {
        CACHED,
        REFRESH
    }
}
