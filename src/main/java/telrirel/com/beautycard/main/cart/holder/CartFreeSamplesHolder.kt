/*
 * Builds the cart's free-samples section by hosting Jetpack Compose content inside the inflated
 * layout's ComposeView. The companion factory inflates the binding and creates the holder, and
 * onBindItem then sets fresh Compose content from the bound Model. The content is a title, a
 * styled eligibility line with an info icon, a quantity line and a horizontal row with one slot
 * per allowed sample. User actions leave the holder only through the Model's two callbacks, and
 * the holder stores nothing beyond its binding.
 */
package telrirel.com.beautycard.main.cart.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.widget.recyclerhelper.BindingViewHolder

import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.CartFreeSamplesBinding
import telrirel.com.beautycard.widget.telrirelFontFamily

class CartFreeSamplesHolder(binding: CartFreeSamplesBinding) :
    BindingViewHolder<CartFreeSamplesHolder.Model, CartFreeSamplesBinding>(binding) {

    /**
     * The companion object is the item factory, so the holder class itself can be handed wherever
     * a BindingViewHolder.ItemFactory is expected.
     */
    companion object :
        BindingViewHolder.ItemFactory<CartFreeSamplesBinding, CartFreeSamplesHolder, CartFreeSamplesHolder.Model>() {

        /**
         * Reports Model as the item class this factory handles.
         */
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): CartFreeSamplesHolder {

            // Inflating with the parent but attachToParent = false gives the root view the
            // parent's layout params without adding it, leaving the attach step to whoever
            // displays the holder.
            val binding = CartFreeSamplesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CartFreeSamplesHolder(
                binding
            )
        }
    }

    /**
     * Each bind calls setContent again, which replaces the previous composition's content, so the
     * lambdas below always capture the Model from the latest bind.
     */
    override fun onBindItem(item: Model) {
        with(binding) {
            freeSampleComposeView.apply {
                // With this strategy the composition is disposed only when the view tree's
                // lifecycle owner is destroyed, not when the view is detached, so it survives the
                // row being detached and reattached.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    // Remembered so the same ScrollState survives recomposition; it is used only
                    // by the scrollable modifier on the LazyRow.
                    val scrollState = rememberScrollState()
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Text(
                            text = stringResource(R.string.FreeSamples),
                            modifier = Modifier.padding(start = 16.dp),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 19.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = telrirelFontFamily,
                                letterSpacing = 1.sp,
                                lineHeight = 22.sp
                            )
                        )
                        // Two spans, light then normal weight; the second append adds the leading
                        // space so the two resource strings don't run together.
                        val qualifyText = buildAnnotatedString {

                            withStyle(
                                style = SpanStyle(
                                    fontFamily = telrirelFontFamily,
                                    fontSize = 15.sp,
                                    letterSpacing = 0.88.sp,
                                    color = Color.Black,
                                    fontWeight = FontWeight.Light
                                )
                            ) {
                                append(stringResource(R.string.CartFreeSampleQualifyFirst))
                            }
                            withStyle(
                                style = SpanStyle(
                                    fontFamily = telrirelFontFamily,
                                    fontSize = 15.sp,
                                    letterSpacing = 0.88.sp,
                                    color = Color.Black,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(" " + stringResource(R.string.CartFreeSampleQualifySecond))
                            }
                        }
                        // Three spans where only the number is light weight; with
                        // allowedFreeSamplesQuantity = 3 the middle span is " 3 ", padded on both
                        // sides to separate it from the two resource strings.
                        val quantityText = buildAnnotatedString {

                            withStyle(
                                style = SpanStyle(
                                    fontFamily = telrirelFontFamily,
                                    fontSize = 15.sp,
                                    letterSpacing = 0.88.sp,
                                    color = Color.Black,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(stringResource(R.string.CartFreeSamplesQuantityFirst))
                            }
                            withStyle(
                                style = SpanStyle(
                                    fontFamily = telrirelFontFamily,
                                    fontSize = 15.sp,
                                    letterSpacing = 0.88.sp,
                                    color = Color.Black,
                                    fontWeight = FontWeight.Light
                                )
                            ) {
                                append(" ${item.allowedFreeSamplesQuantity} ")
                            }
                            withStyle(
                                style = SpanStyle(
                                    fontFamily = telrirelFontFamily,
                                    fontSize = 15.sp,
                                    letterSpacing = 0.88.sp,
                                    color = Color.Black,
                                    fontWeight = FontWeight.Normal
                                )
                            ) {
                                append(stringResource(R.string.Samples))
                            }
                        }

                        // CenterVertically lines the 28dp icon up with the middle of the text even
                        // when the text wraps to several lines.
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives the text all width left after the icon is measured,
                            // so long text wraps instead of pushing the icon off the row.
                            Text(
                                text = qualifyText,
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 8.dp,
                                        end = 16.dp
                                    )
                                    .weight(1f)
                            )
                            // The whole padded 28dp icon is the click target, and each tap calls
                            // onDisclaimerEvent.
                            Icon(
                                painterResource(R.drawable.info_icon_pink),
                                "info icon",
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .size(28.dp)
                                    .clickable { item.onDisclaimerEvent() },
                                tint = colorResource(R.color.colorAccent)
                            )
                        }
                        Text(
                            text = quantityText,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 8.dp
                            )
                        )

                        // The range 3..3 matches only the value 3. With exactly three slots they
                        // are centered, and Arrangement.Center adds no gap between them. Any other
                        // count, for example 2 or 4, spaces slots 16dp apart from the start.
                        val spacedBy =
                            if (item.allowedFreeSamplesQuantity in 3..3) Arrangement.Center else Arrangement.spacedBy(
                                16.dp
                            )
                        // The 16dp horizontal inset lines the first slot up with the 16dp start
                        // padding of the texts above and leaves the same margin after the last
                        // slot.
                        val contentPadding = PaddingValues(
                            horizontal = 16.dp
                        )
                        // One slot per allowed sample: added samples first, then "add free sample" items
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    bottom = 16.dp,
                                    top = 16.dp
                                )
                                .scrollable(scrollState, Orientation.Horizontal),
                            contentPadding = contentPadding,
                            horizontalArrangement = spacedBy
                        ) {

                            // The slot count comes from allowedFreeSamplesQuantity, not from
                            // freeSamples. A quantity of 0 shows an empty row. Samples past that
                            // count are not shown. For example, a quantity of 3 with 1 sample
                            // gives a sample item at index 0 and add items at indexes 1 and 2.
                            items(
                                count = item.allowedFreeSamplesQuantity,
                            ) { index ->
                                if (item.freeSamples.isEmpty()) {
                                    FreeSampleAddItem(Modifier) {
                                        // Null tells the caller that an add slot was tapped rather
                                        // than a specific sample.
                                        item.onActionEvent(null)
                                    }
                                } else {
                                    // This guard keeps freeSamples[index] within bounds. Indexes
                                    // at or past the list size fall through to add items.
                                    if (index < item.freeSamples.size) {
                                        FreeSampleItem(
                                            Modifier,
                                            item.freeSamples[index]
                                        ) {
                                            // The value that FreeSampleItem passes back is
                                            // forwarded unchanged, so a tapped sample is told
                                            // apart from an add slot by being non-null.
                                            item.onActionEvent(it)
                                        }
                                    } else {
                                        FreeSampleAddItem(Modifier) {
                                            // Same null signal as the empty-list case, so the
                                            // caller handles both kinds of add slot with one code
                                            // path.
                                            item.onActionEvent(null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Represents the data needed to create the view for the free samples section of the cart
     * @param allowedFreeSamplesQuantity is the number of slots shown in the row of free samples.
     * An "add free sample" item is shown in every slot that has no free sample
     * @param freeSamples is used to display the current list of free samples added to the cart.
     * @param onActionEvent event handler
     * * called with null when the user clicked on an "add free sample" item
     * * called with the value passed back by a free sample item when the user clicked on it
     * @param onDisclaimerEvent event handler, called when the user clicked on the info icon
     */
    data class Model(
        val allowedFreeSamplesQuantity: Int,
        val freeSamples: List<Product>,
        val onActionEvent: (String?) -> Unit,
        val onDisclaimerEvent: () -> Unit,
    )
}
