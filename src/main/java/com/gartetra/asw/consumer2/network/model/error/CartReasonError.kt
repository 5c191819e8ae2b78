/*
 * Names one cart error reason, NOT_FOUND, carrying the string notFound.
 */
package com.gartetra.asw.consumer2.network.model.error

enum class CartReasonError(val reason: String) {
    NOT_FOUND("notFound")
}
