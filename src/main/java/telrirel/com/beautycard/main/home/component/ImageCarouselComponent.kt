/*
 * Shows a remotely configured image carousel: an optional uppercase title, a horizontal pager with
 * one page per banner, and a dot indicator below it. The pager and the indicator share one
 * remembered pager state, so swiping moves the active dot. Each page takes the name, mobile image
 * URL and link from a promo or responsive promo banner, and a tap sends them to the caller's
 * handler as a link-click event.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.gartetra.aswgandalf.model.GandalfImageCarouselComponent
import com.gartetra.aswgandalf.model.GandalfPromoBannerComponent
import com.gartetra.aswgandalf.model.GandalfPromoResponsiveBannerComponent

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.utils.toStringOrEmpty
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

/**
 * Title, pager and indicator are emitted as siblings, so how they stack depends on the layout the
 * caller places this in; the caller's modifier goes only to the pager.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImageCarouselComponent(
    item: GandalfImageCarouselComponent,
    modifier: Modifier = Modifier,
    uiActionHandler: (TabEvent) -> Unit
) {
    // A null title becomes empty, which hides the header below; for example "new in" is shown as
    // "NEW IN".
    val title = item.title.orEmpty().uppercase()
    // Remembered across recompositions so the current page is kept and the indicator can read it.
    val carouselState = rememberPagerState()

    if (title.isNotEmpty()) {
        Text(
            text = title,
            fontSize = 24.sp,
            fontFamily = FontFamilies.fontFamily,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        )
    }

    // Every banner gets a page, including types that draw nothing, so the page count always equals
    // the banner list size.
    HorizontalPager(
        count = item.gandalfBanners.size,
        modifier = modifier
            .fillMaxWidth(),
        state = carouselState
    ) { page ->
        val banner = item.gandalfBanners[page]
        // Both flags are computed once so that the two when blocks below take matching branches.
        val isPromoBanner = banner is GandalfPromoBannerComponent
        val isResponsiveBanner = banner is GandalfPromoResponsiveBannerComponent

        val (name, imageUrl) = when {
            isPromoBanner -> {
                banner.name to (
                    (banner as GandalfPromoBannerComponent).responsiveMedia?.mobile?.url
                ).toAbsoluteImageUrl()
            }
            isResponsiveBanner -> {
                banner.name to (
                    (banner as GandalfPromoResponsiveBannerComponent).responsiveMedia?.mobile?.url
                ).toAbsoluteImageUrl()
            }
            else -> {
                // Any other banner type gives no name and no URL, which leaves its page blank.
                Pair(null, null)
            }
        }
        // The link follows the same type checks as the name and image, and other banner types get
        // an empty link.
        val urlLink = when {
            isPromoBanner -> {
                (banner as GandalfPromoBannerComponent).urlLink.toStringOrEmpty()
            }
            isResponsiveBanner -> {
                (banner as GandalfPromoResponsiveBannerComponent).urlLink.toStringOrEmpty()
            }
            else -> {
                ""
            }
        }

        // A page is drawn when either value exists, so a banner with a name but no URL still shows
        // the placeholder with an empty URL.
        if (name != null || imageUrl != null) {
            RemoteImage(
                url = imageUrl.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.2284867f)
                    .clickable(onClick = remember(uiActionHandler, name, urlLink) {
                        {
                            // Keyed on the handler, name and link, so the click lambda is rebuilt
                            // only when one of them changes; a null name is sent as empty.
                            uiActionHandler(TabEvent.LinkClicked(name.orEmpty(), urlLink))
                        }
                    }),
                placeholderResId = R.drawable.product_img_placeholder
            )
        }
    }

    // Reads the same state as the pager, so the active dot follows the visible page.
    HorizontalPagerIndicator(
        pagerState = carouselState,
        modifier = Modifier.padding(vertical = 18.dp),
        activeColor = colorResource(id = R.color.pink),
    )
}
