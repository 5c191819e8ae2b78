package telrirel.com.beautycard.main.more.order

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.more.MoreSteps

/**
 * More → Account → order history → a delivered order's marketplace consignment → review the seller: the form
 * (marketplaceStoreReview-form) rendered, the grade and comment sent, the evaluation stored at the stand-in.
 */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the seller header's typeface span reads the text paint's typeface
class SellerReviewJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun reviewOfTheSellerStored() {
        val screen = OrderSteps.openFromConsignment(R.id.btnReviewSeller, R.id.reviewSellerFragment)
        val review = screen.fragment as ReviewSellerFragment
        check(AppStart.idleUntil(100) { review.binding.txtRating.text.toString() == "Your rating" }) { screen.texts() }

        review.binding.ratingBar.rating = 4.5f
        review.binding.txtComment.setText("Lovely soap, quick delivery")
        BrowseSteps.click("Send")
        check(AppStart.idleUntil(100) { review.submitted }) { screen.texts() }

        val stored = MoreSteps.api("shops/SHOP-01/evaluations")["evaluations"].asJsonArray.map { it.asJsonObject }
            .single { it["comment"].asString == "Lovely soap, quick delivery" }
        assertEquals(4, stored["grade"].asInt) // the rating is truncated
        assertEquals("Anna", stored["firstName"].asString)
        // the button now leads back
        review.binding.btnSend.performClick()
        screen.waitFor(R.id.orderHistoryDetailFragment)
    }
}
