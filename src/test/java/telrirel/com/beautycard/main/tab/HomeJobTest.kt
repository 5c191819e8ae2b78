package telrirel.com.beautycard.main.tab

import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.utils.CarouselScrollListener
import com.gartetra.utils.RecyclerViewCarousel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.BrowseSteps

/** The home tab shows the components of the home-page content from the stand-in; a carousel lets go of its adapter and keeps one scroll listener across data changes. */
@RunWith(AppStart.Runner::class)
@Config(qualifiers = "w360dp-h2400dp")
class HomeJobTest {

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
    fun homeShowsTheContentComponents() {
        val (activity, _) = BrowseSteps.start()
        BrowseSteps.clickId(activity, R.id.menu_home)
        BrowseSteps.waitFor("BESTSELLERS")
        // The components of the stand-in's home page, in their order: loyalty, categories, products, product of the day.
        val shown = BrowseSteps.texts()
        val order = listOf("2500 POINTS", "SHOP BY CATEGORY", "MAKE-UP", "HEALTH & PHARMACY", "BESTSELLERS", "Velvet Matte Lipstick", "£12.00", "Silk Foundation")
        assertEquals(order, order.filter { it in shown })
        assertEquals(order.map { shown.indexOf(it) }.sorted(), order.map { shown.indexOf(it) })
        // The carousel's first banner image is loaded, and the card of the order placed 3 days ago shows
        val loaded = { coil.Coil.imageLoader(activity).memoryCache?.keys.orEmpty().map { it.key } }
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 2400, android.graphics.Bitmap.Config.ARGB_8888))
        assertTrue(loaded().toString(), AppStart.idleUntil(100) { activity.window.decorView.draw(frame); loaded().any { it.endsWith("images/banners/spring.png") } })
        BrowseSteps.waitFor("LAST ORDER 300101")
        // A category tile opens that category's products
        BrowseSteps.click("HEALTH & PHARMACY")
        BrowseSteps.waitFor("Nicotine Gum 4mg")
        assertTrue(BrowseSteps.shows("Hay Fever Relief Tablets"))
    }

    @Test
    fun aCarouselLetsGoOfItsAdapter() {
        val (activity, _) = BrowseSteps.start()
        val carousel = RecyclerViewCarousel(activity, null)
        carousel.adapter = ConcatAdapter()
        // As a screen does when its view goes
        carousel.adapter = null
        assertNull(carousel.adapter)
    }

    @Test
    fun aCarouselScalesOnScrollOnceAcrossDataChanges() {
        val (activity, _) = BrowseSteps.start()
        val carousel = RecyclerViewCarousel(activity, null)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(carousel)
        val adapter = ConcatAdapter()
        carousel.adapter = adapter
        repeat(3) {
            adapter.notifyDataSetChanged()
            AppStart.idleUntil(2) { false }
        }
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(carousel) as List<*>
        assertEquals(1, listeners.filterIsInstance<CarouselScrollListener>().size)
    }
}
