package telrirel.com.beautycard.main.productlist

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.BrowseSteps

/** J19: a category's product list, sorted on the sort screen and narrowed by a facet on the filter screen. */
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
        BrowseSteps.clickId(activity, R.id.menu_shop)
        BrowseSteps.waitFor("SKINCARE")
        BrowseSteps.click("SKINCARE")
        BrowseSteps.waitFor("Night Repair Serum")
        println("PLP " + BrowseSteps.texts())

        BrowseSteps.clickId(activity, R.id.btnSort)
        BrowseSteps.waitFor("Price (low to high)")
        println("SORT " + BrowseSteps.texts())
        BrowseSteps.click("Price (low to high)")
        BrowseSteps.clickId(activity, R.id.btnApply)
        check(AppStart.idleUntil(100) { prices() == listOf("£7.00", "£9.99", "£18.50", "£32.00") }) { "${BrowseSteps.texts()}" }

        BrowseSteps.clickId(activity, R.id.btnFilter)
        BrowseSteps.waitFor("Brand")
        println("FILTER " + BrowseSteps.texts())
        BrowseSteps.click("Brand")
        BrowseSteps.waitFor("Verdant")
        BrowseSteps.click("Verdant")
        AppStart.idleUntil(30) { false }
        BrowseSteps.clickId(activity, R.id.btnApply)
        check(AppStart.idleUntil(100) { prices() == listOf("£9.99", "£18.50", "£32.00") }) { "${BrowseSteps.texts()}" }
        assertEquals(false, BrowseSteps.shows("Handmade Lavender Soap"))
    }
}
