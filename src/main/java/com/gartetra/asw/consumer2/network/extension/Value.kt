/*
 * Reads the doubly nested query value, giving null when any level is null.
 */
package com.gartetra.asw.consumer2.network.extension

import com.gartetra.asw.consumer2.network.model.product.Value

fun Value.getNestedQueryValue(): String? {
    return query?.query?.value
}
