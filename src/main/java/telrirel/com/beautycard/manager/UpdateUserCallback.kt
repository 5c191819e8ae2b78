/*
 * Passes a user-update response, whose success body is Unit, straight to the given non-null
 * callback.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal fun updateUserCallback(
	callback: ((ApiResponse<Unit, Response<Unit>>) -> Unit),
	response: ApiResponse<Unit, Response<Unit>>,
) {
	callback(response)
}
