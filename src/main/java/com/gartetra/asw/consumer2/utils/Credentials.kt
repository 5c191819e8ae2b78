package com.gartetra.asw.consumer2.utils

import com.google.gson.annotations.SerializedName

/**
 * Login name and password as CredentialStore keeps them (Gson, encrypted).
 */
data class Credentials(
    @SerializedName("username")
    val username: String?,
    @SerializedName("password")
    val password: String?
)
