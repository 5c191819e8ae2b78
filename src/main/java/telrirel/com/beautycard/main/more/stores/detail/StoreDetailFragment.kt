/*
 * Shows one store's details from the navigation argument: name, address, a map marker,
 * opening-hour schedules, available services and an open-now status. onViewCreated binds the view,
 * asks for the map asynchronously, fills the text and lists through populateStoreDetails, attaches
 * both adapters and tracks the page view. The store marker is added later, in onMapReady, once the
 * map is ready. The options menu adds a share action for the store.
 */
package telrirel.com.beautycard.main.more.stores.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.gartetra.asw.consumer2.network.model.store.OpeningSchedule
import com.gartetra.ui.extensions.formatDate
import com.gartetra.ui.extensions.parseDate
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import java.util.Date
import org.joda.time.LocalTime
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.app.modelext.getClosingDate
import telrirel.com.beautycard.app.modelext.getOpeningDate
import telrirel.com.beautycard.app.openGeoPoint
import telrirel.com.beautycard.databinding.FragmentStoreDetailBinding
import telrirel.com.beautycard.main.more.stores.detail.holder.PlainTextHolder
import telrirel.com.beautycard.main.more.stores.detail.holder.StoreHoursListHolder
import telrirel.com.beautycard.utils.capitalize
import telrirel.com.beautycard.utils.loadBitmapFromDrawable
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.shareText
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.utils.toStringOrEmpty

class StoreDetailFragment: Fragment(R.layout.fragment_store_detail), OnMapReadyCallback {
    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentStoreDetailBinding
    /**
     * Adapter for the services list; every item is built by the PlainTextHolder factory.
     */
    class StoreServicesAdapter : MultiTypeAdapter() {
        override val factories = listOf(PlainTextHolder)

        override fun provideFactories(): List<PlainTextHolder.Companion> {
            return factories
        }
    }
    /**
     * Adapter for the opening-hours list; every item is built by the StoreHoursListHolder factory.
     */
    class StoreHoursAdapter : MultiTypeAdapter() {
        override val factories = listOf(StoreHoursListHolder)

        override fun provideFactories(): List<StoreHoursListHolder.Companion> {
            return factories
        }
    }

    val args : StoreDetailFragmentArgs by navArgs()
    /**
     * Computed once on first access and then reused, so it keeps the first-computed day even if
     * the fragment stays alive past midnight.
     */
    private val currentDay by lazy { Date().formatDate("") }


    private val openingHoursAdapter = StoreHoursAdapter()
    private val servicesAdapter = StoreServicesAdapter()

    /**
     * Turns off the map's built-in controls. A marker is placed only when both coordinates exist;
     * otherwise the camera is left where it is.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.isMyLocationEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isIndoorLevelPickerEnabled = false

        val storeDetail = args.storeDetail
        // Both values become null together when geoPoint is null.
        val (lat, lng) = storeDetail.geoPoint?.latitude to storeDetail.geoPoint?.longitude
        if(lat != null && lng != null) {
            val markerLocation = LatLng(lat, lng)
            val markerPin = loadBitmapFromDrawable(context, R.drawable.store_pin)
            val store = MarkerOptions()
                    .title(storeDetail.displayName)
                    .position(markerLocation).
                            apply {
                                // If the drawable cannot be loaded as a bitmap, the marker keeps
                                // its default icon.
                                markerPin?.run { icon(BitmapDescriptorFactory.fromBitmap(this)) }
                            }
            googleMap.addMarker(store)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerLocation, 10f))
        }
        // Returning true consumes the click, so the map's default marker behaviour does not run.
        googleMap.setOnMarkerClickListener {
            true
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_store_detail, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Shares the store url, made absolute by toAbsoluteImageUrl, with the display name.
        // Nothing is shared while the fragment has no context. The call always falls through to
        // super.
        if (item.itemId == R.id.btnShare) {
            val imageUrl = args.storeDetail.url.toAbsoluteImageUrl()
            context?.let {
                it.shareText(
                    imageUrl,
                    args.storeDetail.displayName
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Required so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        // Must come before populateStoreDetails, which reads binding.
        binding = FragmentStoreDetailBinding.bind(view)
        (binding.map.getFragment<SupportMapFragment>()).getMapAsync(this)

        populateStoreDetails()
        binding.serviceList.adapter = servicesAdapter
        binding.hoursList.adapter = openingHoursAdapter
        bloomreachAnalytics.trackPage(
            String.format(
                BloomreachAnalytics.MorePageTitle.StoreDetail.value,
                args.storeDetail.displayName
            ),
            BloomreachAnalytics.PageType.Other
        )
    }

    private fun populateStoreDetails() {
        val storeDetail = args.storeDetail
        binding.storeNameText.text = storeDetail.displayName
        binding.addressText.text = storeDetail.address?.formattedAddress
        binding.addressText.setOnClickListener {
            storeDetail.geoPoint?.let { geoPoint -> openGeoPoint(geoPoint, context) }
        }

        // Joins the store's own schedule with the feature schedules. When the store's own schedule
        // exists it sits at index 0.
        val collectOpeningHours = arrayListOf<OpeningSchedule>()

        storeDetail.openingHours?.let {
            collectOpeningHours += it
        }
        storeDetail.featureOpeningHours?.let {
            collectOpeningHours += it
        }
        val storeHours = collectOpeningHours.mapIndexed { mapIndex, openingSchedule ->
            val title = if (mapIndex == 0 && storeDetail.openingHours !=null) {
                getString(R.string.StoreDetailOpeningTimesStore)
            } else {
                val feature = storeDetail.features?.entry?.firstOrNull {
                    openingSchedule.code.equals(it.key.toStringOrEmpty(), ignoreCase = true)

                }

                feature?.value?.capitalize()
            } ?: openingSchedule.code
            StoreHoursListHolder.Model(
                title,
                openingSchedule.servicePhoneNumber ?: storeDetail.address?.phone ?: storeDetail.address?.mobileNumber,
                openingSchedule,
                storeDetail.clinicUrl

            )

        }.toList()

        openingHoursAdapter.items = storeHours.toMutableList<Any>()
        // Hides the opening-times label when there are no schedules.
        binding.lblOpeningTimes.setVisibilityOrGone(openingHoursAdapter.items.isNotEmpty())
        openingHoursAdapter.notifyItemRangeChanged(0, openingHoursAdapter.itemCount)
        // One row per feature value. The list is empty when features or entry is null.
        val availableServices = storeDetail.features?.entry?.map {
            PlainTextHolder.Model(it.value.toStringOrEmpty())
        }?.toList() ?: arrayListOf()

        servicesAdapter.items = availableServices.toMutableList<Any>()
        binding.lblAvailableService.setVisibilityOrGone(servicesAdapter.items.isNotEmpty())

        servicesAdapter.notifyItemRangeChanged(0, servicesAdapter.itemCount)

        // Today's entry is looked up only when the store says its hours are defined. Each weekDay
        // is parsed with the "EEE" pattern and formatted the same way as currentDay. A null or
        // unparseable weekDay never matches.
        val currentDateDayEntry = if (storeDetail.openingHours?.openingHoursDefined == true) {
            storeDetail.openingHours?.weekDayOpeningList?.find {
                val date = it.weekDay?.let {  it.parseDate("EEE") }
                val day = date?.let { it.formatDate("") }
                day == currentDay
            }
        } else {
            null
        }

        currentDateDayEntry?.let {
            val openingDate = it.getOpeningDate()
            val closingDate = it.getClosingDate()
            // isOpen is null when either time is missing. The comparisons are strict, so exactly
            // at opening or closing time the store counts as not open.
            val isOpen = if (openingDate != null && closingDate != null) {
                val openingLocalTime = LocalTime(openingDate)
                val closingLocalTime = LocalTime(closingDate)
                val currentLocalTime = LocalTime(Date().formatDate(""))
                openingLocalTime.isBefore(currentLocalTime) && closingLocalTime.isAfter(currentLocalTime)

            } else {
                null
            }
            // Open requires closed to be explicitly false, not null, and isOpen to be true. Every
            // other case shows the closed text, including when the times are missing.
            val isOpenNow = it.closed == false && isOpen == true
            if (isOpenNow) {
                val nextClosedText = getString(R.string.StoreDetailOpenNowUntil, closingDate?.let {
                    it.formatDate("")
                })
                binding.txtOpeningTime.text = nextClosedText
            }  else {
                binding.txtOpeningTime.text = getString(R.string.StoreDetailClosed)
            }
        }
        // The status line is hidden when today has no matching entry.
        binding.txtOpeningTime.setVisibilityOrGone(currentDateDayEntry != null)

    }
}
