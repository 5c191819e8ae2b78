/*
 * Token state checks. A missing expirationDate counts as the epoch, so that token reads as
 * expired, and tokenInvalidated forces expiry whatever the date.
 */
package com.gartetra.asw.consumer2.network.extension

import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.model.oauth.TokenAuthType
import java.util.Date

fun Token.isExpired() = (expirationDate ?: Date(0)).before(Date()) || tokenInvalidated

fun Token.isUserExpired() = tokenAuthType == TokenAuthType.USER && isExpired()

fun Token.isGuest() = tokenAuthType == TokenAuthType.GUEST

fun Token.isGuestExpired() = tokenAuthType == TokenAuthType.GUEST && isExpired()
