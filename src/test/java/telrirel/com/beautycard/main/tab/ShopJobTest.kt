/*
 * Walks the shop tab of the app that BrowseSteps starts against the test server, from categories
 * down to a product list and from brands to one brand's products. Each step clicks a shown text
 * and waits for a text of the next screen. List checks read what is on screen through
 * BrowseSteps.texts() and shows(). The tall screen qualifier gives the lists room to lay out.
 */
package telrirel.com.beautycard.main.tab

import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.BrowseSteps

/** The shop tab lists the stand-in's navigation; a category opens its sub-categories, one of them its products; the brands tab lists the brands, a brand its products. */
@RunWith(AppStart.Runner::class)
@Config(qualifiers = "w360dp-h1200dp")
class ShopJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        // Koin is stopped after each test so that the next start can start it again.
        stopKoin()
    }

    @Test
    fun categoryLeadsToItsProducts() {
        val (activity, _) = BrowseSteps.start()
        BrowseSteps.clickId(activity, R.id.menu_shop)
        // The categories are checked after a round trip through Brands, so the Shop list must show
        // again when the user returns.
        BrowseSteps.click("Brands")
        BrowseSteps.waitFor("Orchid & Co")
        BrowseSteps.click("Shop")
        BrowseSteps.waitFor("SKINCARE")
        // Each name sits on its coloured banner, the row's tap target, in a colour that stands out from it
        val banner = BrowseSteps.windows().firstNotNullOf { it.findViewById<View>(R.id.cntBannerCategory) }
        val name = banner.findViewById<TextView>(R.id.txtCategory)
        assertEquals("MAKE-UP", name.text.toString())
        // The banner is taller than its text and holds the click listener, so a tap anywhere on
        // the banner opens the category.
        assertTrue(banner.height > name.height && banner.hasOnClickListeners())
        // The cast assumes the banner's background is a ColorDrawable, and the assert fails if it
        // is anything else.
        assertNotEquals((banner.background as ColorDrawable).color, name.currentTextColor)
        BrowseSteps.click("MAKE-UP")
        BrowseSteps.waitFor("Lips")
        BrowseSteps.click("Lips")
        BrowseSteps.waitFor("Velvet Matte Lipstick")
        // filter keeps screen order, so both products must show, the lipstick above the liner.
        assertEquals(listOf("Velvet Matte Lipstick", "Precision Lip Liner"),
            BrowseSteps.texts().filter { it == "Velvet Matte Lipstick" || it == "Precision Lip Liner" })
        // The mascara, which the brand test finds under Orchid & Co, must not be listed under
        // Lips.
        assertFalse(BrowseSteps.shows("Volume Mascara"))
    }

    @Test
    fun brandLeadsToItsProducts() {
        val (activity, _) = BrowseSteps.start()
        BrowseSteps.clickId(activity, R.id.menu_shop)
        BrowseSteps.click("Brands")
        BrowseSteps.waitFor("Orchid & Co")
        BrowseSteps.click("Orchid & Co")
        BrowseSteps.waitFor("Volume Mascara")
        assertTrue(BrowseSteps.shows("Nude Eyeshadow Palette"))
        assertFalse(BrowseSteps.shows("Velvet Matte Lipstick"))
    }
}
