/*
 * Base for a store-search screen that finds stores either near the device location or by typed
 * text, with a switch that limits results to stores with stock. onViewCreated binds the views,
 * creates the location updater and registers it with the permission helper. The location button,
 * the updater callback and query submits all lead to startSearchLocation or startSearchWithText,
 * which show the overlay and hand off to the subclass's onLocationResolved or searchStores. The
 * binding and locationUpdater are lateinit, so the search methods work only after onViewCreated.
 */
package telrirel.com.beautycard.app.fragment

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.CallSuper
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.gartetra.utils.LocationUpdater
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.SearchResultsBinding
import telrirel.com.beautycard.utils.LocationPermissionRequester
import telrirel.com.beautycard.utils.hasFineLocationPermission

abstract class AbsStoreAvailabilityFragment : AbsProductHandlerFragment(R.layout.fragment_store_availability) {

    val helper: LocationPermissionRequester = LocationPermissionRequester()

    lateinit var binding: SearchResultsBinding

    lateinit var locationUpdater: LocationUpdater

    abstract val adapter: MultiTypeAdapter?

    abstract fun onLocationResolved(location: Location)

    abstract fun searchStores(text: String)

    val checkedChangeListener : CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onSearchToggleChanged(buttonView, isChecked)
    }

    private fun onSearchToggleChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Re-runs the current kind of search with stocksOnly true: location mode if the navigation
        // button is selected, otherwise the text in the search view.
        if (buttonView == binding.switchAvailableStock) {
            if (binding.btnNavigation.isSelected)
                findPosition(true)
            else
                startSearchWithText(binding.searchView.query.toString(), true)
        }
    }

    protected fun onLocationClick(view: View) {
        findPosition()
    }

    /**
     * Uses the last known location if there is one; otherwise it shows the overlay and waits for
     * the updater's callback, which calls startSearchLocation with stocksOnly false.
     */
    fun findPosition(stocksOnly: Boolean = false) {
        val location = locationUpdater.getLastLocation()
        when {
            // Without fine location permission no search happens, and the helper's permission
            // launch runs instead.
            !hasFineLocationPermission() -> stopLocationUpdates()
            location != null -> startSearchLocation(location, stocksOnly)
            else -> {
                binding.progressOverlay.setVisible(true)
                locationUpdater.startUpdates()
            }
        }
    }

    open fun registerLocationUpdater(fragment: Fragment, locationUpdater: LocationUpdater) {
        helper.requestPermission(fragment, locationUpdater)
    }

    open fun stopLocationUpdates() {
        helper.launchLocationPermission()
    }

    fun startSearchLocation(location: Location, stocksOnly: Boolean = false) {
        // A new location or text search resets the stock switch; the listener is detached first so
        // that unchecking the switch does not start another search.
        if (!stocksOnly) {
            binding.switchAvailableStock.setOnCheckedChangeListener(null)
            binding.switchAvailableStock.isChecked = false
            binding.switchAvailableStock.setOnCheckedChangeListener(checkedChangeListener)
        }
        locationUpdater.stopUpdates()
        // The selected state of the navigation button marks location mode, which
        // onSearchToggleChanged reads.
        binding.btnNavigation.isSelected = true
        binding.progressOverlay.setVisible(true)
        binding.searchView.setQuery(null, false)
        onLocationResolved(location)
    }

    fun startSearchWithText(text: String, stocksOnly: Boolean = false) {
        if (!stocksOnly) {
            binding.switchAvailableStock.setOnCheckedChangeListener(null)
            binding.switchAvailableStock.isChecked = false
            binding.switchAvailableStock.setOnCheckedChangeListener(checkedChangeListener)
        }
        binding.btnNavigation.isSelected = false
        binding.progressOverlay.setVisible(true)
        searchStores(text)
    }

    @CallSuper
    override fun onDestroyView() {
        // Stops updates before the view goes away, since the updater's callback touches the
        // binding.
        locationUpdater.stopUpdates()
        super.onDestroyView()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SearchResultsBinding.bind(view)
        with(binding) {
            recyclerView.adapter = adapter

            locationUpdater = LocationUpdater(requireContext(), locationUpdated = { location, _ ->
                if (location != null)
                    startSearchLocation(location)
            })
            registerLocationUpdater(this@AbsStoreAvailabilityFragment, locationUpdater)

            searchView.setOnQueryTextListener(object :
                SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Null or empty submits are ignored but still reported as handled.
                    if (query != null && query.isNotEmpty())
                        startSearchWithText(query)
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })

            btnNavigation.setOnClickListener { onLocationClick(it) }

            switchAvailableStock.setOnCheckedChangeListener(checkedChangeListener)
        }

        // Runs the helper's permission launch once the listeners are in place.
        stopLocationUpdates()

        super.onViewCreated(view, savedInstanceState)
    }
}
