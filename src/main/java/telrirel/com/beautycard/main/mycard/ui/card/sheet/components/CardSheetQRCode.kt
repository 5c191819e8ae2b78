/*
 * Shows a QR code by turning its Android Bitmap into a Compose ImageBitmap on every recomposition
 * and stretching it to fill whatever size the caller's modifier gives the Box.
 */
package telrirel.com.beautycard.main.mycard.ui.card.sheet.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import telrirel.com.beautycard.entities.image.QrCodeImage

@Composable
fun CardSheetQRCode(
    qrCode : QrCodeImage,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            bitmap = qrCode.bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
        )
    }
}
