package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.userController

suspend fun updateUser(
	attributes: Map<String, Any?>,
	manager: AuthManager,
	callback: (ApiResponse<Unit, Response<Unit>>) -> Unit,
) {
	// Run the network call
	val response = userController.updateUserPut(body = attributes)

	/**
	Call the syncUpdateUser method of the passed AuthManager at the end of
	the call if the response was successful using
	the isSuccessful property of the response
	 */
	if (response.isSuccessful) {
		manager.syncUpdateUser()
	}

	// The resume call above happens before this switch, so it has already finished when the
	// callback runs. Failed responses still reach the callback.
	withContext(Dispatchers.Main) {
		updateUserCallback(
			callback = callback,
			response = response
		)
	}
}
