package com.gartetra.asw.consumer2.utils

/**
 * The older stored form of [Credentials]: a is the username, b the password.
 */
data class MinifiedCredentials(
    val a: String?,
    val b: String?
)
