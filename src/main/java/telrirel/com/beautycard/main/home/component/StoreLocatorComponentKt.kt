/*
 * Renders the home screen's nearest-store card, plus two helpers that format the card's text. The
 * caller supplies a StoreState, two flags for location permission and device location, and
 * callbacks. The composable stacks up to three animated panels over a cropped background image,
 * and the flags and nearestStore decide which one is visible. The store panel caches the results
 * of getOpeningStatus and formatDistance per store. Its call and map taps go out through
 * uiActionHandler as TabEvent values, while the location panel's button calls onRequestPermissions
 * or onRequestLocation.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.data.StoreState
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.widget.forteBsoFamily

/**
 * Exactly one panel is visible at a time. The store panel shows when both flags are true and a
 * store exists, the no-store text shows when both flags are true and there is no store, and the
 * enable-location panel shows otherwise. The flags are only read here; the parent must recompose
 * with new values after the request callbacks finish.
 */
@Composable
fun StoreLocatorComponent(
    uiActionHandler: (event: TabEvent) -> Unit,
    storeState: StoreState,
    permissionsGranted: Boolean,
    locationEnabled: Boolean,
    onRequestPermissions: () -> Unit,
    onRequestLocation: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.our_nearest_store).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = forteBsoFamily,
            textAlign = TextAlign.Center
        )

        // Panels are siblings in a Box, so they overlap the image rather than stacking.
        // clipToBounds keeps the cropped image and the expand and shrink animations inside the
        // card.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .clipToBounds()
        ) {
            Image(
                painter = painterResource(id = R.drawable.bg_storelocator),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )

            // Requires both flags as well as a store, so a cached nearestStore stays hidden once
            // permission or location is lost.
            val showStore = permissionsGranted &&
                    locationEnabled &&
                    storeState.nearestStore != null

            // These resolve against the outer Column's scope
            this@Column.AnimatedVisibility(
                visible = showStore,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                // AnimatedVisibility keeps composing this content during the exit animation, when
                // nearestStore may already be null. Returning early then leaves the panel empty
                // instead of dereferencing null.
                val store = storeState.nearestStore ?: return@AnimatedVisibility
                // Keyed on store, so the status is recomputed only when a different store value
                // arrives, not as the clock passes while the same store stays on screen.
                val openingStatus = remember(store) { getOpeningStatus(store) }
                val distance = remember(store) { formatDistance(store) }

                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .fillMaxSize()
                ) {
                    // A missing name or address renders as an empty line, not as the text null.
                    Text(
                        text = store.displayName?.uppercase() ?: "",
                        fontSize = 15.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Text(
                        text = store.address?.formattedAddress ?: "",
                        modifier = Modifier.padding(top = 8.dp),
                        fontSize = 13.sp
                    )
                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = openingStatus,
                            fontSize = 15.sp,
                            color = colorResource(R.color.green),
                            fontWeight = FontWeight.ExtraBold
                        )
                        Text(
                            text = distance,
                            fontSize = 13.sp,
                            color = colorResource(R.color.black),
                            fontWeight = FontWeight.Light
                        )
                        // Takes up all leftover width, pushing the two icon buttons to the row's
                        // right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // A store without a phone still sends CallRequested, but with an empty
                        // string, so the handler has to cope with a blank number.
                        IconButton(onClick = {
                            val phone = store.address?.phone ?: ""
                            uiActionHandler(TabEvent.CallRequested(phone))
                        }) {
                            Icon(Icons.Default.Phone, contentDescription = "Phone")
                        }
                        // Sends the formatted address text rather than coordinates, so the map
                        // handler has to resolve the text itself.
                        IconButton(onClick = {
                            val address =
                                store.address?.formattedAddress ?: ""
                            uiActionHandler(TabEvent.MapRequested(address))
                        }) {
                            Icon(Icons.Default.LocationOn, contentDescription = "Location")
                        }
                    }
                }
            }

            // The mirror of showStore on nearestStore, so the store panel and this text are never
            // visible together.
            val showNoStores = permissionsGranted &&
                    locationEnabled &&
                    storeState.nearestStore == null

            this@Column.AnimatedVisibility(
                visible = showNoStores,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                // No stores found state
                Text(
                    text = "No stores found nearby",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    color = Color.White
                )
            }

            // True when either flag is false, including both; this is the exact complement of the
            // two panels above.
            this@Column.AnimatedVisibility(
                visible = (permissionsGranted && locationEnabled).not(),
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.please_enable_location_services).uppercase(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        fontFamily = forteBsoFamily
                    )

                    Text(
                        text = stringResource(R.string.enable_location_services_description),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = forteBsoFamily,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 8.dp),
                    )

                    // With permission granted, the only missing piece is the device location
                    // setting, so the button asks for that. Otherwise permission is requested
                    // first.
                    Button(
                        onClick = {
                            if (permissionsGranted) {
                                onRequestLocation()
                            } else {
                                onRequestPermissions()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        shape = RoundedCornerShape(2.dp),
                        colors = ButtonDefaults.buttonColors(colorResource(R.color.pink))
                    ) {
                        // uppercase() binds only to the go_to_settings string, so the
                        // turn_on_device_location label shows in its stored case.
                        Text(
                            text = if (permissionsGranted) stringResource(R.string.turn_on_device_location) else stringResource(
                                R.string.go_to_settings
                            ).uppercase(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = forteBsoFamily
                        )
                    }
                }
            }
        }
    }
}

/**
 * Finds today's entry by comparing weekDay with the default locale's full day name (for example
 * "Monday" on an English device), so stored names must match that spelling. Times are compared as
 * strings, which orders correctly only if formattedHour is zero-padded 24-hour HH:mm. For example,
 * at "14:30" with hours "09:00" to "18:00", the result is "OPEN UNTIL 18:00". Both bounds are
 * strict, so exactly "09:00" counts as closed. With no entry for today, the result is "CLOSED
 * UNTIL " with no time.
 */
fun getOpeningStatus(store: StoreStock): String {
    // Get current date and time
    val now = Date()

    // Get current day name
    val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
    val currentDay = dayFormat.format(now)

    // Find today's opening hours
    val todaysOpening = store.openingHours?.weekDayOpeningList?.find { it.weekDay == currentDay }

    // Get current time in HH:mm format for comparison
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    // HH gives a 24-hour, zero-padded hour, which the string comparison below depends on.
    val currentTime = timeFormat.format(now)

    // Determine if store is open based on the time
    val isOpenNow =
        todaysOpening != null && currentTime > (todaysOpening.openingTime?.formattedHour
            ?: "") && currentTime < (todaysOpening.closingTime?.formattedHour
            ?: "")

    // After closing time this still shows today's opening hour, not the next day's. A null
    // openingTime compares as "", which every current time exceeds.
    return if (isOpenNow) {
        "OPEN UNTIL ${todaysOpening?.closingTime?.formattedHour ?: ""}"
    } else {
        "CLOSED UNTIL ${todaysOpening?.openingTime?.formattedHour ?: ""}"
    }
}

/**
 * The leading " • " separates the distance from the opening status shown just before it in the
 * same row. A null distance is treated as 0 and prints " • 0.0 m". Below 1 km the value is
 * converted to metres but printed as a raw Double, so 0.5 gives " • 500.0 m". From 1 km up it
 * prints as is, so 2.5 gives " • 2.5 km".
 */
fun formatDistance(store: StoreStock): String {
    return if ((store.distanceKm ?: 0.0) < 1.0) {
        " • ${(store.distanceKm ?: 0.0) * 1000} m"
    } else {
        " • ${store.distanceKm} km"
    }
}
