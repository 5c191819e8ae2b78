/*
 * Supplies the content of a map marker's info window by finding the store whose normalizedName
 * equals the marker's title in the last search result, then showing its display name and formatted
 * address.
 */
package telrirel.com.beautycard.main.more.stores

import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import telrirel.com.beautycard.databinding.MapMarkerBinding
import telrirel.com.beautycard.manager.StoresManager

class StoreMarkerInfoAdapter(
    private val storeManager: StoresManager,
    inflater: LayoutInflater) : GoogleMap.InfoWindowAdapter {
    /**
     * Inflated once and reused for every marker, so each call overwrites the previous texts.
     */
    private val binding: MapMarkerBinding = MapMarkerBinding.inflate(inflater)

    override fun getInfoWindow(marker: Marker): View? {
        // Returning null lets the map draw its default window frame and then ask getInfoContents
        // for the inner view.
        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        // If no store matches, or there is no search result, both texts are set to null and show
        // empty.
        storeManager.finderLiveData.value?.stores?.find { it.normalizedName == marker.title }.let {
            binding.markerText.text = it?.displayName
            binding.markerSnippet.text = it?.address?.formattedAddress
        }

        return binding.root
    }


}
