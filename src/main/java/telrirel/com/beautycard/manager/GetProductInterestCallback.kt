package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.product.CustomerInterestsSearchPage
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response

/**
 * Notifies the caller with the product interests response
 * @param productInterestCallback The optional callback function for the interest request
 * @param interests The interests API response
 */
internal fun notifyProductInterest(
    productInterestCallback: ((ApiResponse<CustomerInterestsSearchPage, Response<CustomerInterestsSearchPage>>) -> Unit)?,
    interests: ApiResponse<CustomerInterestsSearchPage, Response<CustomerInterestsSearchPage>>
) {
    // With no callback the interests response is dropped; this function does nothing but pass it
    // to the caller.
    productInterestCallback?.invoke(interests)
}
