/*
 * Drives the app to a marketplace seller's page in two ways and checks it by waiting for the texts
 * it shows. The server is started once for the class; each test then starts the app, navigates,
 * and waits on texts through BrowseSteps. Stopping Koin after each test lets the next test's app
 * start set up a new Koin context.
 */
package telrirel.com.beautycard.main.product.marketplace

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.main.product.ProductSteps.openProduct
import telrirel.com.beautycard.main.product.ProductSteps.waitFor

/** A marketplace seller's page, from a marketplace product or an order, shows the stand-in's shop, its delivery and returns, and its buyers' ratings. */
@RunWith(AppStart.Runner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MarketplaceJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        // Koin refuses to start while a context already exists, so the global context is torn down
        // here.
        stopKoin()
    }

    @Test
    fun marketplaceProductShowsItsSellerAndOpensTheSellerPage() {
        val (activity, nav) = BrowseSteps.start()
        // openProduct returns only once the PDP holds product 600001 and its add-to-basket button
        // shows.
        val pdp = activity.openProduct(nav, "600001")
        BrowseSteps.waitFor("3 evaluations")
        // The seller logo arrives after the page fills, so the test polls for its drawable instead
        // of checking once.
        assertTrue("seller logo", AppStart.idleUntil { pdp.binding.containerMarketplace.imgMarketplace.drawable != null })
        // The "Sold by" line is the link from the product to its seller's page.
        BrowseSteps.click("Sold by Little Soap Co")
        BrowseSteps.waitFor("Handmade soaps from Devon.")
        BrowseSteps.waitFor("Unopened items can be returned within 30 days.")
        BrowseSteps.waitFor("Jo Baker wrote")
        BrowseSteps.click("See all ratings")
        // The test waits for the reviews screen before looking for a review that the seller page
        // does not show.
        activity.waitFor<MarketplaceReviewsFragment>()
        BrowseSteps.waitFor("Priya Shah wrote")
    }

    @Test
    fun sellerPageShowsTheShopAndItsRatings() {
        // Only the nav controller is needed, because the seller page is opened directly rather
        // than from a product.
        val (_, nav) = BrowseSteps.start()
        // As an order's marketplace consignment opens its seller.
        nav.navigate(MainFragmentDirections.actionToProductDetail(productCode = "", startingFragment = "marketplaceDetail",
            shopId = "SHOP-01", title = "Little Soap Co"))
        BrowseSteps.waitFor("Handmade soaps from Devon.")
        BrowseSteps.waitFor("Dispatched from Devon within 2 working days.")
        BrowseSteps.waitFor("Unopened items can be returned within 30 days.")
        BrowseSteps.waitFor("Lovely soap, fast delivery.")
        BrowseSteps.waitFor("Jo Baker wrote")
        BrowseSteps.waitFor("Priya Shah wrote")
    }
}
