/*
 * Renders a home-screen carousel of promo banners from a CMS carousel component: an optional
 * uppercased title, a horizontal pager of banner pages, a "VIEW MORE" button and a page indicator.
 * The pager state is the shared hub: its current page drives view-promotion analytics through a
 * flow-backed effect, picks the banner the button acts on, and feeds the indicator. The button
 * click reports a LinkClicked event to the caller's handler and then logs a select-promotion
 * event. Two extension members at the end resolve a link URL for the two supported banner types
 * and give null for any other component.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.gartetra.aswgandalf.model.GandalfComponent
import com.gartetra.aswgandalf.model.GandalfExtendedBannerCarouselComponent
import com.gartetra.aswgandalf.model.GandalfPromoBannerComponent
import com.gartetra.aswgandalf.model.GandalfPromoResponsiveBannerComponent

import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.Analytics
import telrirel.com.beautycard.app.analytics.ItemListIdType
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

/**
 * Draws the carousel for one carousel component and sends user clicks to uiActionHandler; key
 * scopes the set of already-reported pages, so a new key starts view tracking again.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ExtendedBannerCarouselComponent(
    item: GandalfExtendedBannerCarouselComponent,
    modifier: Modifier = Modifier,
    key: String? = null,
    uiActionHandler: (uiEvent: TabEvent) -> Unit,
) {
    // Nothing is drawn when the banner list is null or empty, so the pager and the later
    // get(index) calls only run with at least one banner.
    if (item.gandalfBanners.isNullOrEmpty().not()) {

        val pagerState = rememberPagerState()
        // Turns the pager's current page into a flow and collects it as State starting at 0, so
        // the LaunchedEffect below restarts whenever the visible page changes.
        val currentPage by snapshotFlow { pagerState.currentPage }.collectAsState(0)
        // Pages already reported as viewed, reset when the key changes
        val seenPages = remember(key) { mutableSetOf<Int>() }
        // Each distinct page is reported at most once per key. Example: swiping 0 → 1 → 0 sends
        // slots "1" and "2", and returning to page 0 sends nothing.
        LaunchedEffect(currentPage) {
            val pageIndex = currentPage
            if (!seenPages.contains(pageIndex)) {
                // A banner that is neither supported type sends no event but is still added to
                // seenPages below, so it is never checked again.
                val element = item.gandalfBanners?.get(pageIndex)
                when (element) {
                    is GandalfPromoResponsiveBannerComponent -> {
                        // creativeName is the last path segment of the mobile image URL (for
                        // example "a/b/c.jpg" gives "c.jpg"), and creativeSlot is the 1-based page
                        // position.
                        Analytics.trackViewPromotion(
                            promotionId = element.uuid,
                            promotionName = element.name,
                            creativeName = element.responsiveMedia?.mobile?.url?.substringAfterLast(
                                "/"
                            ),
                            creativeSlot = (pageIndex + 1).toString(),
                            locationId = ItemListIdType.Home.value
                        )
                    }

                    is GandalfPromoBannerComponent -> {
                        // Same payload as the responsive branch, so both banner types are reported
                        // the same way.
                        Analytics.trackViewPromotion(
                            promotionId = element.uuid,
                            promotionName = element.name,
                            creativeName = element.responsiveMedia?.mobile?.url?.substringAfterLast(
                                "/"
                            ),
                            creativeSlot = (pageIndex + 1).toString(),
                            locationId = ItemListIdType.Home.value
                        )
                    }
                }
                // Added only after the event is sent, so an effect cancelled during a fast swipe
                // can leave the page unmarked and able to report again later.
                seenPages.add(pageIndex)
            }
        }
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null title becomes empty after orEmpty(), so the header Text is skipped.
            val title = item.title.orEmpty().uppercase()
            if (title.isNotEmpty()) {
                Text(
                    text = title, modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp), fontSize = 24.sp, fontWeight = FontWeight.Medium,
                    fontFamily = FontFamilies.fontFamily, textAlign = TextAlign.Start
                )
            }

            // The page count matches the list size, so pageIndex always stays within the list
            // passed to get().
            HorizontalPager(
                count = item.gandalfBanners?.size ?: 0,
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) { pageIndex ->
                val bannerItem = item.gandalfBanners?.get(pageIndex)
                // Each page stacks a pink caption strip above the banner image.
                Column() {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 48.dp)
                            .background(color = colorResource(id = R.color.pink_bg)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The caption uses the banner's title, then its name, then an empty
                        // string.
                        Text(
                            text = bannerItem?.title ?: bannerItem?.name ?: "",
                            style = TextStyle(
                                color = colorResource(id = R.color.pink),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = FontFamilies.fontFamily,
                                textAlign = TextAlign.Center
                            )
                        )
                    }

                    // Both supported types draw the mobile image at a fixed width-to-height ratio.
                    // A 300dp width gives about 244dp of height, and the placeholder shows until
                    // the image loads.
                    when (bannerItem) {
                        is GandalfPromoResponsiveBannerComponent -> {
                            RemoteImage(
                                url = (
                                    bannerItem.responsiveMedia?.mobile?.url
                                ).toAbsoluteImageUrl(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1.2284867f),
                                placeholderResId = R.drawable.product_img_placeholder,
                            )
                        }

                        is GandalfPromoBannerComponent -> {
                            RemoteImage(
                                url = (
                                    bannerItem.responsiveMedia?.mobile?.url
                                ).toAbsoluteImageUrl(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1.2284867f),
                                placeholderResId = R.drawable.product_img_placeholder,
                            )
                        }

                        else -> Unit
                    }
                }
            }

            // Read during composition, so the click handler uses the banner that was current at
            // the last recomposition, not one looked up at tap time.
            val selectedBanner: GandalfComponent? = item.gandalfBanners?.get(pagerState.currentPage)
            // The navigation event is sent before the analytics call. A banner of an unsupported
            // type still sends LinkClicked, with a null url, but logs no selection.
            Button(
                onClick = {
                    uiActionHandler(
                        TabEvent.LinkClicked(
                            name = selectedBanner?.name.orEmpty(),
                            url = selectedBanner?.urlLinkOf()
                        )
                    )
                    when (selectedBanner) {
                        is GandalfPromoResponsiveBannerComponent -> {
                            Analytics.trackSelectPromotion(
                                promotionId = selectedBanner.uuid,
                                promotionName = selectedBanner.name,
                                creativeName = selectedBanner.responsiveMedia?.mobile?.url?.substringAfterLast(
                                    "/"
                                ),
                                creativeSlot = (pagerState.currentPage + 1).toString(),
                                locationId = ItemListIdType.Home.value
                            )
                        }

                        is GandalfPromoBannerComponent -> {
                            Analytics.trackSelectPromotion(
                                promotionId = selectedBanner.uuid,
                                promotionName = selectedBanner.name,
                                creativeName = selectedBanner.responsiveMedia?.mobile?.url?.substringAfterLast(
                                    "/"
                                ),
                                creativeSlot = (pagerState.currentPage + 1).toString(),
                                locationId = ItemListIdType.Home.value
                            )
                        }
                    }
                },
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 8.dp,
                    )
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.black)
                )
            ) {
                // The label is a fixed string, not taken from the banner data.
                Text(
                    text = "VIEW MORE",
                    fontFamily = FontFamilies.fontFamily,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }

            // The indicator appears only with two or more banners. The first clause rules out null
            // before the size is read with the non-null assertion.
            if (item.gandalfBanners.isNullOrEmpty().not()
                && item.gandalfBanners?.size!! > 1
            ) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier.padding(vertical = 18.dp),
                    activeColor = colorResource(id = R.color.pink),
                )
            }
        }
    }
}

/**
 * Within each branch `this` is narrowed to that banner type, so urlLink is read on the narrowed
 * type. Any other component gives null.
 */
val GandalfComponent.urlLink: String?
    get() {
        return when (this) {
            is GandalfPromoResponsiveBannerComponent -> urlLink
            is GandalfPromoBannerComponent -> urlLink
            else -> null
        }
    }

/**
 * Function form of the urlLink property, called from the button click to fill LinkClicked.url.
 */
fun GandalfComponent.urlLinkOf() : String? = urlLink
