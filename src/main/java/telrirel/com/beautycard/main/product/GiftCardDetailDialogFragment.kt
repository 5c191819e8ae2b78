/*
 * Shows a gift card's details in a bottom sheet that opens fully expanded and can't be swiped
 * away. The fragment inflates a view binding and fills its Compose container from the uiState of
 * its parent fragment's view model. Nothing is drawn until uiState.product is set. After that it
 * draws a toolbar, the detail column (image, recipient, message, sender, amount, barcode) and a
 * close button pinned to the bottom. Both the toolbar icon and the button call dismiss(), and the
 * detail column reads its text from the uiState.fields map.
 */
package telrirel.com.beautycard.main.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.GiftcardDialogBinding
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.zxing.BarcodeFormat
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.widget.BarcodeEncoder
import java.util.Currency
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.utils.getScreenWidth
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

class GiftCardDetailDialogFragment : BottomSheetDialogFragment() {
    // The view model of GiftCardDetailFragment, which shows this sheet on its child fragment
    // manager, so a recreated sheet finds the same one again.
    private val giftCardDetailViewModel by viewModels<GiftCardDetailViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before
     * onCreateView has run, or the lateinit read throws.
     */
    lateinit var binding: GiftcardDialogBinding
    /**
     * Only set inside the show listener, and only when the sheet view is found, so it stays
     * uninitialized if design_bottom_sheet is missing.
     */
    private lateinit var behavior: BottomSheetBehavior<View>


    // bottom slider dialog fragment style
    override fun getTheme(): Int = R.style.GiftCardBottomSheetDialog

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sheet's internal view can be looked up only once the dialog is showing, so the
        // behavior is configured from the show listener rather than directly here; the safe call
        // skips this when the fragment has no dialog.
        dialog?.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(
                R.id.design_bottom_sheet
            )
            bottomSheetInternal?.let { sheet ->
                behavior = BottomSheetBehavior.from(sheet)
                // Make sure the bottom sheet is fully expanded
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Prevent hiding the bottom sheet
                behavior.isHideable = false
            }
        }

        // attachToParent is false because the fragment adds the returned root to the dialog
        // itself.
        binding = GiftcardDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.detailContainer.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so a destroyed
            // view doesn't keep a composition alive while the fragment remains.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // Collection pauses while the lifecycle is below STARTED, and each new uiState
                // recomposes the content below.
                val uiState by giftCardDetailViewModel.uiState.collectAsStateWithLifecycle()

                // While product is null the sheet stays expanded but empty; fields is only
                // consulted once a product exists.
                uiState.product?.let {
                    Surface(
                        modifier = Modifier
                            .nestedScroll(rememberNestedScrollInteropConnection())
                            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    ) {
                        // The Box lets the close button be aligned to BottomCenter on top of the
                        // Column instead of following it in the flow.
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                YourGiftCardToolbarComposable {
                                    dismiss()
                                }
                                YourGiftCardDetailComposable(it, uiState.fields ?: emptyMap())
                            }
                            // Calling dismiss() still closes the sheet even though isHideable is
                            // false, which only blocks hiding by dragging.
                            Button(
                                onClick = {
                                    dismiss()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 50.dp)
                                    .padding(
                                        start = 16.dp,
                                        end = 16.dp,
                                        bottom = 16.dp
                                    ).align(Alignment.BottomCenter),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = colorResource(
                                        id = R.color.colorAccent
                                    )
                                )
                            ) {
                                ComposableSingletons.GiftCardDetailDialogFragmentContent.close_button_content(this)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Encodes an EAN-13 barcode bitmap and shows it with a caption, drawing nothing if the encoder
 * returns null.
 */
@Composable
fun YourGiftCardBarcode(modifier: Modifier = Modifier, ) {
    val context = LocalConfiguration.current

    // remember has no keys, so the bitmap is encoded only once per composition; its width is half
    // of getScreenWidth() using integer division (1081 gives 540) and its height is 200.
    val barcodeBitmap = remember { BarcodeEncoder.encode("", false,
        getScreenWidth()/2 , 200, BarcodeFormat.EAN_13)}

    barcodeBitmap?.let {
        Column (
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Tint is Unspecified so the bitmap keeps its own black and white pixels instead of
            // being tinted with the content color.
            Icon(
                bitmap = it.asImageBitmap(),
                contentDescription = "Barcode",
                tint = Color.Unspecified,
                modifier = modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()
            )

            Text(
                text = "123456789012",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamilies.fontFamily,
                ),
                modifier = Modifier
                    .padding(top = 2.dp),
            )


        }
    }


}


/**
 * Lays out the card image, then recipient, message, sender and value lines, then the barcode, all
 * from the product and the fields map.
 */
@Composable
fun YourGiftCardDetailComposable(
    product: Product,
    fields: Map<String, Any?>,
    ) {
    // Currency.symbol depends on the default locale, so it can be "£" in a UK locale but a
    // different string elsewhere.
    val currency = remember { Currency.getInstance("GBP") }
    // A null URL here selects the placeholder branch below.
    val imgData = product.getPrimaryOrThumbnailUrl()

    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // RemoteImage returns Unit, which is non-null, so the run branch runs only when imgData is
        // null.
        imgData?.let {
            RemoteImage(
                url = it.toAbsoluteImageUrl(),
                modifier = Modifier
                    .size(240.dp)
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Crop
            )
        } ?: run {
            Image(
                painter = painterResource(R.drawable.product_img_placeholder),
                contentDescription = "placeholder",
                modifier = Modifier
                    .size(240.dp)
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Crop
            )
        }

        // Map lookups return Any?, and a string template renders a missing key as "null", so
        // {"recipientName" to "X"} gives the To label, a space and "X".
        val name = "${stringResource(R.string.YourGiftCardTo)}" + " " + "${fields["recipientName"]}"
        Text(
            text = name,
            style = TextStyle(
                color = Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.fontFamily,
            ),
            modifier = Modifier
                .padding(top = 16.dp),
        )

        // The message is shown without a label; a missing key is rendered as the text "null".
        val msg = "${fields["message"]}"
        Text(
            text = msg,
            style = TextStyle(
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamilies.fontFamily,
            ),
            modifier = Modifier
                .padding(top = 8.dp)
        )

        val senderName =
            "${stringResource(R.string.YourGiftCardFrom)}" + "  " + "${fields["senderName"]}"
        Text(
            text = senderName,
            style = TextStyle(
                color = Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.fontFamily,
            ),
            modifier = Modifier
                .padding(top = 16.dp),
        )
        // The amount is appended straight after the symbol with no formatting, so an Int 25 shows
        // as "£25" and a Double 25.0 as "£25.0".
        val amt =
            "${stringResource(R.string.YourGiftCardValue)}" + " " + "${currency.symbol}${fields["amount"]}"

        Text(
            text = amt,
            style = TextStyle(
                color = Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.fontFamily,
            ),
            modifier = Modifier
                .padding(top = 16.dp),
        )

        YourGiftCardBarcode()
    }
}

/**
 * Draws the sheet header, with a close icon that calls onDismiss and a bold title.
 */
@Composable
fun YourGiftCardToolbarComposable(onDismiss: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.freeSamplesWhite))
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "close icon",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp)
                .size(28.dp)
                .clickable {
                    onDismiss()
                },
        )

        // The two equal-weight spacers center the title within the space left over after the icon,
        // so it sits slightly right of the row's true center.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text =stringResource(R.string.YourGiftCard),
            style = TextStyle(
                color = Color.Black,
                fontSize = 17.sp,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Bold,
            ),
            modifier = Modifier.padding(16.dp)
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
