package telrirel.com.beautycard.main.product

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.HorizontalPagerIndicator
import com.gartetra.asw.consumer2.network.extension.product.getVariantImage
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix

import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.app.modelext.getSortedGalleryImages
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

/**
 * Builds the gift card detail: the mandatory-fields banner, the gallery, the name, and the variant
 * list if there is one. Picking a variant reports its option code through onVariantSelected.
 */
@Composable
fun GiftCardDetailComposable(product: Product, productVariants: List<VariantMatrix>, onVariantSelected: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        MandatoryFieldsBox()
        ImagesCarousel(product = product, modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .align(Alignment.CenterHorizontally))
        GiftCardName(modifier = Modifier
            .padding(start = 16.dp, top = 16.dp)
            , product = product)
        // Without variants the selector is left out entirely, so there is no empty header to
        // expand.
        if(productVariants.isNotEmpty()) {
            VariantSelector(section = CollapsableSection(product, productVariants), onVariantSelected = onVariantSelected)
        }
    }
}

/**
 * This is a full-width grey banner at least 35 dp tall, with centred white text.
 */
@Composable
fun MandatoryFieldsBox() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 35.dp)
        .background(colorResource(id = R.color.box_grey)),
        contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(id = R.string.MandatoryFields),
            style = TextStyle(
                fontSize = 13.sp,
                lineHeight = 18.sp,
                fontFamily = FontFamilies.openSans(),
                fontWeight = FontWeight.Normal,
                color = Color.White,
            ),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shows the sorted gallery images as swipeable 240 dp pages with a page indicator underneath.
 */
@Composable
fun ImagesCarousel(product: Product, modifier: Modifier) {
    // The page count comes from the sorted gallery each time the lambda runs. A null gallery gives
    // 0 pages, so nothing is shown rather than failing.
    val pagerState = rememberPagerState(pageCount = {
        val images = product.getSortedGalleryImages()
        images?.size ?: 0
    })
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
    ) {
        HorizontalPager(
            state = pagerState,
        ) { page ->
            val baseUrl = ConfigReader.string(SDConfigKey.ImageBaseUrl)
            val images = product.getSortedGalleryImages()
            // The page index always comes from the same sorted list, so it stays below its size. A
            // null list renders an empty page.
            val image = images?.get(page)
            if (image != null) {
                RemoteImage(
                    url = baseUrl + image.url,
                    modifier = Modifier
                        .size(240.dp),
                    placeHolderImageId = R.drawable.product_img_placeholder,
                )
            }
        }
        // This count repeats the pager's own count and must come from the same source. If the two
        // differed, the dots would not match the pages.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = product.getSortedGalleryImages()?.size ?: 0,
            modifier = Modifier.padding(top = 8.dp),
            activeColor = colorResource(id = R.color.colorAccent),
            inactiveColor = colorResource(id = R.color.colorAccent).copy(alpha = 0.3f),
        )
    }
}

/**
 * A null name shows as an empty string. The 46 dp minimum height keeps the layout in place when
 * the text is empty.
 */
@Composable
fun GiftCardName(modifier: Modifier, product: Product) {
    Text(
        modifier = modifier.heightIn(min = 46.dp),
        text = product.name ?: "",
        style = TextStyle(
            fontSize = 17.sp,
            lineHeight = 22.sp,
            fontFamily = FontFamilies.openSans(),
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.89.sp,
            color = Color.Black,
        )
    )
}

/**
 * Shows a header that can be tapped to expand or collapse, followed by one row per variant. It
 * starts collapsed.
 */
@Composable
fun VariantSelector(
    section: CollapsableSection,
    onVariantSelected: (String) -> Unit,
) {
    // The single entry is the collapsed flag; the variants are listed while it is false
    val expanded = remember(section) { mutableStateListOf(true) }
    // The state is keyed on section, so a section that is not equal to the previous one starts
    // collapsed again. Otherwise the toggled value survives recomposition.
    val collapsed = expanded[0]
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource =
                    remember { MutableInteractionSource() },
                    indication = rememberRipple(color = Color.Black)
                ) {
                    // This writes the inverse of the value read in this composition. The list
                    // update then recomposes the header and the variant rows together.
                    expanded[0] = !collapsed
                },
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = section.product.name ?: "",
                    style = TextStyle(
                        fontSize = 17.sp,
                        lineHeight = 22.sp,
                        fontFamily = FontFamilies.openSans(),
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.89.sp,
                        color = Color.Black,
                    ),
                )
                RemoteImage(
                    url = ConfigReader.string(SDConfigKey.ImageBaseUrl) + section.product.getPrimaryOrThumbnailUrl(),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(30.dp),
                )
                // The chevron turns from 0° when collapsed to 180° when expanded, linearly over
                // 200 ms.
                val transition: Float by animateFloatAsState(
                    targetValue = if (collapsed) 0F else 180F,
                    animationSpec = tween(200, easing = LinearEasing),
                    label = "",
                )
                Icon(
                    imageVector = Icons.Filled.ExpandMore,
                    tint = Color.Black,
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(transition),
                )
            }
        }
        if (!collapsed) {
            section.variants.forEach { item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource =
                            remember { MutableInteractionSource() },
                            indication = rememberRipple(color = Color.Black)
                        ) {
                            // A variant with no option code still calls back, passing "". The
                            // receiver has to accept an empty code.
                            onVariantSelected(item.variantOption?.code ?: "")
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = item.variantValueCategory?.name ?: "",
                            style = TextStyle(
                                fontSize = 17.sp,
                                lineHeight = 22.sp,
                                fontFamily = FontFamilies.openSans(),
                                fontWeight = FontWeight.SemiBold,
                                letterSpacing = 0.89.sp,
                                color = Color.Black,
                            ),
                        )
                        // With no variant image, the request goes to the bare base URL.
                        val variantImage = item.getVariantImage()?.url ?: ""
                        RemoteImage(
                            modifier = Modifier
                                .padding(end = 40.dp)
                                .size(30.dp),
                            url = ConfigReader.string(SDConfigKey.ImageBaseUrl) + variantImage,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the Preview and Add to Basket buttons side by side, each taking half the width through
 * weight 1f.
 */
@Composable
fun GiftCardDetailButtonsComposable(
    modifier: Modifier,
    allowAddToBasket: Boolean,
    onAddToBasket: () -> Unit,
    onPreview: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        // Preview is enabled by the same flag as Add to Basket. While disabled, its border and
        // text turn gray, following allowAddToBasket.
        Button(
            onClick = { onPreview() },
            shape = RoundedCornerShape(7.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                disabledContainerColor = Color.White
            ),
            enabled = allowAddToBasket,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                .border(
                    2.dp,
                    if (allowAddToBasket) colorResource(id = R.color.colorAccent) else Color.Gray,
                    RoundedCornerShape(7.dp)
                )
                .weight(1.0f)
                .heightIn(min = 50.dp)
        ) {
            Text(
                text = stringResource(id = R.string.GiftCardPreview),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontFamily = FontFamilies.openSans(),
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 1.sp,
                    color = if (allowAddToBasket) colorResource(id = R.color.colorAccent) else Color.Gray,
                    textAlign = TextAlign.Center
                ),
            )
        }
        // The disabled container is gray and the white text is kept in both states.
        Button(
            onClick = { onAddToBasket() },
            shape = RoundedCornerShape(7.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.colorAccent),
                disabledContainerColor = Color.Gray
            ),
            enabled = allowAddToBasket,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
                .weight(1.0f)
                .heightIn(min = 50.dp)
        ) {
            Text(
                text = stringResource(id = R.string.addToBasket),
                style = TextStyle(
                    fontSize = 17.sp,
                    lineHeight = 18.sp,
                    fontFamily = FontFamilies.openSans(),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (.089).em,
                    color = Color.White
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Shows a single save button that reports taps through onEdit.
 */
@Composable
fun GiftCardEditButtonComposable(
    onEdit: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        // This button sets no enabled flag, so it is always enabled.
        Button(
            onClick = { onEdit() },
            shape = RoundedCornerShape(7.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.colorAccent)
            ),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 8.dp)
                .weight(1.0f)
                .heightIn(min = 50.dp)
        ) {
            Text(
                text = stringResource(id = R.string.save),
                style = TextStyle(
                    fontSize = 17.sp,
                    lineHeight = 18.sp,
                    fontFamily = FontFamilies.openSans(),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (.089).em,
                    color = Color.White
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}
