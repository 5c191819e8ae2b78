/*
 * A home-screen card built with Compose: a bold uppercase title sits above a cropped image, and a
 * white, pink-bordered button is laid over the bottom of that image. Taps on the image area or on
 * the button send TabEvent.Search to the handler the caller passes in. The image is the thumbnail
 * of the first tile's article. ContentTry supplies the button's two stacked caption lines.
 */
package telrirel.com.beautycard.main.home.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.aswgandalf.model.GandalfSelverelComponent
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.tab.TabEvent
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.FontFamilies
import telrirel.com.beautycard.widget.RemoteImage

@Composable
fun SelverelComponent(
    item: GandalfSelverelComponent,
    modifier: Modifier = Modifier,
    uiActionHandler: (TabEvent) -> Unit
) {
    Column(modifier = modifier) {
        // When item.title is null, the title falls back to the virtual_mirror string. Both paths
        // are uppercased, so the heading looks the same either way.
        Text(
            text = item.title?.uppercase()
                ?: stringResource(R.string.virtual_mirror).uppercase(),
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.fontFamily,
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        )
        // Box draws its children in order, so the Button declared after the image is drawn on top
        // of it. The Box's clickable and the button's onClick both emit TabEvent.Search, so a tap
        // on either gives the same result.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .clickable {
                    uiActionHandler.invoke(TabEvent.Search)
                }
        ) {
            // If gandalfTiles is empty or any link in the chain is null, null is passed to
            // toAbsoluteImageUrl. The same placeholder is shown while loading and on error. An
            // aspect ratio of 1.6 means a 320dp-wide image is 200dp tall.
            RemoteImage(
                url = item.gandalfTiles.firstOrNull()?.article?.imageUrls?.thumbnail.toAbsoluteImageUrl(),
                modifier = Modifier.aspectRatio(1.6f),
                placeholderResId = R.drawable.product_img_placeholder,
                contentScale = ContentScale.Crop,
                errorResId = R.drawable.product_img_placeholder,
            )
            // Padding is applied before the border, so the border sits 16dp inside the image
            // edges. align(BottomCenter) pins the button to the bottom of the image.
            Button(
                onClick = { uiActionHandler.invoke(TabEvent.Search) },
                modifier = Modifier.padding(16.dp).border(2.dp, colorResource(R.color.pink), RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                content = {
                    ContentTry()
                },
            )
        }
    }
}

/**
 * Two centred lines share the CTA colour, and the second is larger than the first (18sp against
 * 14sp).
 */
@Composable
fun ContentTry() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.try_it_on).uppercase(),
            color = colorResource(R.color.text_eyebrow_btn_cta_white),
            fontFamily = FontFamilies.fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
        )
        Text(
            text = stringResource(R.string.your_face).uppercase(),
            color = colorResource(R.color.text_eyebrow_btn_cta_white),
            fontFamily = FontFamilies.fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
        )
    }
}
