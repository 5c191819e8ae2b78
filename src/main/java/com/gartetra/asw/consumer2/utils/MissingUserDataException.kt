package com.gartetra.asw.consumer2.utils

/**
 * Thrown when the signed-in user lacks the ids that an account deletion request needs.
 */
class MissingUserDataException(
    val customerId: String?,
    val uid: String?,
    val cardNumber: String?
) : Exception("Missing user data for the account deletion request")
