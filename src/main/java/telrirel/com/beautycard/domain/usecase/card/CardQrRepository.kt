/*
 * Contract that turns a card number into a QR code bitmap.
 */
package telrirel.com.beautycard.domain.usecase.card

import android.graphics.Bitmap

interface CardQrRepository {
    fun generateQr(cardNumber: String): Bitmap
}
