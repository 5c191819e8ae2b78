/*
 * Distinguishes two token kinds, GUEST and USER, and carries no further data.
 */
package com.gartetra.asw.consumer2.network.model.oauth

enum class TokenAuthType {
    GUEST,
    USER
}
