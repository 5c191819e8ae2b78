/*
 * Requests OAuth tokens from the authorization server with form-encoded posts for three grants:
 * password login, client credentials for guests, and refresh. Each method returns a Call instead
 * of suspending, so nothing is sent until the caller runs execute or enqueue. This also lets the
 * methods be used from blocking code.
 */
package com.gartetra.asw.consumer2.network.services

import com.gartetra.asw.consumer2.network.model.oauth.Token
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenService {

    /**
     * grantType defaults to "password" through a Kotlin default argument. The credentials travel
     * in the form body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("authorizationserver/oauth/token")
    fun getLoggedUserToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") client_secret: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("base_site") baseSiteId: String,
        @Field("grant_type") grantType: String = "password"
    ): retrofit2.Call<Token>

    /**
     * No username or password is sent, so the guest token rests only on client_id, client_secret
     * and base_site.
     */
    @FormUrlEncoded
    @POST("authorizationserver/oauth/token")
    fun getGuestToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") client_secret: String,
        @Field("base_site") baseSiteId: String,
        @Field("grant_type") grantType: String = "client_credentials"
    ): retrofit2.Call<Token>

    /**
     * refreshToken is sent in the refresh_token field alongside the client credentials, with
     * grant_type defaulting to "refresh_token".
     */
    @FormUrlEncoded
    @POST("authorizationserver/oauth/token")
    fun getRefreshToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") client_secret: String,
        @Field("refresh_token") refreshToken: String,
        @Field("base_site") baseSiteId: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): retrofit2.Call<Token>

}
