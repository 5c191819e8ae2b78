/*
 * Holds an OAuth token response decoded from JSON: access and refresh tokens, token type, lifetime
 * in seconds and scope, plus tokenAuthType, expirationDate and tokenInvalidated. The last two are
 * vars, so a token can be given an expiry or marked invalidated after creation. The Parcel round
 * trip carries their current values.
 */
package com.gartetra.asw.consumer2.network.model.oauth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Token(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
    @SerializedName("scope")
    val scope: String? = null,
    @SerializedName("tokenAuthType")
    val tokenAuthType: TokenAuthType? = null,
    @SerializedName("expirationDate")
    var expirationDate: Date? = null,
    @SerializedName("tokenInvalidated")
    var tokenInvalidated: Boolean = false
) : Parcelable {
    // Every field is written with writeValue and read back in the same order.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Token::class.java.classLoader) as String?,
        parcel.readValue(Token::class.java.classLoader) as String?,
        parcel.readValue(Token::class.java.classLoader) as String?,
        parcel.readValue(Token::class.java.classLoader) as Int?,
        parcel.readValue(Token::class.java.classLoader) as String?,
        parcel.readValue(Token::class.java.classLoader) as TokenAuthType?,
        parcel.readValue(Token::class.java.classLoader) as Date?,
        (parcel.readValue(Token::class.java.classLoader) as Boolean?) ?: false
    )

    /**
     * writeValue stores the Date as a Serializable and the Boolean with its own tag.
     * tokenInvalidated is never null on this side, and the constructor still maps a null read to
     * false so the non-null field always gets a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(accessToken)
        parcel.writeValue(tokenType)
        parcel.writeValue(refreshToken)
        parcel.writeValue(expiresIn)
        parcel.writeValue(scope)
        parcel.writeValue(tokenAuthType)
        parcel.writeValue(expirationDate)
        parcel.writeValue(tokenInvalidated)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token = Token(parcel)
        override fun newArray(size: Int): Array<Token?> = arrayOfNulls(size)
    }
}
