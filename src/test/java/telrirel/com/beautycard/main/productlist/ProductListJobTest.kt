package telrirel.com.beautycard.main.productlist

import android.view.View
import androidx.appcompat.widget.SearchView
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
    }
}
