/*
 * Exposes the shared PowerReviews interactor through a no-argument function, usable wherever a
 * provider lambda is expected.
 */
package telrirel.com.beautycard.main.product

import com.gartetra.powerreviews.PowerReviews
import com.gartetra.powerreviews.PowerReviewsInteractor

object PowerReviewsInteractorProvider : () -> PowerReviewsInteractor {

    override fun invoke(): PowerReviewsInteractor {
        return PowerReviews.interactor
    }
}
