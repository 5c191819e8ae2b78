/*
 * Holds the signed-in user for the whole app and sends account, order and agreement requests for
 * it. Each request method starts a coroutine on the IO dispatcher in the caller's scope and hands
 * the work to a helper task. Results come back through callbacks, which some methods post on the
 * main thread. A fetched user goes through cacheUser into userLiveData, whose observer passes
 * every change to AuthUserLogger. Flags for first launch and onboarding, and the stored card
 * number, are kept in the package-named SharedPreferences.
 */
package telrirel.com.beautycard.manager

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.gartetra.asw.consumer2.network.model.order.OrderDetail
import com.gartetra.asw.consumer2.network.model.order.OrderHistory
import com.gartetra.asw.consumer2.network.model.user.AgeVerificationResponse
import com.gartetra.asw.consumer2.network.model.user.CustomerAgreements
import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.asw.consumer2.network.network.ext.isOnline
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.asw.consumer2.utils.AccountDeletionConfig
import com.gartetra.asw.consumer2.utils.AccountDeletionUtils
import com.gartetra.asw.consumer2.utils.Credentials
import com.gartetra.enums.OrderHistoryType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.appContext
import telrirel.com.beautycard.manager.ext.genericSDApp
import telrirel.com.beautycard.manager.ext.userController
import kotlin.coroutines.resume

@Suppress("MemberVisibilityCanBePrivate")
class AuthManager {

    /**
     * Set only on the main thread, because cacheUser and logout use setValue; every new value,
     * null included, reaches the observer registered in init.
     */
    val userLiveData: MutableLiveData<User> = MutableLiveData()
    /**
     * Starts from the card number saved in preferences, then follows the card number of each user
     * that cacheUser accepts.
     */
    val cardNumberLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * The SupervisorJob stops one failed child from cancelling the others. No dispatcher is given,
     * so launches without one run on Dispatchers.Default; the observer in init passes this scope
     * on to AuthUserLogger.
     */
    val scope = CoroutineScope(SupervisorJob())

    /**
     * Looked up again on every access, so nothing holds a cached handle.
     */
    val preferences : SharedPreferences?
        get() = appContext.getSharedPreferences(appContext.packageName, Context.MODE_PRIVATE)

    init {
        val lifecycleOwner = ProcessLifecycleOwner.get()
        // observe must be called on the main thread, hence the launch on Main. It is bound to the
        // process lifecycle, so it lasts for the life of the app.
        scope.launch(Dispatchers.Main) {
            userLiveData.observe(
                lifecycleOwner, Observer {user ->
                    AuthUserLogger(this, this@AuthManager).handleUser(user)
                }
            )
        }

        // Read synchronously while the instance is built, so the saved card is available before
        // any user is fetched.
        cardNumberLiveData.value = preferences?.getString(SHARED_CARD, null)

    }

    companion object {
        /**
         * Built eagerly when the companion is first touched, which runs the init block once for
         * the process.
         */
        val INSTANCE = AuthManager()

        fun getInstance() = INSTANCE
        private const val SHARED_CARD = "SHARED_CARD"
    }

    /**
     * Returns the credentials at once, while registration and the login after it are still running
     * on IO. The two callbacks are handed to registerTask, which decides when each one runs.
     */
    fun register(
        scope: CoroutineScope, parameters: Map<String, Any?>,
        onRegistrationCompleted: (result: ApiResponse<User, Response<User>>) -> Unit,
        onLoginCompleted: (result: ApiResponse<*, *>, user: User) -> Unit
    ) : Credentials {

        // A missing key gives null, and any other value is converted with toString, so for example
        // a numeric uid 42 becomes "42".
        val username = parameters["uid"]?.toString()
        val password = parameters["password"]?.toString()

        val credentials = Credentials(username, password)

        scope.launch(Dispatchers.IO) {

            registerTask(parameters, this@AuthManager, scope, credentials, onLoginCompleted, onRegistrationCompleted)


        }

        return credentials
    }

    /**
     * Suspends until AccountDeletionUtils calls one of its listeners. Success resumes with Idle
     * and failure resumes with Error carrying the throwable; cancelling the caller cancels the
     * wait.
     */
    suspend fun sendDeletionEmail(accountDeletionConfig: AccountDeletionConfig): Result2 {
        return suspendCancellableCoroutine { continuation ->

            val onError: (exception: Throwable) -> Unit = {
                continuation.resume(Result2.Error(it))
            }

            val onSuccess = {
                continuation.resume(Result2.Idle)
            }

            AccountDeletionUtils.sendDeletionEmail(
                accountDeletionConfig,
                failureListener = onError,
                successListener = onSuccess
            )
        }
    }

    /**
     * After this call isFirstLaunch returns false, while a fresh install with no key returns true.
     */
    fun clearFirstLaunch() {
        preferences
            ?.edit()
            ?.putBoolean("FIRST_LAUNCH", false)
            ?.apply()
    }

    /**
     * Writes asynchronously through apply, so a read right afterwards in the same process still
     * sees the new value.
     */
    fun setOnboardingDone(value: Boolean = true) {
        preferences
            ?.edit()
            ?.putBoolean("ONBOARDING_DONE", value)
            ?.apply()
    }

    fun setUserAgreement(scope: CoroutineScope, customerAgreements: CustomerAgreements,
                         onCallCompleted: ((result: ApiResponse<CustomerAgreements, Response<CustomerAgreements>>) -> Unit)) {

        scope.launch(Dispatchers.IO) {

            telrirel.com.beautycard.manager.setUserAgreement(customerAgreements, onCallCompleted)
        }
    }

    /**
     * A failed fetch is ignored silently and leaves the cached user unchanged.
     */
    suspend fun syncUpdateUser() {
        userController.getUser().let {
            if (it.isSuccessful) {
                // Callers run this on a network thread; cacheUser sets LiveData values.
                withContext(Dispatchers.Main) { cacheUser(it.body) }
            }
        }
    }

    fun updateUser(scope: CoroutineScope, fields: Map<String, Any?>,
                         onCompleted: ((result: ApiResponse<Unit, Response<Unit>>) -> Unit)) {

        scope.launch(Dispatchers.IO) {

            telrirel.com.beautycard.manager.updateUser(fields, this@AuthManager, onCompleted)
        }
    }

    fun verifyDateOfBirth(scope: CoroutineScope,
                         onCallCompleted: ((result: ApiResponse<AgeVerificationResponse, Response<AgeVerificationResponse>>) -> Unit)?) {

        // The user is fetched again whether or not verification succeeded, so the cache holds the
        // server's current state before the callback runs on Main.
        scope.launch(Dispatchers.IO) {
            val result = userController.verifyDateOfBirth()
            syncUpdateUser()

            withContext(Dispatchers.Main) {
                verifyDateOfBirthCallback(onCallCompleted, result)
            }
        }
    }

    fun changeCardNumber(scope: CoroutineScope, fields: Map<String, Any?>,
                         onCallCompleted: ((result: ApiResponse<Unit, Response<Unit>>) -> Unit)) {

        scope.launch(Dispatchers.IO) {

            changeCardNumberRequest(this@AuthManager, fields, onCallCompleted)
        }
    }

    fun changeEmail(scope: CoroutineScope, fields: Map<String, Any?>,
                         onCompleted: ((result: ApiResponse<Unit, Response<Unit>>) -> Unit)) {

        scope.launch(Dispatchers.IO) {

            // Unlike the other change requests, this one passes the caller's scope to the helper
            // rather than this manager.
            changeEmailRequest(scope, fields, onCompleted)
        }
    }

    fun changeUserPassword(scope: CoroutineScope, fields: Map<String, Any?>,
                         onCompleted: ((result: ApiResponse<Unit, Response<Unit>>) -> Unit)) {

        scope.launch(Dispatchers.IO) {

            ChangeUserPasswordTask(fields, scope, onCompleted).execute()
        }
    }

    /**
     * Suspends and returns the raw result without touching userLiveData, so callers clear the
     * session themselves, for example with logout.
     */
    suspend fun deleteUser(): ApiResponse<Unit, Response<Unit>> {
        return userController.deleteUser()
    }

    /**
     * The points balance of the cached user, as the text the server sends; null without a user.
     */
    fun getPointsLiveData(): LiveData<String?> = userLiveData.map { it?.loyaltyInformation?.pointsBalance }

    /**
     * Returns the cached user when there is one. Otherwise it fetches, which also caches on
     * success; a failed fetch gives the body of the failed response.
     */
    suspend fun getOrFetchUser(): User? {
        return userLiveData.value ?: fetchUser().body
    }

    fun getOrderDetail(scope: CoroutineScope, orderCode: String, type: OrderHistoryType,
                       onCallCompleted: ((result: ApiResponse<OrderDetail, Response<OrderDetail>>) -> Unit)) {

        scope.launch(Dispatchers.IO) {

            OrderDetailTask(type, orderCode, onCallCompleted).execute()
        }
    }

    /**
     * By default this asks for the first page of 20 online orders with all fields.
     */
    fun getOrderHistory(scope: CoroutineScope, offset: Int = 0, limit: Int = 20, fields : FieldsRequested = FieldsRequested.FULL, type: OrderHistoryType = OrderHistoryType.ONLINE,
                          onCallCompleted: ((result: ApiResponse<OrderHistory, Response<OrderHistory>>) -> Unit)) {

        scope.launch(Dispatchers.IO) {

            OrderHistoryTask(type, fields, offset, limit, onCallCompleted).execute()
        }
    }

    /**
     * Returns the response even when it fails, so callers can inspect the error; only a successful
     * body gets cached.
     */
    suspend fun fetchUser(): ApiResponse<User, Response<User>> {
        return userController.getUser().also {
            if (it.isSuccessful) {
                // Callers run this off the main thread (AuthUserLogger on Default); cacheUser sets LiveData values.
                withContext(Dispatchers.Main) { cacheUser(it.body) }
            }
        }
    }

    fun getUser(scope: CoroutineScope, onCallCompleted: ((result: ApiResponse<User, Response<User>>) -> Unit)? = null) {

        scope.launch(Dispatchers.IO) {

            val result = userController.getUser()
            if (result.isSuccessful) {
                // The user is cached before onUserLoaded runs, so the app-level hook sees the new
                // value.
                withContext(Dispatchers.Main) { cacheUser(result.body) }
                genericSDApp.onUserLoaded()
            }
            withContext(Dispatchers.Main) {
                // Runs for success and failure alike; UserResult receives the callback even when
                // it is null.
                UserResult(onCallCompleted, result).execute()
            }
        }
    }

    fun getUserAgreement(scope: CoroutineScope,
                         onCallCompleted: ((result: ApiResponse<CustomerAgreements, Response<CustomerAgreements>>) -> Unit)) {

        scope.launch(Dispatchers.IO) {

            val result = userController.getAgreements()
            withContext(Dispatchers.Main) { onCallCompleted(result) }
        }
    }

    /**
     * Reads genericSDApp's user LiveData, not the userLiveData in this class.
     */
    fun isLoggedIn() = genericSDApp.userLiveData.value != null

    fun isFirstLaunch() : Boolean {
        // With no preferences available this counts as a first launch.
        return preferences
            ?.getBoolean("FIRST_LAUNCH", true) ?: true
    }

    fun isOnline(): Boolean {
        return isOnline(appContext)
    }

    fun isOnboardingDone() : Boolean {
        // With no preferences available, or with the flag never set, onboarding counts as not
        // done.
        return preferences
            ?.getBoolean("ONBOARDING_DONE", false) ?: false
    }

    fun login(scope: CoroutineScope, username: String, password: String, method: String = "login",
              onCompleted : (result: ApiResponse<*, *>, user: User?) -> Unit) {

        scope.launch(Dispatchers.IO) {

            loginTask(username, password, method, this@AuthManager, scope, onCompleted)

        }
    }

    /**
     * Must run on the main thread. Setting null sends null to the observer, and so to
     * AuthUserLogger, before the app-level logout runs.
     */
    fun logout() {
        userLiveData.value = null
        genericSDApp.logout()
    }

    /**
     * A null user is ignored, so logout is the only way to clear the cache. Users are compared by
     * their toString text: fetching the same user twice gives equal strings, so nothing is emitted
     * and the observer does not run again.
     */
    fun cacheUser(user: User?) {
        if (user != null) {
            if (userLiveData.value?.toString() != user.toString()) {
                userLiveData.value = user
                cardNumberLiveData.value = user.loyaltyInformation?.cardNumber
            }
        }
    }

    /**
     * A successful deletion email is reported as Idle, and a failure carries the thrown exception.
     */
    sealed class Result2 {
        object Idle : Result2()
        data class Error(val exception: Throwable) : Result2()
    }

}
