package telrirel.com.beautycard.main.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.zxing.BarcodeFormat
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.widget.BarcodeEncoder

import java.util.Currency

import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.primaryOrThumbnailUrl
import telrirel.com.beautycard.utils.getScreenWidth
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

@Composable
fun YourGiftCardBarcode(modifier: Modifier = Modifier, ) {
    val context = LocalConfiguration.current

    val barcodeBitmap = remember { BarcodeEncoder.instance.encode("", false,
        getScreenWidth()/2 , 200, BarcodeFormat.EAN_13)}

    barcodeBitmap?.let {
        Column (
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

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


@Composable
fun YourGiftCardDetailComposable(
    product: Product,
    fields: Map<String, Any>,
    ) {
    val currency = remember { Currency.getInstance("") }
    val imgData = product.primaryOrThumbnailUrl

    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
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
