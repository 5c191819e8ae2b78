/*
 * Loads the homepage page definition one request at a time and publishes it through a shared
 * LiveData, together with the user's latest in-store order detail. loadHomePage picks a URL from
 * config and posts a loading state on the main thread. An IO coroutine then fetches the page,
 * caches its body to a file or restores it from there, and optionally fetches the order. The
 * result is set back on the main thread, where the loadStarted flag is also cleared. A single
 * instance is shared through getInstance, so all observers see the same state.
 */
package com.gartetra.gandalf

import androidx.lifecycle.MutableLiveData
import com.gartetra.asw.consumer2.app.ConsumerApp
import com.gartetra.asw.consumer2.network.model.order.OrderDetail
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.gandalf.HomepageConfigUtils.parseHomepageList
import com.gartetra.gandalf.model.PageGandalf
import com.gartetra.utils.readFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getOrderController

class GandalfManager {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later loads can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


    private val homePageObject by lazy { MutableLiveData<ResponseState<PageGandalf>>() }

    /**
     * Set synchronously before launching, this flag blocks a second call made before the
     * dispatched loading state reaches the LiveData.
     */
    private var loadStarted = false

    fun loadHomePage() {
        val responseState = homePageLiveData.value
        // A null state, either the initial one or after a refresh, counts as not loading. Only a
        // state that is loading, or a load already started, blocks a new request.
        if (responseState?.isLoading != true && !loadStarted) {
            loadStarted = true
            val multipleHomePages = ConfigReader.getStringConfig(configKey = SDConfigKey.GandalfMultipleHomepages)

            val homepageList = parseHomepageList(input = multipleHomePages)

            // Example: with config "home,42", the URL pattern gets {env} replaced by p1 and {id}
            // by 42; an empty list falls back to the single homepage URL.
            val url =
                if (homepageList.isEmpty()) ConfigReader.getStringConfig(configKey = SDConfigKey.GandalfHomePage)
                else {
                    val pair = homepageList.firstOrNull()
                    if (pair?.second == null) ConfigReader.getStringConfig(configKey = SDConfigKey.GandalfHomePage)
                    else  ConfigReader.getStringConfig(configKey = SDConfigKey.GandalfMultipleHomepageUrlPattern)
                        .replace(oldValue = "{env}", newValue = "p1")
                        .replace(oldValue = "{id}", newValue = pair.second)
                }
            scope.launch(Dispatchers.Main) {
                homePageLiveData.value = ResponseState.create(loading = true)
            }
            scope.launch(Dispatchers.IO) {
                val genericController =
                    ConsumerApp.getInstance().apiManager.createGenericController()
                val apiResponse = genericController.genericGet(url = url)
                var bodyString = apiResponse.getBody()?.string()
                // keep the last successful response and fall back to it on failure
                if (apiResponse.isSuccessful()) saveToFile("ghostHomePage.json", bodyString)
                else bodyString = readFile("ghostHomePage.json")
                var orderDetail: OrderDetail? = null
                // Without a signed-in user no order call is made and orderDetail stays null.
                val user = getAuthManager().userLiveData.value
                if (user != null) {
                    // Only one order is requested (limit 1), and its detail is fetched only if
                    // that call succeeded and returned a code.
                    val apiOrderHistory = getOrderController().getInStoreUserOrderHistory(
                        fields = FieldsRequested.BASIC, offset = 0, limit = 1,
                        statuses = ConfigReader.getStringConfig(configKey = SDConfigKey.OrderHistoryAvailableStatuses)
                    )
                    val code = apiOrderHistory.getBody()?.orders?.firstOrNull()?.code
                    if (apiOrderHistory.isSuccessful() && code != null)
                        orderDetail =
                            getOrderController().getUserOrderDetail(orderCode = code).getBody()
                }
                // The state keeps the original response even when the body came from the cached
                // file.
                withContext(Dispatchers.Main) {
                    val state = ResponseState.create(
                        response = apiResponse,
                        responseBodyString = bodyString,
                        loading = false
                    ).apply { this.orderDetail = orderDetail }
                    loadStarted = false
                    homePageLiveData.value = state
                }
            }
        }
    }

    val homePageLiveData: MutableLiveData<ResponseState<PageGandalf>>
        get() = homePageObject

    fun refreshHomePage(){
        // The null is posted rather than set, so loadHomePage still reads the previous state. If
        // that state is still loading, no new request starts.
        homePageLiveData.postValue(null)
        loadHomePage()
    }

    companion object {
        private val instance = GandalfManager()

        fun getInstance() = instance
    }
}
