/*
 * Shows a horizontally paged carousel of promo banners with a page indicator, advancing on its own
 * on a configured timer and reporting analytics. One pager state drives the pager, the indicator
 * and the auto-scroll loop. Its current page is turned into Compose state, so a keyed effect fires
 * on each page change and logs a promotion view once per page per key. Tapping a banner sends its
 * link to the handler and logs a promotion selection.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.gartetra.aswgandalf.model.GandalfPromoBannerComponent
import com.gartetra.aswgandalf.model.GandalfPromoResponsiveBannerComponent
import com.gartetra.aswgandalf.model.GandalfTopImageCarouselComponent
import kotlinx.coroutines.delay
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.ItemListIdType
import telrirel.com.beautycard.config.ConfigReader.getDoubleConfig
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.RemoteImage

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TopImageCarouselComponent(
    item: GandalfTopImageCarouselComponent,
    modifier: Modifier = Modifier,
    key: String? = null,
    uiActionHandler: (TabEvent) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val pagerState = rememberPagerState()
        // Turning the pager's current page into state lets the LaunchedEffect below restart
        // whenever the visible page changes; it starts at 0 until the flow emits.
        val currentPage by snapshotFlow { pagerState.currentPage }.collectAsState(initial = 0)

        // Pages whose promotion view has already been tracked
        val reportedPages = remember(key) { mutableSetOf<Int>() }
        // Restarts on every page change. The set is a plain remembered set, not snapshot state, so
        // adding to it causes no recomposition; it is emptied only when key changes and remember
        // creates a new one.
        LaunchedEffect(currentPage) {
            if (currentPage !in reportedPages) {
                // getOrNull yields null for a page outside the banner list, and null falls to the
                // else branch.
                val banner = item.gandalfBanners.getOrNull(currentPage)
                when (banner) {
                    is GandalfPromoResponsiveBannerComponent -> {
                        banner.run {
                            // creativeName is the last path segment of the mobile image URL, e.g.
                            // .../img/banner1.jpg gives banner1.jpg; creativeSlot is 1-based, so
                            // page 0 reports slot 1.
                            Analytics.trackViewPromotion(
                                promotionId = uuid,
                                promotionName = name,
                                creativeName = responsiveMedia?.mobile?.url?.substringAfterLast("/"),
                                creativeSlot = "${currentPage + 1}",
                                locationId = ItemListIdType.Home.value
                            )
                        }
                    }

                    is GandalfPromoBannerComponent -> {
                        banner.run {
                            Analytics.trackViewPromotion(
                                promotionId = uuid,
                                promotionName = name,
                                creativeName = responsiveMedia?.mobile?.url?.substringAfterLast("/"),
                                creativeSlot = "${currentPage + 1}",
                                locationId = ItemListIdType.Home.value
                            )
                        }
                    }

                    else -> {}
                }
                // The page is marked even when its banner matched neither tracked type, so it is
                // not checked again for this key.
                reportedPages.add(currentPage)
            }
        }

        // Keyed on the pager state, so the loop runs for as long as this composable stays in
        // composition and is cancelled with it.
        LaunchedEffect(pagerState) {
            while (true) {
                // The config value is read again on every pass and truncated to whole milliseconds
                // for delay, e.g. 4000.9 becomes 4000.
                delay(getDoubleConfig(SDConfigKey.HomeAutoScrollTimer).toLong())
                // Skipping an empty pager avoids a modulo by zero on the next line.
                if (pagerState.pageCount == 0) continue
                // Wraps back to the first page, e.g. with 5 pages, page 4 goes to (4 + 1) % 5 = 0.
                val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                pagerState.animateScrollToPage(nextPage)
            }
        }

        // One page per banner; a banner of any other type still takes a page but draws nothing.
        HorizontalPager(
            count = item.gandalfBanners.size,
            modifier = Modifier.fillMaxWidth(),
            state = pagerState
        ) { page ->
            val banner = item.gandalfBanners[page]
            when (banner) {
                is GandalfPromoResponsiveBannerComponent -> {
                    // Width fills the page and height follows the 1.23 width-to-height ratio. A
                    // tap first forwards the banner link to the handler, then logs the selection
                    // with the same creative name and 1-based slot as the view event.
                    RemoteImage(
                        url = banner.responsiveMedia?.mobile?.url.toAbsoluteImageUrl(),
                        placeholderResId = R.drawable.product_img_placeholder,
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .aspectRatio(1.23f)
                            .clickable {
                                uiActionHandler(TabEvent.LinkClicked("", banner.urlLink))
                                Analytics.trackSelectPromotion(
                                    promotionId = banner.uuid,
                                    promotionName = banner.name,
                                    creativeName = banner.responsiveMedia?.mobile?.url?.substringAfterLast(
                                        "/"
                                    ),
                                    creativeSlot = "${page + 1}",
                                    locationId = ItemListIdType.Home.value
                                )
                            }
                    )
                }

                is GandalfPromoBannerComponent -> {
                    // Same layout and tap handling as the branch above, and the placeholder is
                    // also shown when the image fails to load.
                    RemoteImage(
                        url = banner.responsiveMedia?.mobile?.url.toAbsoluteImageUrl(),
                        modifier = Modifier
                            .aspectRatio(1.23f)
                            .clickable {
                                uiActionHandler(TabEvent.LinkClicked("", banner.urlLink))
                                Analytics.trackSelectPromotion(
                                    promotionId = banner.uuid,
                                    promotionName = banner.name,
                                    creativeName = banner.responsiveMedia?.mobile?.url?.substringAfterLast(
                                        "/"
                                    ),
                                    creativeSlot = "${page + 1}",
                                    locationId = ItemListIdType.Home.value
                                )
                            },
                        placeholderResId = R.drawable.product_img_placeholder,
                        errorResId = R.drawable.product_img_placeholder
                    )
                }

                else -> Unit
            }
        }

        // Shares the pager state, so the highlighted dot follows both swipes and auto-scroll.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.padding(vertical = 18.dp),
            activeColor = colorResource(id = R.color.pink),
        )
    }
}
