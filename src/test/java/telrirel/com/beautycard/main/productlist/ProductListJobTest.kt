package telrirel.com.beautycard.main.productlist

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.wishlist.Wishlist
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ViewProductListHolderBinding
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder
import telrirel.com.beautycard.manager.ext.getWishListManager

/**
 * A searched term's product list, sorted on the sort screen and narrowed by a facet on the filter screen; its rows
 * bound in turn to products and gift cards show only their current item, and leaving the list lets go of its rows.
 */
@RunWith(AppStart.Runner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ProductListJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun prices() = BrowseSteps.texts().filter { it.startsWith("£") }

    /** The product list rows shown. */
    private fun rows(): List<ProductListHolder> {
        val rows = mutableListOf<ProductListHolder>()
        BrowseSteps.windows().forEach { w -> BrowseSteps.walk(w) { v -> ((v.parent as? RecyclerView)?.getChildViewHolder(v) as? ProductListHolder)?.let { rows += it } } }
        return rows
    }

    /** The list of a brand's products, opened from the shop tab. */
    private fun brandList(): FragmentActivity {
        val (activity, _) = BrowseSteps.start()
        BrowseSteps.clickId(activity, R.id.menu_shop)
        BrowseSteps.click("Brands")
        BrowseSteps.waitFor("Orchid & Co")
        BrowseSteps.click("Orchid & Co")
        BrowseSteps.waitFor("Volume Mascara")
        return activity
    }

    private val product = ProductListHolder.Model.fromProduct(Gson().fromJson("""{"code":"1","price":{"formattedValue":"£6.00","formattedOldValue":"£9.00"}}""", Product::class.java))

    @Test
    fun sortAndFacetChangeTheListedProducts() {
        val (activity, _) = BrowseSteps.start()
        BrowseSteps.clickId(activity, R.id.menu_home)
        val search = BrowseSteps.find(SearchView::class.java)
        search.isIconified = false
        search.setQuery("cream", true)
        BrowseSteps.waitFor("Precision Lip Liner")

        BrowseSteps.clickId(activity, R.id.btnSort)
        BrowseSteps.waitFor("Price (high to low)")
        BrowseSteps.click("Price (high to low)")
        BrowseSteps.clickId(activity, R.id.btnApply)
        check(AppStart.idleUntil(100) { prices() == listOf("£18.50", "£6.00") }) { "${BrowseSteps.texts()}" }
        // Back on the list after Sort, with the bottom bar.
        assertTrue(AppStart.idleUntil(20) { activity.findViewById<View>(R.id.bottomNavigationView).isShown })

        BrowseSteps.clickId(activity, R.id.btnFilter)
        BrowseSteps.waitFor("Brand")
        BrowseSteps.click("Brand")
        BrowseSteps.waitFor("Verdant")
        BrowseSteps.click("Verdant")
        AppStart.idleUntil(30) { false }
        BrowseSteps.clickId(activity, R.id.btnApply)
        check(AppStart.idleUntil(100) { prices() == listOf("£18.50") }) { "${BrowseSteps.texts()}" }
        assertEquals(false, BrowseSteps.shows("Precision Lip Liner"))
        assertTrue(AppStart.idleUntil(20) { activity.findViewById<View>(R.id.bottomNavigationView).isShown })

        // A row bound to a gift card and then to a product shows the price and not the gift card's text.
        var row: ProductListHolder? = null
        BrowseSteps.windows().forEach { w -> BrowseSteps.walk(w) { v -> row = row ?: (v.parent as? RecyclerView)?.getChildViewHolder(v) as? ProductListHolder } }
        val product = ProductListHolder.Model.fromProduct(Gson().fromJson("""{"code":"1","price":{"formattedValue":"£6.00"}}""", Product::class.java))
        row!!.onBindItem(product.copy(isGiftcard = true))
        row!!.onBindItem(product)
        assertEquals(View.VISIBLE to View.GONE, row!!.binding.txtPrice.visibility to row!!.binding.txtDescription.visibility)
        // Its button sits where the layout puts it, not where the gift card moved it.
        val top = { b: ViewProductListHolderBinding -> (b.btnAddToBasket.layoutParams as ConstraintLayout.LayoutParams).let { it.topToBottom to it.topMargin } }
        assertEquals(top(ViewProductListHolderBinding.inflate(activity.layoutInflater, null, false)), top(row!!.binding))
    }

    @Test
    fun aRecycledRowShowsOnlyItsItemAndLeavingTheListLetsGoOfItsRows() {
        val activity = brandList()
        val rows = rows()
        check(ProductListHolder.activeHolders.containsAll(rows))
        val row = rows.first()
        val b = row.binding
        // A row that showed a product's roundel, stock label and RRP, then a gift card, shows none of them.
        row.onBindItem(product.copy(rrpEnabled = true, promoRoundelUrl = "images/roundel.png",
            showStockAvailabilityLabel = true, stockAvailabilityMessage = R.string.PLPStockAvailabilityLabelInStore))
        row.onBindItem(product.copy(isGiftcard = true))
        val giftCardShows = listOf(b.iconPromoRoundel, b.txtStoreStockAvailability, b.txtWasWasPrice).map { it.visibility }
        // Nor the gift wrap of a product before.
        row.onBindItem(product.copy(isGiftWrap = true))
        row.onBindItem(product.copy(isGiftcard = true))
        val giftCardShowsGiftWrap = b.containerGiftwrap.visibility
        // The wishlist updates the row for the gift card it shows, not for the products it showed before.
        check(row.lifecycleOwner != null)
        getWishListManager().wishlistLiveData.value = Wishlist()
        val giftCardShowsWishlist = b.btnWishList.visibility
        // Leaving the list lets go of its rows.
        activity.onBackPressedDispatcher.onBackPressed()
        check(AppStart.idleUntil(50) { !BrowseSteps.shows("Volume Mascara") }) { "${BrowseSteps.texts()}" }
        AppStart.idleUntil(10) { false }
        assertEquals(
            listOf(listOf(View.GONE, View.GONE, View.GONE), View.GONE, View.GONE, emptyList<ProductListHolder>()),
            listOf(giftCardShows, giftCardShowsGiftWrap, giftCardShowsWishlist, ProductListHolder.activeHolders.filter { it in rows })
        )
    }
}
