/*
 * Helpers on OAuthManager read its saved credentials and tokens through CredentialStore and turn
 * stored token JSON into Token objects with Gson. Each token reader returns null both when nothing
 * is stored and when the JSON fails to parse, so callers see a corrupt entry the same as a missing
 * one.
 */
package com.gartetra.asw.consumer2.network.network.ext

import android.content.Context
import com.google.gson.Gson
import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.network.OAuthManager
import com.gartetra.asw.consumer2.utils.CredentialStore
import com.gartetra.asw.consumer2.utils.Credentials

fun OAuthManager.toCredentials(): Credentials? {
    return CredentialStore.loadCredentials(context, encryptedKey)
}
fun OAuthManager.getStoredToken():Token? {

    val json = CredentialStore.getGuestToken(context)
    return try {
        json?.let { Gson().fromJson(it, Token::class.java) }
    } catch (e: Exception) {
        null
    }

}

fun OAuthManager.getStoredRefreshToken(): Token? {
    val refreshTokenJson = CredentialStore.getLoginToken(context)
    return try {
        refreshTokenJson?.let { Gson().fromJson(it, Token::class.java) }
    } catch (e: Exception) {
        null
    }
}

fun isOnline(context: Context?): Boolean {
    // A null context gives false rather than throwing.
    return context?.let { CredentialStore.hasCredentials(it) } ?: false
}
