/*
 * Builds a two-argument handler that ignores both its arguments and, when invoked, launches on
 * scope with the main dispatcher to pass the response captured here to callback.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

fun changeUserPasswordCallback(scope: CoroutineScope,
                               callback: (ApiResponse<Unit, Response<Unit>>) -> Unit,
                               response: ApiResponse<Unit, Response<Unit>>): (ApiResponse<*, *>, User?) -> Unit =
    { _: ApiResponse<*, *>, _: User? ->
        scope.launch(Dispatchers.Main) { callback(response) } }
