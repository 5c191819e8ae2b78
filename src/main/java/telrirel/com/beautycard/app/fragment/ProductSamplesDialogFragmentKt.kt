/*
 * Builds the Compose UI for picking free product samples: a toolbar with a close icon and a
 * counted title, a scrolling list of sample rows, and the row itself with an image, a name and a
 * checkbox-style icon. The list decides whether each row is selected by comparing product codes
 * against selectedProducts, then hands every row the same click callback. A row passes its Product
 * to that callback only when the sample is selectable. No selection state is kept here, so the
 * caller owns selectedProducts and must recompose with a new list before the icons change.
 */
package telrirel.com.beautycard.app.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartetra.asw.consumer2.network.model.product.Product

import kotlinx.coroutines.launch

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.model.FreeSampleProduct
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.fontFamily
import telrirel.com.beautycard.widget.RemoteImage

/**
 * The two equal-weight spacers split the space left after the close icon, so the title is centred
 * between the icon and the row's end rather than across the full width.
 */
@Composable
fun ProductSampleToolbarComposable(count: Int, onDismiss: () -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(id = R.color.freeSamplesWhite))) {
        Image(painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "close icon",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp)
                .size(28.dp)
                .clickable(onClick = onDismiss))
        Spacer(modifier = Modifier.weight(1f, true))
        // The string resource is used as a format pattern with count as its argument, and the
        // result is uppercased before display.
        Text(text = String
            .format(stringResource(id = R.string.CartProductSamplesDialogTitle), count)
            .uppercase(),
            modifier = Modifier.padding(16.dp),
            style = TextStyle(color = Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily.Default))
        Spacer(modifier = Modifier.weight(1f, true))
    }
}

/**
 * A null or empty selectedProducts means no row shows as selected and the list is not scrolled on
 * entry.
 */
@Composable
fun ProductSamplesListComposable(products: List<FreeSampleProduct>,
                                 selectedProducts: List<FreeSampleProduct>? = null,
                                 selectedCode: String? = null,
                                 onCheckboxClick: (product: Product) -> Unit) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp)) {
        LazyColumn(modifier = Modifier.padding(bottom = 45.dp),
            state = listState) {
            // The bottom padding on the LazyColumn keeps a 45dp gap below the last row.
            items(products.size) { index ->
                Box(modifier = Modifier
                    .background(Color.White)
                    .padding(bottom = 16.dp)) {
                    // Selection is matched by product code, so any two entries with equal codes
                    // show the same checked state.
                    ProductSampleComposable(modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                        .fillMaxWidth(),
                        product = products[index],
                        isSelected = selectedProducts?.map { it.product.code }
                            ?.any { it == products[index].product.code } ?: false,
                        showDivider = index != products.size - 1,
                        onCheckboxClick = onCheckboxClick)
                }
            }
        }
    }
    // Keying on Unit runs this effect once, when the list enters composition; later changes to
    // selectedCode or selectedProducts do not scroll it again.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            if (!selectedProducts.isNullOrEmpty()) {
                // When selectedCode is null, the predicate compares each code with itself, so it
                // matches the first product and the list stays at index 0. With codes A, B, C and
                // selectedCode B, the index is 1.
                val selectedProductIndex = products
                    .indexOfFirst { it.product.code == (selectedCode ?: it.product.code) }
                // No matching product: leave the list where it is
                if (selectedProductIndex >= 0) {
                    listState.scrollToItem(selectedProductIndex)
                }
            }
        }
    }
}

/**
 * Draws one sample row; greying and click blocking both come from product.isSelectable, while
 * isSelected only picks the icon.
 */
@Composable
fun ProductSampleComposable(modifier: Modifier = Modifier,
                            product: FreeSampleProduct,
                            isSelected: Boolean,
                            showDivider: Boolean,
                            onCheckboxClick: (product: Product) -> Unit) {
    Column(modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RemoteImage(url = product.product
                .getPrimaryOrThumbnailUrl()
                .toAbsoluteImageUrl(),
                modifier = Modifier.size(72.dp),
                placeholderResId = R.drawable.product_img_placeholder,
                errorResId = R.drawable.product_img_placeholder,
                contentScale = ContentScale.Crop)
            // A null product name is shown as an empty label.
            Text(text = product.product.name ?: "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f, true)
                    .padding(horizontal = 16.dp),
                style = TextStyle(color = (if (product.isSelectable) {
                    Color.Black
                } else {
                    Color.Black.copy(alpha = 0.2f)
                }),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily,
                    lineHeight = 19.sp))
            // The tap target is always clickable, but a tap on a non-selectable sample does
            // nothing; its 72dp minimum height matches the image size.
            Box(modifier = Modifier
                .padding(16.dp)
                .heightIn(min = 72.dp)
                .clickable(onClick = {
                    if (product.isSelectable) {
                        onCheckboxClick(product.product)
                    }
                }),
                contentAlignment = Alignment.Center) {
                if (isSelected) {
                    Icon(painter = painterResource(id = R.drawable.icon_check_selected),
                        contentDescription = "Checkbox selected",
                        tint = (if (product.isSelectable) {
                            Color.Unspecified
                        } else {
                            Color.Black.copy(alpha = 0.2f)
                        }))
                } else {
                    Icon(painter = painterResource(id = R.drawable.icon_check_unselected),
                        contentDescription = "Checkbox unselected",
                        tint = (if (product.isSelectable) {
                            Color.Unspecified
                        } else {
                            Color.Black.copy(alpha = 0.2f)
                        }))
                }
            }
        }
        // The divider sits 20dp below the row content and is 1dp thick.
        if (showDivider) {
            Divider(modifier = Modifier.padding(top = 20.dp),
                thickness = 1.dp,
                color = Color.Black.copy(alpha = 0.2f))
        }
    }
}
