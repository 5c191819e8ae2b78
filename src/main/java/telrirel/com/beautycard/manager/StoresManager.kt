/*
 * Runs store searches by map location or by text query and publishes the results through LiveData.
 * The public search methods record the kind of search and its input before delegating, so
 * refreshSearch can repeat the last one. Each lookup calls the store controller on the IO
 * dispatcher, posts a successful body to finderLiveData, then invokes the completion callback on
 * the main dispatcher. featuresLiveData holds the feature filter: a new search clears it, while
 * any other search sends its keys along.
 */
package telrirel.com.beautycard.manager

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.asw.consumer2.network.model.store.StoreStockFeaturesEntry
import com.gartetra.asw.consumer2.network.model.store.StoreStockFinder
import com.gartetra.asw.consumer2.network.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.config.StoreSearchParamsFactory
import telrirel.com.beautycard.manager.ext.apiServices

abstract class StoresManager {
    /**
     * Holds the last successful search result. A failed response leaves it untouched, so observers
     * keep seeing the previous stores.
     */
    val finderLiveData = MutableLiveData<StoreStockFinder?>()
    var featuresLiveData = MutableLiveData<List<StoreStockFeaturesEntry>?>()
        private set
    var storeLiveData = MutableLiveData<StoreStock?>()

    private var isQuerySearch = false
    var searchLocation: LatLng? = null
        private set
    private var searchQuery: String? = null

    // Distinct feature entries of all found stores, sorted by value
    val sortedFeatureEntries: List<StoreStockFeaturesEntry>?
        get() = finderLiveData.value?.stores?.mapNotNull { it.features?.entry }
            ?.flatten()?.distinct()?.sortedWith(FeatureValueComparator())

    /**
     * compareValues orders null before any non-null value, so entries without a value come first
     * in sortedFeatureEntries.
     */
    private class FeatureValueComparator : Comparator<StoreStockFeaturesEntry> {
        override fun compare(a: StoreStockFeaturesEntry, b: StoreStockFeaturesEntry): Int {
            return compareValues(a.value, b.value)
        }
    }

    private fun getStoresByLocation(
        coroutineScope: CoroutineScope,
        lat: Double,
        lng: Double,
        newSearch: Boolean,
        onCompletion: ((ApiResponse<StoreStockFinder, Response<StoreStockFinder>>) -> Unit)?
    ) {
        // postValue applies the cleared list later, on the main thread. That is why the features
        // for this request are set to null directly below instead of being read back from
        // featuresLiveData.
        if (newSearch) {
            featuresLiveData.postValue(emptyList())
        }

        val features = if (newSearch) null else getStringFeatures()
        coroutineScope.launch(Dispatchers.IO) {
            // Radius, page size and country come from the factory on every call; only the
            // coordinates and features vary.
            val request = StoreSearchParamsFactory.createStoreSearchParams()
            val response = apiServices.createStoreController().getStoresNear(
                radius = request.radius,
                latitude = lat,
                longitude = lng,
                pageSize = request.pageSize,
                features = features,
                country = request.country
            )
            if (response.isSuccessful) {
                finderLiveData.postValue(response.body)
            }
            // The callback runs on Main whether or not the response succeeded, so callers can
            // inspect errors and update the UI directly.
            withContext(Dispatchers.Main) {
                onCompletion?.invoke(response)
            }
        }
    }

    fun getStoresByQuery(
        scope: CoroutineScope,
        query: String,
        newSearch: Boolean,
        pickupEnabled: Boolean?,
        onCompletion: ((ApiResponse<StoreStockFinder, Response<StoreStockFinder>>) -> Unit)?
    ) {
        if (newSearch) {
            featuresLiveData.postValue(emptyList())
        }

        val request = StoreSearchParamsFactory.createStoreSearchParams()

        val features = if (newSearch) null else getStringFeatures()
        scope.launch(Dispatchers.IO) {
            val response = apiServices.createStoreController().getStoresByQuery(
                query = query,
                pageSize = request.pageSize,
                features = features,
                country = request.country,
                pickupEnabled = pickupEnabled
            )
            if (response.isSuccessful) {
                finderLiveData.postValue(response.body)
            }
            withContext(Dispatchers.Main) {
                onCompletion?.invoke(response)
            }
        }
    }

    /**
     * Entries with a null key are dropped, and joinToString's default separator turns keys a and b
     * into "a, b". An unset or empty list yields null.
     */
    private fun getStringFeatures(): String? {
        val featureEntries = featuresLiveData.value
        if (featureEntries.isNullOrEmpty()) return null
        return featureEntries
            .mapNotNull { entry -> entry.key }
            .joinToString { it }
    }

    fun searchByLocation(
        lifecycleScope: CoroutineScope, location: LatLng?, newSearch: Boolean = false,
        onCompletion: ((ApiResponse<StoreStockFinder, Response<StoreStockFinder>>) -> Unit)? = null
    ) {
        // A null location is ignored entirely: no state changes, no request is made and
        // onCompletion is not called.
        location?.let {
            isQuerySearch = false
            searchLocation = it
            Log.d("SearchByLocation", "Search Location $it");
            getStoresByLocation(
                lifecycleScope,
                it.latitude,
                it.longitude,
                newSearch,
                { response -> onCompletion?.invoke(response) }
            )
        }
    }

    fun searchByQuery(
        lifecycleScope: CoroutineScope, searchQuery: String?, newSearch: Boolean = false,
        pickupAvailable: Boolean? = null,
        onCompletion: ((ApiResponse<StoreStockFinder, Response<StoreStockFinder>>) -> Unit)? = null
    ) {
        // A null query is ignored in the same way. Otherwise the flag and the query are stored
        // before the request, so refreshSearch repeats this search.
        searchQuery?.let {
            isQuerySearch = true
            this.searchQuery = it
            Log.d("searchByQuery", "Search query $it");
            getStoresByQuery(lifecycleScope, it, newSearch, pickupAvailable, { response -> onCompletion?.invoke(response) })
        }
    }

    // Repeats the last search, by query or by location
    fun refreshSearch(
        lifecycleScope: CoroutineScope,
        onCompletion: ((ApiResponse<StoreStockFinder, Response<StoreStockFinder>>) -> Unit)?
    ) {
        // newSearch defaults to false here, so the current feature filter is kept. Before any
        // search, isQuerySearch is false and searchLocation is null, so nothing runs.
        if (isQuerySearch) {
            searchByQuery(
                lifecycleScope = lifecycleScope,
                searchQuery = searchQuery,
                onCompletion = onCompletion
            )
        } else {
            searchByLocation(
                lifecycleScope, location = searchLocation,
                onCompletion = onCompletion
            )
        }
    }
}
