/*
 * Produces the current user's loyalty card QR bitmap by loading the user, then handing the card
 * number to CardQrRepository.
 */
package telrirel.com.beautycard.domain.usecase.card

import android.graphics.Bitmap
import telrirel.com.beautycard.domain.usecase.user.GetUserUseCase
import telrirel.com.beautycard.entities.policy.FetchPolicy
import telrirel.com.beautycard.entities.user.LoyaltyCard

class GetCardQrUseCase(
    private val cardRepository: CardQrRepository,
    private val getUserUseCase: GetUserUseCase
) {

    suspend fun getCardQr(): Bitmap {
        // Throws NullPointerException if the user lookup returns null, so no image is built
        // without a user.
        return qrBitmap(getUserUseCase(FetchPolicy.RefreshPolicy)!!.card)
    }

    fun qrBitmap(card: LoyaltyCard): Bitmap = cardRepository.generateQr(card.number)
}
