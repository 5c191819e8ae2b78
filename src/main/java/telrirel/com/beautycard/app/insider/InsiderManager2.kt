/*
 * Wraps the Insider SDK singleton. It starts the SDK with one of two keys chosen by sandbox mode,
 * keeps its data-collection switches in step with the consent flag, and logs the app user in or
 * out. It also turns the SDK's callback-based smart recommendations into a suspend call that
 * returns the request code paired with the recommended item ids.
 */
package telrirel.com.beautycard.app.insider

import com.gartetra.asw.consumer2.network.model.user.User
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderIdentifiers
import com.useinsider.insider.InsiderProduct
import com.useinsider.insider.RecommendationEngine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import telrirel.com.beautycard.app.SDApp
import telrirel.com.beautycard.manager.ext.getApp

object InsiderManager2 {

    /**
     * The setter pushes the value to GDPR consent and to carrier, IP and location collection, so
     * all four change together. The initial false does not run the setter, so the SDK hears
     * nothing until the first assignment.
     */
    var gdprConsent: Boolean = false
        set(value) {
            field = value
            val insider = Insider.Instance
            insider.setGDPRConsent(value)
            insider.enableCarrierCollection(value)
            insider.enableIpCollection(value)
            insider.enableLocationCollection(value)
        }

    // Reads the recommended item ids from the "data" array
    private fun parseRecommendations(jsonObject: JSONObject): List<String> {
        // A missing "data" key or a non-array value is caught and gives an empty list, so callers
        // never see the exception.
        return try {
            val recItems = jsonObject.getJSONArray("data")
            recItems.toStringList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Resumes the suspended fetch with the request code and the parsed ids. A continuation may be
     * resumed only once, so each instance serves a single callback.
     */
    class RecommendationResultCallback(
        private val continuation: Continuation<Pair<Int, List<String>>>,
        private val code: Int,
    ) : RecommendationEngine.SmartRecommendation {
        override fun loadRecommendationData(jsonObject: JSONObject) {
            val itemNumbers = InsiderManager2.parseRecommendations(jsonObject)

            continuation.resume(Pair(code, itemNumbers))
        }
    }

    class ProductRecommendationCallback(
        private val continuation: Continuation<Pair<Int, List<String>>>,
        private val code: Int,
    ) : RecommendationEngine.SmartRecommendation {
        override fun loadRecommendationData(jsonObject: JSONObject) {
            val itemNumbers = InsiderManager2.parseRecommendations(jsonObject)

            continuation.resume(Pair(code, itemNumbers))
        }
    }

    /**
     * Handles three cases. A null product asks for general recommendations in GBP, and a product
     * with a null or empty id returns (code, []) at once without calling the SDK. Any other
     * product asks for product-based ones. For example, code 5 with id "" gives (5, []). The
     * locale is null when no current environment is set.
     */
    suspend fun fetchSmartRecommendations(product: InsiderProduct?, code: Int): Pair<Int, List<String>> = suspendCoroutine { cont ->
        val locale = SDApp.getInstance().currentEnvironment?.code
        if (product == null) {
            Insider.Instance.getSmartRecommendation(
                code,
                locale,
                "GBP",
                RecommendationResultCallback(cont, code),
            )
        } else if (product.productID.isNullOrEmpty()) {
            cont.resume(Pair(code, emptyList()))
        } else {
            Insider.Instance.getSmartRecommendationWithProduct(
                product,
                code,
                locale,
                ProductRecommendationCallback(cont, code),
            )
        }
    }

    fun initInsider() {
        Insider.Instance.init(getApp(), if (getApp().isSandbox()) "superdruguat" else "telrirel")
    }

    /**
     * A null user logs out the current Insider user, if there is one. Otherwise it logs in with
     * customerId as the user id.
     */
    fun updateInsiderUser(user: User?) {
        val insiderUser = Insider.Instance.currentUser
        if (user == null) {
            insiderUser?.logout()
        } else {
            insiderUser.login(InsiderIdentifiers().addUserID(user.customerId))
        }
    }
}
