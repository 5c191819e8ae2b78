/*
 * Implements CardQrRepository by encoding the given number into a Bitmap with BarcodeEncoder,
 * throwing NullPointerException if the encoder returns null.
 */
package telrirel.com.beautycard.main.data.repositories.card

import android.graphics.Bitmap
import com.gartetra.widget.BarcodeEncoder
import telrirel.com.beautycard.domain.usecase.card.CardQrRepository

class CardRepositoryImpl : CardQrRepository {
    override fun generateQr(
        number: String
    ): Bitmap = BarcodeEncoder.encode(number)!!
}
