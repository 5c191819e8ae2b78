/*
 * Shows stores on a map and in a list, searching by the user's location, by a configured default
 * position or by a typed query. onViewCreated asks for location permission and loads the map
 * asynchronously. The permission result and onMapReady then either start location updates or fall
 * back to the default position, and the first location fix centres the camera and runs a search.
 * Every search reports through storesManager.finderLiveData, whose observer calls updateMarkers to
 * rebuild the markers and the distance-sorted list. Subclasses pick the manager by overriding
 * deliveryMode, and location updates follow onPause and onResume.
 */
package telrirel.com.beautycard.main.more.stores

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryMode
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.utils.LocationUpdater
import com.gartetra.utils.SearchQueryListener
import com.gartetra.utils.addDefaultDivider
import com.gartetra.utils.hideSoftInput
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.getBloomreachAnalytics
import telrirel.com.beautycard.app.fragment.AbsBottomBarHandlerFragment
import telrirel.com.beautycard.config.ConfigReader.getConfigListOrEmpty
import telrirel.com.beautycard.databinding.MapBinding
import telrirel.com.beautycard.main.more.stores.holder.StoreHeaderHolder
import telrirel.com.beautycard.main.more.stores.holder.StoreItemHolder
import telrirel.com.beautycard.manager.StoresManager
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.getStoreCheckoutManager
import telrirel.com.beautycard.manager.ext.getStoreLocatorManager
import telrirel.com.beautycard.utils.createMarkerIcon
import telrirel.com.beautycard.utils.defaultAnimOptions
import telrirel.com.beautycard.utils.hasFineLocationPermission
import telrirel.com.beautycard.utils.isLocationEnabled
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.setSoftInputMode

open class StoresFragment : AbsBottomBarHandlerFragment(
    R.layout.fragment_stores
), OnMapReadyCallback {
    /**
     * Set in onViewCreated; the permission callback and the search callbacks use it, so they must
     * not fire before the view exists.
     */
    lateinit var binding: MapBinding

    /**
     * Null until onMapReady; every map call goes through ?., so calls made earlier leave the map
     * untouched.
     */
    private var map: GoogleMap? = null

    /**
     * Its items are replaced as a whole by updateMarkers, never edited in place.
     */
    val adapter = StoreListAdapter()

    // has the user granted location permission?
    private var hasLocationPermission = false

    // last known user location
    private var userLocation: Location? = null

    // reference to Filter Menu Item to be updated for selected state
    private var filterMenuItem: MenuItem? = null

    // delivery mode, if one applies; selects which StoresManager is used
    open val deliveryMode: DeliveryMode?
        get() = null

    // StoresManager used to execute search commands
    private val storesManager: StoresManager
        get() = if (deliveryMode != null) getStoreCheckoutManager()
        else getStoreLocatorManager()

    /**
     * Helpers
     */

    // keeps the current zoom when it is above 20, otherwise 10
    private val zoomLevel: Float
        get() {
            // Returns 10 unless the camera is already closer than zoom 20: a current zoom of 15
            // gives 10, and 21.5 gives 21.5.
            val zoom = map?.cameraPosition?.zoom
            return if (zoom != null && zoom > 20f) map?.cameraPosition?.zoom ?: 10f else 10f
        }

    /**
     * Reads latitude from index 0 and longitude from index 1 of the configured list; a list with
     * fewer than two entries throws, and so does a non-numeric entry.
     */
    private fun getDefaultPosition(): LatLng {
        val list = getConfigListOrEmpty<Any>(SDConfigKey.DefaultPosition)
        val lat = (list[0] as Number).toDouble()
        val lng = (list[1] as Number).toDouble()
        return LatLng(lat, lng)
    }

    /**
     * Lazy, so requireContext runs only at the first start or stop call, which happens after the
     * fragment is attached.
     */
    private val locationUpdater by lazy {
        LocationUpdater(requireContext()) { newLocation, _ ->
            val becameKnown = (userLocation == null && newLocation != null)
            userLocation = newLocation
            // became known - move to that position & search
            if (becameKnown && newLocation != null) {
                centerOnUserPosition(false)
                searchByLocation(LatLng(newLocation.latitude, newLocation.longitude), false)
            }
        }
    }

    // request permission
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // if all passed true, permission is granted
        hasLocationPermission = permissions.values.all { it }
        // When granted, the overlay stays up until the finderLiveData observer hides it after the
        // first location search answers.
        if (hasLocationPermission) {
            binding.progressOverlay.setVisible(true)
            enableMyLocation()
        } else {
            showDefaultPosition()
        }
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * On Map Ready
     */

    override fun onMapReady(googleMap: GoogleMap) {
        // Setting the info window adapter and click listener here ties marker popups to the same
        // manager that fills the list.
        map = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.isIndoorEnabled = false
        googleMap.setInfoWindowAdapter(StoreMarkerInfoAdapter(
            storesManager,
            layoutInflater
        ))
        // updateMarkers sets each marker's title to the store's normalizedName, so this lookup
        // finds the store behind the tapped window; if two stores share a name, find returns the
        // first.
        googleMap.setOnInfoWindowClickListener { marker ->
            val stores = storesManager.finderLiveData.value?.stores
            val store = stores?.find { it.normalizedName == marker.title }
            if (store != null) openStoreDetail(store)
        }

        // start location updates if enabled
        if (hasLocationPermission) enableMyLocation()

        // show default location if either location permission or device gps is off
        if (!isLocationEnabled() || !hasFineLocationPermission()) showDefaultPosition()

        // Starting updates again here matters when permission was granted before the map existed:
        // the earlier isMyLocationEnabled call then ran on a null map and did nothing.
        Log.d("tag", "onMapReady")
    }

    /**
     * Returns the centred position, or null without a known location; the centre button searches
     * only when a position comes back.
     */
    private fun centerOnUserPosition(withAnimation: Boolean = true): LatLng? {
        val location = userLocation ?: return null
        val lng = LatLng(location.latitude, location.longitude)

        if (withAnimation) {
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, zoomLevel))
        } else {
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, zoomLevel))
        }
        return lng
    }

    /**
     * The Google Maps my-location layer requires location permission, so this runs only after
     * hasLocationPermission is true.
     */
    private fun enableMyLocation() {
        locationUpdater.startUpdates()
        map?.isMyLocationEnabled = true
    }

    /**
     * When storesManager already holds a search location the camera stays put, but the
     * default-position search still runs.
     */
    private fun showDefaultPosition() {
        val lng = getDefaultPosition()
        if(storesManager.searchLocation == null) {
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, zoomLevel))
        }
        searchByLocation(lng)
    }

    /**
     * On success the overlay is hidden by the finderLiveData observer rather than here; on failure
     * it is hidden at once and any error dialog is shown.
     */
    private fun searchByLocation(lng: LatLng, fromUser: Boolean = false) {
        binding.progressOverlay.setVisible(true)
        storesManager.searchByLocation(lifecycleScope, lng, fromUser) {
            if (!it.isSuccessful) {
                binding.progressOverlay.setVisible(false)
                it.showErrorDialogIfPresent(lifecycleScope, context)
            }
        }
    }

    /**
     * On View Created and ViewLifecycleOwner ready
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MapBinding.bind(view)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not run, and the search
        // view and filter item would never appear.
        setHasOptionsMenu(true)

        // request location permission
        requestLocationPermission()

        // mini map
        val mapFragment = binding.map.getFragment<SupportMapFragment>()
        // Hands control to onMapReady once the map has loaded.
        mapFragment.getMapAsync(this)

        // map control buttons
        binding.centerMapButton.setOnClickListener {
            // Without fine location permission the button only asks again; the launcher callback
            // then handles the result.
            activity?.hideSoftInput()
            // check location permission
            if (!hasFineLocationPermission()) {
                requestLocationPermission()
                return@setOnClickListener
            }

            // get user position and reset position with animation
            val userPositionLatLng = centerOnUserPosition()

            // if user location exists, search at user position
            userPositionLatLng?.let { lng -> searchByLocation(lng, true) }
        }

        // recycler view (list of stores)
        binding.recyclerView.adapter = adapter

        // live data observers
        storesManager.finderLiveData.observe(viewLifecycleOwner) {
            // Observers use viewLifecycleOwner, so they stop when the view is destroyed and do not
            // touch a stale binding.
            binding.progressOverlay.setVisible(false)
            updateMarkers()
        }
        storesManager.featuresLiveData.observe(viewLifecycleOwner) {
            updateFilterIcon()
        }

        getBloomreachAnalytics().trackPage(
            BloomreachAnalytics.MorePageTitle.Stores.value,
            BloomreachAnalytics.PageType.Other
        )
    }

    /**
     * Rebuilds map markers, list items, camera bounds and the filter icon from the current
     * finderLiveData value; a null store list leaves the adapter items as they were.
     */
    private fun updateMarkers() {
        val stores = storesManager.finderLiveData.value?.stores
        val userLoc: Location? = userLocation

        // clear item decorations
        if (binding.recyclerView.itemDecorationCount > 0)
            // addDefaultDivider below adds one decoration per call, so removing index 0 first
            // keeps dividers from stacking over repeated updates.
            binding.recyclerView.removeItemDecorationAt(0)

        // make a bounds builder to move camera
        val boundsBuilder = LatLngBounds.Builder()

        // include user location into camera bounds
        userLoc?.let {
            val userLatLng = LatLng(it.latitude, it.longitude)
            boundsBuilder.include(userLatLng)
        }

        // remove markers
        map?.clear()

        // show the header item when no store was found
        if (stores != null && stores.isEmpty()) {
            // An empty result shows a single header item instead of store rows.
            adapter.items = mutableListOf<Any>(StoreHeaderHolder.StoreHeaderItem())
        } else if (stores != null) {
            // create each store item
            stores.mapIndexed { index, store ->
                val storePos = Pair(store.geoPoint?.latitude, store.geoPoint?.longitude)
                // A store needs both coordinates to get a Location; without them it gets no marker
                // and no distance but still gets a list row.
                val pos: Location? = if (storePos.first != null && storePos.second != null) {
                    Location("").apply {
                        latitude = storePos.first!!
                        longitude = storePos.second!!
                    }
                } else {
                    null
                }

                // distanceTo gives metres, and it is null when either the user or the store
                // position is unknown.
                val distance = if (userLoc != null && pos != null) {
                    userLoc.distanceTo(pos)
                } else {
                    null
                }

                pos?.let { posNotNull ->
                    val storeLocationLatLng = LatLng(posNotNull.latitude, posNotNull.longitude)
                    // create marker and add to map (its icon, like every map call here, only once there is a map)
                    val markerVal = MarkerOptions()
                        .icon(map?.let { context?.createMarkerIcon(R.drawable.store_pin, (index + 1).toString()) })
                        .snippet(store.displayName)
                        .position(storeLocationLatLng)
                    // The title is set after adding because the info window click handler matches
                    // on it.
                    map?.addMarker(markerVal)?.title = store.normalizedName
                    boundsBuilder.include(storeLocationLatLng)
                }

                // sortedBy places null distances before all others and keeps equal ones in order:
                // distances 500, null and 120 become null, 120, 500, numbered 1, 2 and 3 by
                // onEachIndexed.
                createStoreItem(store, distance)
            }.sortedBy { it.distance }
                .onEachIndexed { index, item -> item.index = index + 1 }
                .let { list ->
                    adapter.items = list.toMutableList<Any>()
                }

            binding.recyclerView.addDefaultDivider()
        }

        // map control: fit the camera to the found stores
        if (!stores.isNullOrEmpty() && (userLoc != null || stores.any { it.geoPoint?.latitude != null && it.geoPoint?.longitude != null }))
            // LatLngBounds.Builder.build throws when nothing was included, so the condition
            // requires a user location or at least one store with coordinates; 150 is the padding
            // in pixels.
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 150))

        // filter icon selected state
        updateFilterIcon()

        // update recycler view
        adapter.notifyDataSetChanged()
        // Items were swapped wholesale, so the whole list is refreshed and scrolled back to the
        // top.
        binding.recyclerView.scrollToPosition(0)

        // Reset after each rebuild; a camera move started afterwards sets it to true only for a
        // gesture, reason 1.
        cameraMovedByUser = false
        map?.setOnCameraMoveStartedListener { reason ->
            cameraMovedByUser = reason == 1
        }
    }

    /**
     * Open so subclasses can build a different row model; the row's click opens the store detail.
     */
    open fun createStoreItem(
        storeStock: StoreStock,
        currentDistance: Float?
    ): StoreItemHolder.Model = StoreItemHolder.Model(
        storeStock,
        currentDistance
    ) { item ->
        openStoreDetail(item.store)
    }

    /**
     * The filter stays enabled while a filter is active even if the list is empty, so a filter
     * that removed every store can still be changed.
     */
    private fun updateFilterIcon() {
        val filters = storesManager.featuresLiveData.value
        val filterSelected = filters != null && filters.isNotEmpty()

        filterMenuItem?.setEnabled(!adapter.isItemsEmpty || filterSelected)
        val filterIcon = if (filterSelected) {
            R.drawable.icon_filter_selected
        } else {
            R.drawable.icon_filter
        }
        filterMenuItem?.setIcon(filterIcon)
    }

    /**
     * Actions
     */

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.menu_stores, menu)
        // Until this runs, filterMenuItem is null and earlier updateFilterIcon calls change
        // nothing.
        filterMenuItem = menu.findItem(R.id.btnFilter)
        updateFilterIcon()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The click is not consumed here; super still receives it.
        if (item.itemId == R.id.btnFilter) openFilter()
        return super.onOptionsItemSelected(item)
    }

    open fun openFilter() {
        val direction = StoreFragmentDirections.toFilterStoreFragment()
        navigateSafely(direction, defaultAnimOptions.build())
    }

    open fun openStoreDetail(store: StoreStock) {
        val action = StoreFragmentDirections.toStoreDetail(store)
        navigateSafely(action)
    }

    // set when the last camera move was started by a user gesture
    private var cameraMovedByUser = false
    /**
     * Runs whenever the menu is prepared, so the query listener and the expand listener are
     * created again each time.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {

        /* configure the search view */
        val searchItem = menu.findItem(R.id.searchView)
        val searchView = (searchItem.actionView as? SearchView)

        searchView?.queryHint = getString(R.string.SearchStoreQueryHint)
        searchView?.isIconifiedByDefault = false
        searchView?.isIconified = false
        // Null rather than false when the mode is not in-store pickup, so that flag is passed only
        // for pickup.
        val pickupInStoresByKeyword: Boolean? =
            if (deliveryMode?.type == "PICKUP_IN_STORE") true else null
        // Each submitted query follows the same overlay and error handling as searchByLocation.
        val searchQueryListener = SearchQueryListener().apply {
            listener = { query ->
                binding.progressOverlay.setVisible(true)
                storesManager.searchByQuery(
                    lifecycleScope,
                    query,
                    true,
                    pickupInStoresByKeyword
                ) {
                    if (!it.isSuccessful) {
                        binding.progressOverlay.setVisible(false)
                        it.showErrorDialogIfPresent(lifecycleScope, context)
                    }
                }
            }
        }
        searchView?.setOnQueryTextListener(searchQueryListener)

        searchItem.expandActionView()
        searchItem.apply {
            // Set after the initial expandActionView so that expansion goes through. Returning
            // false vetoes any later expand or collapse, and the collapse still calls navigateUp on the
            // nav controller.
            setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return false
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    this@StoresFragment.findNavController().navigateUp()
                    return false
                }
            })
        }

        // Drops the focus that isIconified = false gives the field, so the keyboard does not open
        // right away.
        searchView?.clearFocus()

        /* let the search view take the full width */
        searchView?.maxWidth = Int.MAX_VALUE

        super.onPrepareOptionsMenu(menu)
    }

    /* hide keyboard, set the soft input mode and hold location updates while paused */
    override fun onPause() {
        activity?.hideSoftInput()
        // Sets the soft input mode used while this screen is paused; onResume sets a different one
        // while it is visible.
        setSoftInputMode(32)
        // Updates stop only if they could have started; the first call here creates the lazy
        // updater.
        if (hasLocationPermission) locationUpdater.stopUpdates()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setSoftInputMode(48)
        if (hasLocationPermission) locationUpdater.startUpdates()
    }

    /**
     * Subclasses/Classes
     */

    // recycler view adapter setup
    class StoreListAdapter : MultiTypeAdapter() {
        /**
         * Lists the factories for the two item kinds that updateMarkers places in items: store
         * rows and the header.
         */
        override val factories: List<BindingViewHolder.ItemFactory<*, *, *>> = listOf(
            StoreItemHolder,
            StoreHeaderHolder
        )

        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> = factories
    }
}
