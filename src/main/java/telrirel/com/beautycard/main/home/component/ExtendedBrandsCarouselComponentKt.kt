/*
 * Renders a home-screen section: a heading above a horizontally scrolling row of cards built from
 * a GandalfExtendedBrandsCarouselComponent. The heading is the component title in upper case, or a
 * string resource when the title is null. Each nested entry that is a
 * GandalfCategoryFeatureComponent becomes a bordered card with a pink title band, a remote image
 * and a black category band. Nested entries of any other type render nothing. A tap on a card
 * sends a TabEvent.LinkClicked to the caller's handler, so the navigation happens outside this
 * code.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartetra.aswgandalf.model.GandalfCategoryFeatureComponent
import com.gartetra.aswgandalf.model.GandalfExtendedBrandsCarouselComponent

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.Lora
import telrirel.com.beautycard.widget.RemoteImage

/**
 * Keeps no state. The only event it emits is LinkClicked, once per card tap.
 */
@Composable
fun ExtendedBrandsCarouselComponent(
    item: GandalfExtendedBrandsCarouselComponent,
    modifier: Modifier = Modifier,
    uiActionHandler: (TabEvent) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Kotlin's uppercase() ignores the device locale. The fallback resource string is not
        // upper-cased, so it shows in whatever case the resource holds.
        Text(
            text = item.title?.uppercase()
                ?: stringResource(R.string.telrirel_exclusive_brands),
            fontSize = 24.sp,
            fontWeight = FontWeight.W500,
            fontFamily = Lora,
            textAlign = androidx.compose.ui.text.style.TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

        // The row has start padding only. Together with each card's 8dp horizontal padding, this
        // puts the first card 16dp from the edge, in line with the heading's 16dp inset.
        LazyRow(
            modifier = Modifier
                .padding(top = 16.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(
                start = 8.dp
            )
        ) {
            // A null list gives an empty row while the heading still shows. The index is ignored,
            // and with no key supplied, items are tracked by position.
            itemsIndexed(item.gandalfNestedComponents.orEmpty()) { _, nestedComponent ->
                // Only category feature components are rendered as cards
                when (nestedComponent) {
                    is GandalfCategoryFeatureComponent -> {
                        // Padding comes before width, border and clickable, so the 8dp gaps fall
                        // outside the border and the tap area. Both cover exactly the 230dp card.
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .width(230.dp)
                                .border(
                                    width = Dp.Hairline,
                                    color = colorResource(id = R.color.border)
                                )
                                .clickable {
                                    // A null title is sent as an empty string. categoryUrl is
                                    // passed through unchanged.
                                    uiActionHandler(
                                        TabEvent.LinkClicked(
                                            nestedComponent.title.orEmpty(),
                                            nestedComponent.categoryUrl
                                        )
                                    )
                                }
                        ) {
                            // The height is only a minimum, so a long title wraps and makes the
                            // band taller. Cards in one row can therefore differ in height.
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier = Modifier
                                    .heightIn(min = 48.dp)
                                    .fillMaxWidth()
                                    .background(colorResource(id = R.color.pink_bg))
                                    .padding(8.dp)
                            ) {
                                // A null title renders an empty Text, and the band still keeps its
                                // 48dp minimum.
                                nestedComponent.title.orEmpty().let {
                                    Text(
                                        text = it,
                                        color = colorResource(id = R.color.pink),
                                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                                        style = TextStyle(
                                            fontSize = 17.sp,
                                            fontWeight = FontWeight.Black,
                                            fontFamily = Lora
                                        )
                                    )
                                }
                            }

                            // The image spans the card width at a fixed aspect ratio. For a 230dp
                            // card, the height is 230 / 1.2284867 ≈ 187.2dp.
                            RemoteImage(
                                nestedComponent.media.url.toAbsoluteImageUrl(),
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1.2284867f),
                                R.drawable.product_img_placeholder
                            )

                            // Unlike the title band, this band has a fixed 48dp height and does
                            // not grow. The 8dp padding leaves 32dp for the category text.
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier = Modifier
                                    .height(48.dp)
                                    .fillMaxWidth()
                                    .background(colorResource(id = R.color.black))
                                    .padding(8.dp)
                            ) {
                                // uppercase() runs only on a non-null category. A null category
                                // becomes an empty string.
                                nestedComponent.category?.uppercase().orEmpty().let {
                                    Text(
                                        text = it,
                                        color = colorResource(id = R.color.white),
                                        modifier = Modifier.heightIn(min = 16.dp),
                                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                                        style = TextStyle(
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.W200,
                                            fontFamily = Lora
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
