/*
 * Hosts FiltersFragment in a bare activity, with one brand facet and a price-asc sort as its
 * arguments, and calls its handlers directly instead of tapping rows. Each change makes the
 * fragment replace its facets list with the server's answer. The test spots a new answer by
 * reference (!==) and then reads the chosen values and the price facet's values[0] query from it.
 */
package telrirel.com.beautycard.main.productlist

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.gartetra.asw.consumer2.network.extension.getNestedQueryValue
import com.gartetra.asw.consumer2.network.model.SortType
import com.gartetra.asw.consumer2.network.model.product.Facet
import com.gartetra.widget.holder.ExpandableViewHolder
import com.google.gson.Gson
import java.net.URLDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import telrirel.com.beautycard.R
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.main.productlist.holder.FacetViewHolder
import telrirel.com.beautycard.main.productlist.holder.RangeFilterViewHolder
import telrirel.com.beautycard.main.productlist.sort.FiltersFragment
import telrirel.com.beautycard.main.productlist.sort.expandFacet

/** The filter screen's query: a chosen value's query, the screen's sort, and a price range put into values[0]'s query. */
@RunWith(AppStart.Runner::class)
class FilterQueryJobTest {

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
    fun aChosenValueAndPriceRangeAreQueriedWithTheSort() {
        val app = AppStart.app()
        getAuthManager() // on the main thread first, as MainActivity does
        // Gives the FrameLayout parents of the view holders built below the app's theme.
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        // The value's query is URL-encoded (%3A for ':').
        val brand = Gson().fromJson("""{"code":"brand","name":"brand","multiSelect":true,"interval":false,"values":[
            {"code":"lumo","name":"Lumo","count":3,"selected":false,"query":{"query":{"value":"%3Arelevance%3Abrand%3Alumo"}}}]}""",
            Facet::class.java)
        val fragment = FiltersFragment().apply {
            arguments = bundleOf("originalQuery" to null, "categoryCode" to null, "facets" to arrayOf(brand),
                "sortType" to SortType(code = "price-asc"))
        }
        // commitNow adds the fragment at once, so its adapter and facets exist before the lines
        // that follow.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Both helpers use single, so they throw if a code is missing or repeated. answered always
        // reads the list the fragment holds right now.
        fun header(code: String) = fragment.adapter.items.filterIsInstance<ExpandableViewHolder.Model>().single { it.id == code }
        fun answered(code: String) = fragment.facets!!.single { it.code == code }
        // Decodes the URL encoding, so the comparisons below use plain ':' separators.
        fun priceQuery() = URLDecoder.decode(answered("price").values!![0].getNestedQueryValue(), "UTF-8")

        // Choosing a value sends that value's query with the screen's sort; the answer has it chosen.
        fragment.expandFacet(header("brand"))
        val lumo = fragment.adapter.items.filterIsInstance<FacetViewHolder.Model>().single()
        // The old list is kept so the wait below can tell when the answer has replaced it.
        val asked = fragment.facets
        // The model is marked checked before the handler sees it. The holder is new and never
        // attached to the list.
        fragment.onRadioChangedHandler(FacetViewHolder.createViewHolder(FrameLayout(themed)), lumo.apply { checked = true }, true)
        assertTrue(AppStart.idleUntil { fragment.facets !== asked })
        assertEquals(listOf("lumo"), answered("brand").values!!.filter { it.selected == true }.map { it.code })
        // The query carries the sort price-asc, then brand:lumo, then the price placeholder.
        assertEquals(":price-asc:brand:lumo:price:priceFacetValue", priceQuery())

        // The range goes into the price facet's values[0] query, keeping the chosen value and the sort.
        fragment.expandFacet(header("price"))
        val range = fragment.adapter.items.filterIsInstance<RangeFilterViewHolder.Model>().single()
        // The range row starts from the price facet's values[0] query.
        assertEquals(answered("price").values!![0].getNestedQueryValue(), range.query)
        val before = fragment.facets
        range.onValueChanged(range, RangeFilterViewHolder.createViewHolder(FrameLayout(themed)), 10, 20)
        assertTrue(AppStart.idleUntil { fragment.facets !== before })
        // The answer reports the chosen range 10 to 20 as strings.
        assertEquals(listOf("10", "20"), answered("price").let { listOf(it.minSelected, it.maxSelected) })
        // After the range change the brand choice is still selected, and the price query still
        // carries it and the sort.
        assertEquals(listOf("lumo"), answered("brand").values!!.filter { it.selected == true }.map { it.code })
        assertEquals(":price-asc:brand:lumo:price:priceFacetValue", priceQuery())
    }
}
