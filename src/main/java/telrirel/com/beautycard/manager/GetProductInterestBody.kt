package telrirel.com.beautycard.manager

import com.gartetra.asw.consumer2.network.model.product.CustomerInterestsSearchPage
import com.gartetra.asw.consumer2.network.network.ApiResponse
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.manager.ext.getProductInterestsController

/**
 * Calls to retrieve the customer interests for the product
 * @param productCode The code of the product
 * @param callback The optional callback function
 */
internal suspend fun CartManager.getProductInterestBody(
    productCode: String,
    callback: ((ApiResponse<CustomerInterestsSearchPage, Response<CustomerInterestsSearchPage>>) -> Unit)?
) {
    // This request only reads data, so no cart reload follows, whatever the result.
    val response = getProductInterestsController().getProductInterests(
        productKey = productCode
    )

    // The callback runs on the main thread and gets failed responses too, so the caller must check
    // for success.
    withContext(Dispatchers.Main) {
        notifyProductInterest(
            callback,
            response
        )
    }
}
