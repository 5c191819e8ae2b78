/*
 * Two UI tests of the product detail screen, run against the server AppStart starts once per
 * class, with Koin stopped after each test. The first opens product 100001, checks its texts and
 * the vertical order of its sections by window position, reads delivery rows through their view
 * holders and colour rows through their adapter models, picks a colour, and confirms through
 * cartCodes that this variant reaches the server cart. The second opens the review filters with a
 * rating of 5 already applied and checks that removing all filters unticks that row. rowClick,
 * holder and variantRows are the shared ways of reaching list rows.
 */
package telrirel.com.beautycard.main.product

import org.junit.After
import telrirel.com.beautycard.R
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.databinding.FacetsCheckBinding
import telrirel.com.beautycard.main.product.ProductSteps.cartCodes
import telrirel.com.beautycard.main.product.ProductSteps.openProduct
import telrirel.com.beautycard.main.product.ProductSteps.productNav
import telrirel.com.beautycard.main.product.ProductSteps.rowView
import telrirel.com.beautycard.main.product.ProductSteps.waitFor
import telrirel.com.beautycard.main.product.delivery.DescriptionViewHolder
import telrirel.com.beautycard.main.product.delivery.TitleViewHolder
import telrirel.com.beautycard.main.product.review.ProductReviewFragmentDirections
import telrirel.com.beautycard.main.product.review.ReviewFilter
import telrirel.com.beautycard.main.product.review.ReviewFilterData
import telrirel.com.beautycard.main.product.review.ReviewFiltersFragment
import telrirel.com.beautycard.main.product.variant.VariantHolder

/**
 * A product page shows name, price, delivery options and colours; a chosen colour is loaded and added to the stand-in's cart.
 * The product's review filters clear with every row they ticked.
 */
@RunWith(AppStart.Runner::class)
class ProductDetailJobTest {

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
    fun productPageShowsTheProductAndAddsTheChosenVariantToTheCart() {
        val (activity, nav) = ProductSteps.startLoggedIn("anna@example.com")
        val pdp = activity.openProduct(nav, "100001")
        assertEquals("Velvet Matte Lipstick", pdp.binding.txtProductName.text.toString())
        assertEquals("£12.00", pdp.binding.txtPrice.text.toString())
        // The sections stand in one column, in order: images, name, delivery options, product info (with its header)
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(top(pdp.binding.viewPagerImg) < top(pdp.binding.txtProductName))
        assertTrue(top(pdp.binding.txtProductName) < top(pdp.binding.btnDeliveryOptions))
        assertTrue(top(pdp.binding.btnDeliveryOptions) < top(pdp.binding.btnProductInfo))
        assertEquals(pdp.getString(R.string.ProductDetailHeaderInfo), pdp.binding.btnProductInfo.binding.txtLabel.text.toString())

        // The delivery options: each one's name and price, then its description
        val delivery = pdp.binding.recyclerViewDelivery
        // Rows alternate name-and-price then description, so 6 rows are three options; position 0
        // is the first title and 1 its description.
        assertTrue(AppStart.idleUntil { delivery.adapter!!.itemCount == 6 })
        val standard = delivery.holder<TitleViewHolder>(0).binding
        // Both texts are compared as one pair, so a failure shows both; the delivery price here
        // has no currency sign while the product price does.
        assertEquals("Standard delivery" to "3.99", standard.txtDeliveryTitle.text.toString() to standard.txtDeliveryPrice.text.toString())
        assertEquals("3-5 working days, free over £25", delivery.holder<DescriptionViewHolder>(1).binding.txtDeliveryMessage.text.toString())

        // The colour list: the first row opens the others, a tap on "Nude" loads that variant
        val variants = pdp.binding.recyclerViewVariants
        // The first row of the collapsed colour list expands it; once expanded the adapter holds 3
        // models and position 2 is "Nude".
        rowClick(variants, 0)
        assertTrue(AppStart.idleUntil { variants.adapter!!.itemCount == 3 })
        assertEquals("Nude", (pdp.variantRows()[2] as VariantHolder.Model).description)
        rowClick(variants, 2)
        // Success is read from the view model's loaded product, whose code becomes the variant's
        // 100001-03.
        assertTrue(AppStart.idleUntil { pdp.productDetailViewModel.product?.code == "100001-03" })

        pdp.binding.btnAddToBasket.performClick()
        // Polls the server cart until the variant code appears; other codes in the cart don't
        // matter.
        assertTrue(AppStart.idleUntil { cartCodes("anna@example.com").contains("100001-03") })
    }

    @Test
    fun removingAllReviewFiltersUnticksTheirRows() {
        val (activity, nav) = ProductSteps.startLoggedIn("anna@example.com")
        activity.openProduct(nav, "100001")
        // The arguments come from the generated directions, so the bundle has the form the review
        // screen itself passes; navigation then goes to the destination id with those arguments.
        val applied = ProductReviewFragmentDirections.actionToReviewFilters(arrayOf(ReviewFilterData(ReviewFilter.RATING, "5")))
        activity.productNav().navigate(R.id.reviewFiltersFragment, applied.arguments)
        val list = activity.waitFor<ReviewFiltersFragment>().binding.recyclerView
        // The Rating header opens its five star rows, of which "5" is ticked
        rowClick(list, 0)
        val ticked = { (1..5).filter { FacetsCheckBinding.bind(list.rowView(it)).radioSelector.isChecked } }
        assertEquals(listOf(5), ticked())
        activity.waitFor<ReviewFiltersFragment>().binding.btnRemoveAllFilters.performClick()
        // The condition is never true, so this only lets the app run until its limit of 5 is used
        // up before the rows are read again.
        AppStart.idleUntil(5) { false }
        assertEquals(emptyList<Int>(), ticked())
    }

    /**
     * Clicks a row and then lets the app run until the same fixed limit of 5, so the expanded or
     * reloaded list is in place for the next step.
     */
    private fun rowClick(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.rowView(position).performClick()
        AppStart.idleUntil(5) { false }
    }

    /**
     * rowView is called first and its result dropped, then the holder is asked for; RecyclerView
     * gives a holder only for a position that currently has a view, and the cast to T fails on
     * null or on another holder type.
     */
    private inline fun <reified T> androidx.recyclerview.widget.RecyclerView.holder(position: Int): T {
        rowView(position)
        return findViewHolderForAdapterPosition(position) as T
    }

    /**
     * Reads the colour list's item models from the paged adapter, which is how the variant's
     * description is checked without reading the row's view.
     */
    private fun ProductDetailFragment.variantRows(): List<Any> =
        (binding.recyclerViewVariants.adapter as com.gartetra.widget.recyclerhelper.paged.PagedAdapter).getItems()
}
