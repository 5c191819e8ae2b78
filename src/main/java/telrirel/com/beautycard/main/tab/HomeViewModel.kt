/*
 * Drives the home tab: it picks a homepage URL from configuration, loads that page's components
 * through the repository flow, and publishes them in one HomeUiState along with the user's points,
 * tier, nearest-store and location state. On creation it loads the home page and only then starts
 * mirroring the store repository's state, because loadHome suspends until the page flow completes.
 * Location lookup passes coordinates to the store repository, and its updates come back through
 * that collection. The latest order is loaded separately into its own flow. UI actions become
 * one-off events on two shared flows.
 */
package telrirel.com.beautycard.main.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartetra.asw.consumer2.network.extension.getPrimaryProductImageUrl
import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.aswgandalf.repository.CachePolicy
import com.gartetra.aswgandalf.repository.GandalfRepository
import com.gartetra.aswgandalf.repository.model.ResponseStatus
import com.gartetra.gandalf.HomepageConfigUtils
import com.gartetra.ui.extensions.parseDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.main.data.LocationProvider
import telrirel.com.beautycard.main.data.LocationSettingsException
import telrirel.com.beautycard.main.data.StoreRepository
import telrirel.com.beautycard.main.vip.VipUtils
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.manager.ext.orderController
import java.util.concurrent.TimeUnit

class HomeViewModel(
  private val gandalfRepository: GandalfRepository,
  private val storeRepository: StoreRepository,
  private val locationProvider: LocationProvider
) : ViewModel() {

  /**
   * Kept only in memory, so it lasts as long as the ViewModel and is not restored after process
   * death.
   */
  private var tabIndex = 0

  private val mutableUiState = MutableStateFlow(HomeUiState())
  val uiState = mutableUiState.asStateFlow()

  private val mutableLastOrder = MutableStateFlow(LastOrderUiState())
  val lastOrder = mutableLastOrder.asStateFlow()

  /**
   * With no replay or buffer, emit waits for active collectors, and an event emitted while nothing
   * collects is lost.
   */
  private val mutableEvents = MutableSharedFlow<MainTabEvent>()
  val events = mutableEvents.asSharedFlow()

  private val mutableNavigation = MutableSharedFlow<ProductEvent>()
  val navigation = mutableNavigation.asSharedFlow()

  /**
   * Held so that loadLastOrder can cancel a request still in progress before it starts a new one.
   */
  private var lastOrderJob: Job? = null

  init {
    viewModelScope.launch {
      loadHome()
      startStoreCollection()
    }
  }

  /**
   * A denial changes nothing, so the UI keeps its current location availability.
   */
  fun onPermissionResult(granted: Boolean) {
    if (granted) fetchNearestStore()
  }

  fun setLoading(loading: Boolean) {
    mutableUiState.update { it.copy(isLoading = loading) }
  }

  fun setAlertVisible(visible: Boolean) {
    // Builds a new LocationAvailability from the flag alone, so any resolution stored by
    // fetchNearestStore is dropped.
    mutableUiState.update { it.copy(locationAvailability = LocationAvailability(visible)) }
  }

  private suspend fun fetchGandalfHome(
    url: String,
    cachePolicy: CachePolicy = CachePolicy(CachePolicy.Type.CACHED)
  ) {
    mutableUiState.update { it.copy(isLoading = true) }
    // collect suspends until the repository flow completes, and every emission clears the loading
    // flag.
    gandalfRepository.getGandalfHomeFlow(url, cachePolicy).collect { result ->
      mutableUiState.update { it.copy(isLoading = false) }
      // Only these three statuses replace the components; any other status keeps what is already
      // shown. A missing body sets components to null.
      when (result.status) {
        ResponseStatus.CACHED,
        ResponseStatus.FAILED_REMOTE_NO_CACHE,
        ResponseStatus.REMOTE_RESPONSE -> {
          val components = result.apiResponse.body?.components?.toList()
          mutableUiState.update { it.copy(components = components) }
        }
        else -> Unit
      }
    }
  }

  fun applyUser(user: User?) {
    // Points default to 0 when absent or not an integer. The discount divides points by the
    // configured points per pound and truncates: 250 points at 100 per pound gives 2.5, stored as
    // 2.
    val pts = user?.loyaltyInformation?.pointsBalance?.toIntOrNull() ?: 0
    val discount = if (user?.loyaltyInformation?.pointsBalance?.toIntOrNull() != null) {
      (user.loyaltyInformation?.pointsBalance?.toIntOrNull()!!
        / ConfigReader.getDoubleConfig(SDConfigKey.PointsPerPound))
        .toInt()
    } else {
      0
    }
    val tier = TierType.toTag(VipUtils.getCurrentUserTier(user))
    // A logged-in user counts as a card holder only when loyalty is exactly true, so a null
    // loyalty falls through to LOGGED_WITHOUT_CARD.
    val status = when {
      user == null -> UserStatus.GUEST
      user.loyalty == true -> UserStatus.LOGGED_WITH_CARD
      else -> UserStatus.LOGGED_WITHOUT_CARD
    }
    mutableUiState.update {
      it.copy(
        points = pts,
        discount = discount,
        tier = tier,
        userStatus = status
      )
    }
  }

  private fun startStoreCollection() {
    viewModelScope.launch {
      // Runs for the ViewModel's lifetime and copies every store state into the UI state.
      storeRepository.state.collect { storeState ->
        mutableUiState.update { it.copy(nearestStoreState = storeState) }
      }
    }
  }

  fun fetchNearestStore() {
    viewModelScope.launch {
      // Uses the cached last location first; settings are checked and a live fix is requested only
      // when nothing is cached.
      var location = locationProvider.getLastLocation()
      if (location == null) {
        try {
          locationProvider.checkLocationSettings()
          // Waits at most 10 seconds for one fix. On timeout the location stays null, and the else
          // branch reports unavailability with no resolution.
          location = withTimeoutOrNull(10_000) {
            locationProvider.createLocationsFlow().take(1).first()
          }
        } catch (e: LocationSettingsException) {
          // Keeps the exception's resolution so the UI can ask the user to change settings, and
          // makes no store fetch.
          mutableUiState.update {
            it.copy(
              locationAvailability = LocationAvailability(
                isAvailable = false,
                resolution = e.resolution
              )
            )
          }
          return@launch
        }
      }
      if (location != null) {
        mutableUiState.update {
          it.copy(locationAvailability = LocationAvailability(isAvailable = true))
        }
        storeRepository.fetchNearestStore(location.latitude, location.longitude)
      } else {
        mutableUiState.update {
          it.copy(locationAvailability = LocationAvailability(isAvailable = false, resolution = null))
        }
      }
    }
  }

  fun getTabIndex(): Int = tabIndex

  fun setTabIndex(index: Int) {
    tabIndex = index
  }

  suspend fun loadHome(refresh: Boolean = false, homeId: String? = null) {
    val multiple = HomepageConfigUtils.parseHomepageList(
      ConfigReader.getStringConfig(SDConfigKey.GandalfMultipleHomepages)
    )
    // With no configured homepage list, the single homepage key is used. Otherwise homeId is
    // matched against each pair's second element, or the first pair is taken when homeId is null.
    // An unmatched homeId falls back to the single homepage, not to the first pair.
    val url = when {
      multiple.isEmpty() -> ConfigReader.getStringConfig(SDConfigKey.GandalfHomePage)
      else -> {
        val pair = if (homeId != null) {
          multiple.find { it.second == homeId }
        } else {
          multiple.firstOrNull()
        }
        when (pair) {
          null -> ConfigReader.getStringConfig(SDConfigKey.GandalfHomePage)
          else -> {
            val id = pair.second
            val pattern = ConfigReader.getStringConfig(SDConfigKey.GandalfMultipleHomepageUrlPattern)
            pattern
              .replace("{env}", "p1")
              .replace("{id}", id)
          }
        }
      }
    }
    // An empty URL leaves loading false and fetches nothing.
    mutableUiState.update { it.copy(isLoading = url.isNotEmpty()) }
    if (url.isNotEmpty()) {
      // REFRESH replaces the default CACHED policy; GoHome actions always take this path.
      if (refresh) {
        fetchGandalfHome(url, CachePolicy(CachePolicy.Type.REFRESH))
      } else {
        fetchGandalfHome(url)
      }
    }
  }

  fun loadLastOrder() {
    // Cancelling first stops an older, slower request from overwriting a newer result.
    lastOrderJob?.cancel()
    lastOrderJob = viewModelScope.launch(Dispatchers.IO) {
      // Returns without touching lastOrder when no user is logged in.
      authManager.userLiveData.value ?: return@launch

      // Requests a single order, so the filter below sees at most the first order returned for the
      // configured statuses.
      val response = orderController.getUserOrderHistory(
        fields = FieldsRequested.BASIC,
        offset = 0,
        limit = 1,
        statuses = ConfigReader.getStringConfig(
          SDConfigKey.GandalfHomepageLastOrderComponentAvailableStatuses
        ),
      )

      val orderResponse = response.body
      val orderCode = orderResponse?.orders?.filter {
        // Keep only orders placed within the last 14 days.
        val date = it.placed?.parseDate("yyyy-MM-dd'T'HH:mm:ss")
        // Uses the absolute difference, so placed dates up to 14 days on either side of now pass;
        // a missing or unparseable date fails.
        date != null &&
          Math.abs(System.currentTimeMillis() - date.time) < TimeUnit.DAYS.toMillis(14)
      }?.firstOrNull()?.code

      // On a failed response or no recent order, lastOrder keeps its previous value.
      if (!response.isSuccessful || orderCode == null) {
        return@launch
      }

      val orderDetailResponse = orderController.getUserOrderDetail(orderCode = orderCode)
      val orderDetail = orderDetailResponse.body
      mutableLastOrder.update {
        // Missing detail fields become empty strings rather than nulls.
        val lastOrderCode: String = orderDetail?.code ?: ""
        val lastOrderImage: String = orderDetail?.entries?.firstOrNull()?.product?.images?.let {
          it.getPrimaryProductImageUrl()
        } ?: ""
        val lastOrderStatus: String = orderDetail?.status?.name ?: ""
        LastOrderUiState(
          orderCode = lastOrderCode,
          productImageUrl = lastOrderImage,
          status = lastOrderStatus
        )
      }
    }
  }

  fun onUiAction(uiAction: TabEvent) {
    viewModelScope.launch {
      // Most actions map one-to-one onto a MainTabEvent; the two indexed product actions go to the
      // navigation flow instead.
      when (uiAction) {
        is TabEvent.WebPage -> mutableEvents.emit(MainTabEvent.OpenUrl(uiAction.url))
        is TabEvent.ShowFilter -> mutableEvents.emit(MainTabEvent.Logout)
        is TabEvent.Reload -> mutableEvents.emit(MainTabEvent.Refresh)
        is TabEvent.GoHome -> loadHome(refresh = true, homeId = uiAction.homeId)
        is TabEvent.ScrollTop -> {
          val user = authManager.userLiveData.value
          if (user == null) mutableEvents.emit(MainTabEvent.Login)
          else if (user.loyalty == true) mutableEvents.emit(MainTabEvent.Back)
          else mutableEvents.emit(MainTabEvent.ClearCart)
        }
        is TabEvent.ProductTapped -> mutableEvents.emit(MainTabEvent.ProductSelected(uiAction.product))
        is TabEvent.ProductLongPressed -> mutableEvents.emit(MainTabEvent.ProductAdded(uiAction.product))
        is TabEvent.CallRequested -> mutableEvents.emit(MainTabEvent.CallNumber(uiAction.number))
        is TabEvent.MapRequested -> mutableEvents.emit(MainTabEvent.OpenMap(uiAction.address))
        is TabEvent.OrderOpened -> mutableEvents.emit(MainTabEvent.OpenOrder(uiAction.orderCode))
        is TabEvent.LinkClicked -> mutableEvents.emit(MainTabEvent.NamedLink(uiAction.name, uiAction.url))
        is TabEvent.Search -> mutableEvents.emit(MainTabEvent.Retry)
        is TabEvent.ProductAtIndex -> mutableNavigation.emit(
          ProductEvent.ProductAtIndex(uiAction.product, uiAction.index)
        )
        is TabEvent.IndexedProducts -> mutableNavigation.emit(
          ProductEvent.IndexedProducts(uiAction.indexedProducts)
        )
      }
    }
  }
}
