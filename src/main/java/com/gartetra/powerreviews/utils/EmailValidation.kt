package com.gartetra.powerreviews.utils

import android.util.Patterns

/**
 * True for a non-blank text that has the form of an email address.
 */
fun isValidEmail(email: String): Boolean =
    email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
