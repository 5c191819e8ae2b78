/*
 * Forwards an age-verification response to an optional callback.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.user.AgeVerificationResponse
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal fun verifyDateOfBirthCallback(
	callback: ((ApiResponse<AgeVerificationResponse, Response<AgeVerificationResponse>>) -> Unit)?,
	response: ApiResponse<AgeVerificationResponse, Response<AgeVerificationResponse>>,
) {
	// The callback is nullable, so a null callback makes this a no-op and the response is dropped.
	callback?.invoke(response)
}
