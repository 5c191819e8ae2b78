/*
 * Builds the home tab's Compose screen from a list of components the server describes, drawing one
 * lazy-list row for each non-null component. The row's composable is chosen by the component's
 * runtime type. HomeScreen reads a HomeUiState through a lambda and sends user actions out as
 * TabEvent values. It also uses a Koin-provided HomeViewModel for three things: the
 * location-resolution result, the visibility of the store-locator alert, and the last-order state.
 * Permission state and the location-settings launcher are created once per screen and shared with
 * the store-locator row. Pull-to-refresh and the loading spinner both follow
 * HomeUiState.isLoading.
 */
package telrirel.com.beautycard.main.home

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.gartetra.aswgandalf.model.GandalfBlocksGridComponent
import com.gartetra.aswgandalf.model.GandalfBlogInspirationComponent
import com.gartetra.aswgandalf.model.GandalfExtendedBannerCarouselComponent
import com.gartetra.aswgandalf.model.GandalfExtendedBrandsCarouselComponent
import com.gartetra.aswgandalf.model.GandalfFeaturedComponent
import com.gartetra.aswgandalf.model.GandalfGeneralContainerComponent
import com.gartetra.aswgandalf.model.GandalfGeneralTabComponent
import com.gartetra.aswgandalf.model.GandalfImageCarouselComponent
import com.gartetra.aswgandalf.model.GandalfLastOrderComponent
import com.gartetra.aswgandalf.model.GandalfLayout
import com.gartetra.aswgandalf.model.GandalfLoyaltyComponent
import com.gartetra.aswgandalf.model.GandalfSelverelComponent
import com.gartetra.aswgandalf.model.GandalfProductCarouselComponent
import com.gartetra.aswgandalf.model.GandalfProductOfDayComponent
import com.gartetra.aswgandalf.model.GandalfQuickLinksComponent
import com.gartetra.aswgandalf.model.GandalfSocialComponent
import com.gartetra.aswgandalf.model.GandalfStoreLocatorComponent
import com.gartetra.aswgandalf.model.GandalfTextComponent
import com.gartetra.aswgandalf.model.GandalfTopCategoriesComponent
import com.gartetra.aswgandalf.model.GandalfTopImageCarouselComponent
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.main.home.component.BlocksGridComponent
import telrirel.com.beautycard.main.home.component.BlogInspirationComponent
import telrirel.com.beautycard.main.home.component.CTAComponent
import telrirel.com.beautycard.main.home.component.ExtendedBannerCarouselComponent
import telrirel.com.beautycard.main.home.component.ExtendedBrandsCarouselComponent
import telrirel.com.beautycard.main.home.component.FeaturedComponent
import telrirel.com.beautycard.main.home.component.GandalfGeneralTabComposable
import telrirel.com.beautycard.main.home.component.ImageCarouselComponent
import telrirel.com.beautycard.main.home.component.LastOrderComponent
import telrirel.com.beautycard.main.home.component.LoyaltyComponent
import telrirel.com.beautycard.main.home.component.SelverelComponent
import telrirel.com.beautycard.main.home.component.ProductCarouselComponent
import telrirel.com.beautycard.main.home.component.ProductOfTheDayComponent
import telrirel.com.beautycard.main.home.component.QuickLinkComponents
import telrirel.com.beautycard.main.home.component.SocialComponent
import telrirel.com.beautycard.main.home.component.TextComponent
import telrirel.com.beautycard.main.home.component.TopCategoriesComponent
import telrirel.com.beautycard.main.home.component.TopImageCarouselComponent
import telrirel.com.beautycard.main.home.component.GeneralContainerComponent
import telrirel.com.beautycard.main.home.component.StoreLocatorComponent
import telrirel.com.beautycard.main.tab.HomeUiState
import telrirel.com.beautycard.main.tab.HomeViewModel
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.main.tab.UserStatus
import timber.log.Timber
import java.util.UUID

/**
 * Renders the home screen as a vertical list of server-described components, choosing one
 * composable per component type. Pulling down sends TabEvent.GoHome, and the spinner follows
 * HomeUiState.isLoading.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun HomeScreen(
    uiState: () -> HomeUiState,
    uiActionHandler: (TabEvent) -> Unit,
) {
    // Only the permission-result callback, the store-locator alert flag and the last-order branch
    // use this view model; everything else goes through uiState and uiActionHandler.
    val viewModel = koinViewModel<HomeViewModel>()
    // This is a snapshot taken for this pass of HomeScreen, and isLoading, components and
    // userStatus are read from it. The store-locator branch calls uiState() again, and the product
    // carousel and loyalty rows receive the lambda itself, so they read the current state on their
    // own.
    val state = uiState()
    // Multiple permissions state
    val permissionsState =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            rememberMultiplePermissionsState(
                listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ),
            )
        } else {
            rememberMultiplePermissionsState(
                listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS,
                ),
            )
        }
    // This launcher is used only by the store-locator branch to show the system dialog that
    // resolves location settings. A RESULT_OK answer reaches onPermissionResult as true, and any
    // other result code, including a cancel, as false.
    val locationLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            viewModel.onPermissionResult(it.resultCode == Activity.RESULT_OK)
        }
    // The refresh gesture is tied to isLoading, so the indicator stays visible until the state
    // reports loading as false. Each pull sends a new TabEvent.GoHome instance instead of calling
    // the view model directly.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = state.isLoading,
            onRefresh = { uiActionHandler.invoke(TabEvent.GoHome()) },
        )

    // The permission request is launched once when the screen enters composition, if any listed
    // permission is missing.
    LaunchedEffect(permissionsState) {
        // rememberMultiplePermissionsState returns a remembered object, so this effect is not
        // started again on recomposition. It runs again only if that object changes.
        if (!permissionsState.allPermissionsGranted) {
            permissionsState.launchMultiplePermissionRequest()
        }
    }
    // The pullRefresh modifier on the Box receives the LazyColumn's nested-scroll overscroll at
    // the top, and this turns a pull into a refresh.
    Box(
        Modifier
            .pullRefresh(state = pullRefreshState),
    ) {
        // Items are spaced 16.dp apart and stacked from the top. Each row is centered horizontally
        // unless it fills the width.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val components = state.components
            // If the list is null or empty, the column has no items, but the refresh indicator is
            // still drawn so the user can pull to load.
            if (!components.isNullOrEmpty()) {
                // Null entries are dropped before items are created. No key function is passed, so
                // each row's identity follows its position in the filtered list.
                items(components.filterNotNull()) { component ->
                    Timber.d("Component ${component.name} - ${component.uuid}")
                    // Each row is dispatched on its runtime type. A type that matches no branch
                    // falls into the empty else branch and composes nothing.
                    when (component) {
                        is GandalfTopImageCarouselComponent -> {
                            // The key is a new random UUID string created each time this row
                            // composes, so the carousel gets a different value on every
                            // composition.
                            TopImageCarouselComponent(
                                item = component,
                                key = UUID.randomUUID().toString(),
                                uiActionHandler = uiActionHandler,
                            )
                        }

                        is GandalfImageCarouselComponent -> {
                            ImageCarouselComponent(
                                item = component,
                                uiActionHandler = uiActionHandler,
                            )
                        }

                        is GandalfProductCarouselComponent -> {
                            // The carousel gets the uiState lambda instead of the snapshot, so it
                            // can read fields that change after this row composed.
                            ProductCarouselComponent(
                                item = component,
                                uiState = uiState,
                                uiActionHandler = uiActionHandler,
                            )
                        }

                        is GandalfBlocksGridComponent -> {
                            // A grid with no layout composes nothing.
                            component.gandalfGridLayoutsComponents.firstOrNull()?.let {
                                // Only the first grid layout is drawn, and any further layouts in
                                // the list are ignored. A null title becomes an empty string.
                                BlocksGridComponent(
                                    item = it,
                                    title = component.title ?: "",
                                    uiActionHandler = uiActionHandler,
                                )
                            }
                        }

                        is GandalfBlogInspirationComponent -> {
                            // Only the first tile is shown, and a row with no tiles composes
                            // nothing.
                            val first = component.gandalfTiles.firstOrNull()
                            if (first != null) {
                                // If the server sends no header, the literal "OH MY BLOG" is used
                                // as the title.
                                BlogInspirationComponent(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    title = component.header ?: "OH MY BLOG",
                                    item = first,
                                    uiActionHandler = uiActionHandler,
                                )
                            }
                        }

                        is GandalfGeneralContainerComponent -> {
                            GeneralContainerComponent(
                                item = component,
                                uiActionHandler = uiActionHandler,
                            )
                        }

                        is GandalfTopCategoriesComponent -> {
                            TopCategoriesComponent(
                                item = component,
                                uiActionHandler = uiActionHandler,
                            )
                        }

                        is GandalfExtendedBannerCarouselComponent -> {
                            ExtendedBannerCarouselComponent(
                                item = component,
                                key = UUID.randomUUID().toString(),
                                uiActionHandler = uiActionHandler,
                            )
                        }

                        is GandalfExtendedBrandsCarouselComponent -> {
                            ExtendedBrandsCarouselComponent(
                                item = component,
                                uiActionHandler = uiActionHandler,
                            )
                        }

                        is GandalfSelverelComponent -> {
                            SelverelComponent(
                                item = component,
                                uiActionHandler = uiActionHandler,
                            )
                        }

                        is GandalfStoreLocatorComponent -> {
                            // Forwards every change of the permission grant state to the view model
                            LaunchedEffect(permissionsState) {
                                // snapshotFlow emits the current grant state first and then each
                                // distinct change. The effect belongs to this lazy row, so
                                // collection stops when the row scrolls out of composition and
                                // starts again, re-emitting the current value, when the row comes
                                // back.
                                snapshotFlow { permissionsState.allPermissionsGranted }
                                    .collect { viewModel.setAlertVisible(it) }
                            }
                            // The GPS resolution dialog is launched once per resolution intent
                            // while GPS is unavailable and an intent is present.
                            if (!uiState().locationAvailability.isAvailable) {
                                // The resolution is read from a fresh uiState() call, not from the
                                // snapshot in state.
                                val intent = uiState().locationAvailability.resolution
                                if (intent != null) {
                                    // Keying the effect on the intent means recomposition with the
                                    // same intent does not launch the dialog again, while a new
                                    // intent from the state does. The dialog's outcome comes back
                                    // through locationLauncher.
                                    LaunchedEffect(intent) {
                                        locationLauncher.launch(
                                            IntentSenderRequest.Builder(intent).build(),
                                        )
                                    }
                                }
                            }
                            // Each argument here calls uiState() again, so the locator sees the
                            // latest store state and location availability rather than the values
                            // from the top of HomeScreen.
                            StoreLocatorComponent(
                                uiActionHandler = uiActionHandler,
                                storeState = uiState().nearestStoreState,
                                permissionsGranted = permissionsState.allPermissionsGranted,
                                locationEnabled = uiState().locationAvailability.isAvailable,
                                onRequestPermissions = {
                                    if (permissionsState.shouldShowRationale) {
                                        // When a rationale is due, the system dialog can still be
                                        // shown, so the request is sent again. Otherwise the
                                        // decision is handed to the host through
                                        // TabEvent.Reload, which opens the app settings.
                                        permissionsState.launchMultiplePermissionRequest()
                                    } else {
                                        // Reload is sent when no rationale is due, which includes
                                        // the first request and a permanent denial.
                                        uiActionHandler(TabEvent.Reload)
                                    }
                                },
                                onRequestLocation = {
                                    viewModel.setAlertVisible(true)
                                },
                            )
                        }

                        is GandalfLoyaltyComponent -> {
                            // Loyalty receives the lambda and the handler without its own
                            // component data, so everything it shows comes from HomeUiState.
                            LoyaltyComponent(uiState, uiActionHandler)
                        }

                        is GandalfLastOrderComponent -> {
                            // Guests never see this row, and for them the last order is neither
                            // collected nor loaded.
                            if (state.userStatus != UserStatus.GUEST) {
                                // collectAsStateWithLifecycle collects the last order only while
                                // the lifecycle is at least STARTED.
                                val lastOrderUiState = viewModel.lastOrder.collectAsStateWithLifecycle()
                                // This call sits directly in the composable body, not inside an
                                // effect, so it runs every time this row recomposes, including the
                                // recomposition caused when lastOrder emits.
                                viewModel.loadLastOrder()
                                // An empty orderCode means there is no order to show, so nothing
                                // is drawn; for example, an initial state with orderCode "" keeps
                                // this row empty until a load fills it in.
                                if (lastOrderUiState.value.orderCode.isNotEmpty()) {
                                    LastOrderComponent(
                                        lastOrderUIState = { lastOrderUiState.value },
                                        uiActionHandler = uiActionHandler,
                                    )
                                }
                            }
                        }

                        is GandalfGeneralTabComponent -> {
                            // The page count is a lambda, so the pager reads the nested component
                            // list's current size each time instead of fixing the count when it is
                            // first remembered.
                            val pagerState =
                                rememberPagerState(pageCount = { component.gandalfNestedComponents.size })
                            // This scope is tied to this row's composition, so a page animation in
                            // progress is cancelled if the row leaves composition.
                            val coroutineScope = rememberCoroutineScope()

                            // The tab strip reports which tab was tapped, and the pager then
                            // animates to that page index instead of jumping there.
                            GandalfGeneralTabComposable(
                                item = component,
                                pagerState = pagerState,
                                modifier = Modifier,
                                onPageSelected = { index ->
                                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                                },
                                uiActionHandler = uiActionHandler,
                            )
                        }

                        is GandalfSocialComponent -> {
                            // The seven icon-and-URL pairs are built from ConfigReader on every
                            // composition of this row. Their order, Facebook through podcast, is
                            // the order the list passes to SocialComponent.
                            val accounts =
                                listOf(
                                    R.drawable.social_facebook to ConfigReader.getStringConfig(SDConfigKey.FacebookUrl),
                                    R.drawable.social_twitter to ConfigReader.getStringConfig(SDConfigKey.TwitterUrl),
                                    R.drawable.social_youtube to ConfigReader.getStringConfig(SDConfigKey.YoutubeUrl),
                                    R.drawable.social_instagram to ConfigReader.getStringConfig(SDConfigKey.InstagramUrl),
                                    R.drawable.social_pinterest to ConfigReader.getStringConfig(SDConfigKey.PinterestUrl),
                                    R.drawable.social_snapchat to ConfigReader.getStringConfig(SDConfigKey.SnapchatUrl),
                                    R.drawable.social_podcast to ConfigReader.getStringConfig(SDConfigKey.PodcastUrl),
                                )
                            SocialComponent(
                                uiActionHandler = uiActionHandler,
                                socialList = accounts,
                            )
                        }

                        is GandalfProductOfDayComponent -> {
                            // The product is passed on unchanged, so the nullability of
                            // gandalfProduct is handled inside ProductOfTheDayComponent.
                            val product = component.gandalfProduct
                            ProductOfTheDayComponent(
                                uiActionHandler = uiActionHandler,
                                product = product,
                            )
                        }

                        is GandalfQuickLinksComponent -> {
                            // The layout string is compared with GandalfLayout.BOXED.value. A
                            // match draws the titled CTA block, where a null title becomes "", and
                            // any other value, including null, draws plain quick links without a
                            // title.
                            if (component.gandalfLayout == GandalfLayout.BOXED.value) {
                                CTAComponent(
                                    uiActionHandler = uiActionHandler,
                                    title = component.title ?: "",
                                    quickLinkComponent = component.gandalfIconLinkComponents,
                                )
                            } else {
                                QuickLinkComponents(
                                    quickLinkComponent = component.gandalfIconLinkComponents,
                                    uiActionHandler = uiActionHandler,
                                )
                            }
                        }

                        is GandalfFeaturedComponent -> {
                            // The featured row gets only the icon-link list, so any other fields
                            // of the component are not used here.
                            FeaturedComponent(
                                items = component.gandalfIconLinkComponents,
                                uiActionHandler = uiActionHandler,
                            )
                        }

                        is GandalfTextComponent -> {
                            // Text is drawn only when the link list is present and has at least
                            // one entry; a null list or an empty list both compose nothing.
                            if (component.gandalfIconLinkComponents != null && component.gandalfIconLinkComponents!!.isNotEmpty()) {
                                TextComponent(
                                    gandalfIconLinkComponents = component.gandalfIconLinkComponents ?: emptyList(),
                                    uiActionHandler = uiActionHandler,
                                )
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
        }
        // The indicator is drawn after the LazyColumn inside the Box, so it sits on top of the
        // list at the top center.
        PullRefreshIndicator(
            refreshing = state.isLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
