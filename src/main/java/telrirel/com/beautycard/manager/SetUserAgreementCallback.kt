/*
 * Forwards an agreement-update response unchanged to a non-null callback; being internal, it is
 * callable only within this module.
 */
package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.user.CustomerAgreements
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

internal fun setUserAgreementCallback(
	callback: ((ApiResponse<CustomerAgreements, Response<CustomerAgreements>>) -> Unit),
	response: ApiResponse<CustomerAgreements, Response<CustomerAgreements>>,
) {
	callback(response)
}
