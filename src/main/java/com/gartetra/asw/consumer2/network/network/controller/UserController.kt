/*
 * Routes user account requests through callNetwork to UserService and, after some of them, tells
 * the owner through the constructor callbacks so stored credentials, the held user and tokens
 * follow what the server accepted. Most methods default userId to "current", a value getUser
 * treats specially. Callbacks run only when the wrapped result reports isSuccessful, and a failed
 * result is returned unchanged. logout makes no network call: it clears the CredentialStore
 * entries, then reports a null user and a null token.
 */
package com.gartetra.asw.consumer2.network.network.controller

import android.content.Context
import com.gartetra.asw.consumer2.network.model.oauth.Token
import com.gartetra.asw.consumer2.network.model.order.UserGiftCard
import com.gartetra.asw.consumer2.network.model.user.AgeVerificationResponse
import com.gartetra.asw.consumer2.network.model.user.ClaimedPointsResponse
import com.gartetra.asw.consumer2.network.model.user.CustomerAgreements
import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.network.services.GiftCardStatusFilter
import com.gartetra.asw.consumer2.network.services.UserService
import com.gartetra.asw.consumer2.utils.CredentialStore
import com.gartetra.asw.consumer2.utils.Credentials

/**
 * Controller for user-related API operations.
 *
 * Wraps [UserService] calls in [callNetwork] and invokes optional callbacks
 * to persist credentials or user data after successful operations.
 *
 * @param service Retrofit [UserService] instance.
 * @param onCredentialsChanged Called after a successful [registerUser], [changeLoginName]
 *   or [changePassword] with the new [Credentials] so the caller can persist them.
 * @param onUserUpdated Called with the fetched/created [User] after successful
 *   registration or fetching the current user, and with `null` on [logout].
 * @param onTokenChanged Called with `null` on [logout].
 * @param onInvalidateToken Called after a successful login name or password change.
 */
class UserController(
    private val service: UserService,
    private val onCredentialsChanged: ((Credentials?) -> Unit)?,
    private val onUserUpdated: ((User?) -> Unit)?,
    private val onTokenChanged: ((Token?) -> Unit)?,
    private val onInvalidateToken: () -> Unit,
) {
    suspend fun verifyDateOfBirth(userId: String = "current") =
        callNetwork { service.verifyDateOfBirth(userId) }

    suspend fun attachLoyaltyCard(body: Map<String, Any?>, userId: String = "current") =
        callNetwork { service.addLoyalty(body, userId) }

    suspend fun changeLoginName(
        userId: String = "current",
        body: Map<String, Any?>,
        password: String? = null
    ) = callNetwork { service.updateLogin(userId, body) }.also { response ->
        if (response.isSuccessful) {
            // The token is invalidated before the credentials callback runs. Credentials is built
            // with a null first field and the supplied password, so a null or blank password skips
            // the callback entirely.
            onInvalidateToken()
            if (!password.isNullOrBlank()) {
                onCredentialsChanged?.invoke(Credentials(null, password))
            }
        }
    }

    suspend fun changePassword(
        userId: String = "current",
        body: Map<String, Any?>,
        userName: String? = null
    ) = callNetwork { service.updatePassword(userId, body) }.also { response ->
        if (response.isSuccessful) {
            // Mirrors changeLoginName: the token is invalidated first, then Credentials carries
            // only the user name with a null password, and a null or blank userName skips the
            // callback.
            onInvalidateToken()
            if (!userName.isNullOrBlank()) {
                onCredentialsChanged?.invoke(Credentials(userName, null))
            }
        }
    }

    suspend fun claimPoints(userId: String = "current", body: Map<String, Any?>) =
        callNetwork { service.claimPoints(userId, body) }

    suspend fun deleteUser(userId: String = "current") =
        callNetwork { service.deleteUser(userId) }

    suspend fun getAgreements(userId: String = "current") =
        callNetwork { service.getCustomerAgreements(userId) }

    /**
     * With no arguments this asks for the PAYMENT field set and only ACTIVE cards of the "current"
     * user.
     */
    suspend fun getGiftCards(
        userId: String = "current",
        requested: FieldsRequested = FieldsRequested.PAYMENT,
        filter: GiftCardStatusFilter = GiftCardStatusFilter.ACTIVE
    ) = callNetwork { service.getUserGiftCards(userId, requested, filter) }

    suspend fun getUser(userId: String = "current") =
        callNetwork { service.getUser(userId) }.also { response ->
            if (userId == "current" && response.isSuccessful) {
                // Only a successful fetch of "current" updates the held user. A call such as
                // getUser("42") returns its result without invoking onUserUpdated. The response
                // body may be null, and that null is passed on as is.
                onUserUpdated?.invoke(response.response?.body())
            }
        }

    fun logout(context: Context) {
        // The login token, guest token and stored credentials are all cleared before any callback
        // runs, so listeners reacting to the null user or token find the store already empty.
        CredentialStore.clearLoginToken(context)
        CredentialStore.clearGuestToken(context)
        CredentialStore.clearCredentials(context)
        onUserUpdated?.invoke(null)
        onTokenChanged?.invoke(null)
    }

    suspend fun registerUser(
        body: Map<String, Any?>,
        credentials: Credentials? = null
    ) = callNetwork { service.createUser(body) }.also { response ->
        if (response.isSuccessful) {
            // credentials is forwarded even when null, so a registration made without credentials
            // still invokes onCredentialsChanged with null before the created user is reported.
            onCredentialsChanged?.invoke(credentials)
            onUserUpdated?.invoke(response.response?.body())
        }
    }

    suspend fun requestLoyaltyCard(body: Map<String, Any?>, userId: String = "current") =
        callNetwork { service.addDigitalLoyalty(body, userId) }

    suspend fun updateAgreements(userId: String = "current", agreements: CustomerAgreements) =
        callNetwork { service.updateCustomerAgreements(agreements, userId) }

    /**
     * Unlike getUser, a successful update here does not call onUserUpdated, so a caller that needs
     * the held user refreshed must fetch it again.
     */
    suspend fun updateUserPut(body: Map<String, Any?>, userId: String = "current") =
        callNetwork { service.updateUser(body, userId) }
}
