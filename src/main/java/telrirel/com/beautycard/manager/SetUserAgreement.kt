/*
 * Sends customer agreements via the user controller and passes the response to the caller's
 * callback.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.user.CustomerAgreements
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.userController

suspend fun setUserAgreement(
	agreements: CustomerAgreements,
	callback: (ApiResponse<CustomerAgreements, Response<CustomerAgreements>>) -> Unit,
) {
	// Run the network call
	val response = userController.updateAgreements(agreements = agreements)
	// Switches to Dispatchers.Main only after the update returns, so the callback always runs on
	// the main thread.
	withContext(Dispatchers.Main) {
		setUserAgreementCallback(
			callback = callback,
			response = response
		)
	}
}
