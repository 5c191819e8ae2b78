package telrirel.com.beautycard.main.product.powerreviews

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.product.ProductSteps
import telrirel.com.beautycard.main.product.ProductSteps.composeClick
import telrirel.com.beautycard.main.product.ProductSteps.composeTexts
import telrirel.com.beautycard.main.product.ProductSteps.hasText
import telrirel.com.beautycard.main.product.ProductSteps.nodes
import telrirel.com.beautycard.main.product.ProductSteps.openProduct
import telrirel.com.beautycard.main.product.ProductSteps.waitFor

/** J24: the PDP's review block opens the review list of the stand-in's review service, and a "helpful" vote is recorded there. */
@RunWith(AppStart.Runner::class)
class PowerReviewsJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** The helpful votes of the product's reviews, as the review service counts them. */
    private fun helpfulVotes() = ProductSteps.root("GET", "m/1/l/en_GB/product/100001/reviews?paging.size=10").asJsonObject["results"]
        .asJsonArray[0].asJsonObject["reviews"].asJsonArray.sumOf { it.asJsonObject["metrics"].asJsonObject["helpful_votes"].asInt }

    @Test
    fun reviewListOpensFromThePdpAndAHelpfulVoteReachesTheReviewService() {
        val votes = helpfulVotes()
        val (activity, nav) = ProductSteps.startLoggedIn("anna@example.com")
        activity.openProduct(nav, "100001")
        val readAll = activity.getString(R.string.power_reviews_read_all_reviews)
        assertTrue(AppStart.idleUntil { composeTexts().any { it.contains(readAll) } })
        composeClick(hasText(readAll))

        activity.waitFor<PowerReviewsFragment>()
        // The newest review first, with its helpful / not helpful counts
        assertTrue(AppStart.idleUntil { composeTexts().containsAll(listOf("OK", "Needs reapplying after meals.")) })

        // The thumb-up button that follows the first "is this helpful?" question
        val question = activity.getString(R.string.power_reviews_is_this_helpful)
        val all = nodes()
        val at = all.indexOfFirst { hasText(question)(it) }
        all.drop(at).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppStart.idleUntil { helpfulVotes() == votes + 1 })
    }
}
