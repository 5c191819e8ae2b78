/*
 * Indexes paged items, returning null instead of failing outside 0 until itemCount.
 */
package com.gartetra.utils

import androidx.paging.compose.LazyPagingItems

fun <T : Any> LazyPagingItems<T>.getOrNull(index: Int): T? {
    return if (index in 0 until itemCount) {
        get(index)
    } else {
        null
    }
}
