/*
 * Checks suggestions and recent terms in the home screen's SearchView. Typing a query fills the
 * field's drop-down adapter with a category row and product rows, which the test reads back as
 * strings. A click on one row opens that product's list, and another suggestion's product must not
 * appear in it. After going back to Home, an empty query must list the chosen product, showing the
 * pick was kept as a recent term.
 */
package telrirel.com.beautycard.main.autosuggestion

import androidx.appcompat.widget.SearchView
import org.junit.After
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
import telrirel.com.beautycard.main.mycard.CardSteps

/** A typed term brings the stand-in's suggestions; a chosen one opens its product list and is kept as a recent term. */
@RunWith(AppStart.Runner::class)
@Config(qualifiers = "w360dp-h1200dp")
class SearchJobTest {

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
    fun suggestionOpensItsProductListAndBecomesARecentTerm() {
        val (activity, _) = BrowseSteps.start()
        BrowseSteps.clickId(activity, R.id.menu_home)
        val search = BrowseSteps.find(SearchView::class.java)
        search.isIconified = false
        search.setQuery("lip", false)
        val field = search.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        // A null adapter counts as zero rows, so this can be polled before the drop-down has been
        // filled.
        val shown = { (0 until (field.adapter?.count ?: 0)).map { field.adapter.getItem(it).toString() } }
        assertTrue(AppStart.idleUntil(50) { "Precision Lip Liner" in shown() })
        assertEquals(listOf("Lips", "Velvet Matte Lipstick", "Precision Lip Liner"), shown())

        // A tap on the drop-down's third row.
        field.onItemClickListener.onItemClick(null, null, 2, 2)
        BrowseSteps.waitFor("£6.00")
        assertTrue(BrowseSteps.shows("Precision Lip Liner"))
        assertTrue("Velvet Matte Lipstick" !in BrowseSteps.texts())

        // Back to Home, where an empty query offers the recent term.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.idleUntil(20) { CardSteps.tabs(activity).currentDestination?.id == R.id.homeFragment })
        assertFalse(activity.isFinishing)
        // The home screen's views may be rebuilt after the back press, so the SearchView is found
        // again once find stops throwing, and the old reference is not reused.
        AppStart.idleUntil(50) { runCatching { BrowseSteps.find(SearchView::class.java) }.isSuccess }
        val again = BrowseSteps.find(SearchView::class.java)
        again.isIconified = false
        again.setQuery("", false)
        val field2 = again.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        // Rows are compared with ==, so the recent term must come back as a String equal to the
        // product name.
        assertTrue(AppStart.idleUntil(50) { (0 until (field2.adapter?.count ?: 0)).any { field2.adapter.getItem(it) == "Precision Lip Liner" } })
    }
}
