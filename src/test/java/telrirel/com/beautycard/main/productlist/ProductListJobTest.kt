package telrirel.com.beautycard.main.productlist

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.asw.consumer2.network.model.product.Product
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
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.productlist.holder.ProductListHolder

/** A searched term's product list, sorted on the sort screen and narrowed by a facet on the filter screen. */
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
    }
}
