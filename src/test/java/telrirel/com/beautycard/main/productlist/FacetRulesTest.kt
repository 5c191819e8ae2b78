/*
 * Plain JUnit tests with no app or server: each facet is parsed from JSON with Gson, and the facet
 * extension rules are called on it directly.
 */
package telrirel.com.beautycard.main.productlist

import com.gartetra.asw.consumer2.network.extension.getNestedQueryValue
import com.gartetra.asw.consumer2.network.model.product.Facet
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chosen-facet rules that decide the filter query and which facets count as filtered. */
class FacetRulesTest {

    private fun facet(json: String): Facet = Gson().fromJson(json, Facet::class.java)

    @Test
    fun rangeBoundsAreClampedAndAChangedRangeCountsAsFiltered() {
        val wide = facet("""{"interval":true,"minValue":"10","maxValue":"50","minSelected":"5","maxSelected":"80"}""")
        // Chosen bounds outside the offered range are clamped: 5 becomes 10 and 80 becomes 50. The
        // clamped range equals the full range, so the facet is not filtered.
        assertEquals(10, wide.getLowerBound())
        assertEquals(50, wide.getUpperBound())
        assertFalse(wide.isFiltered())
        val narrowed = facet("""{"interval":true,"minValue":"10","maxValue":"50","minSelected":"20","maxSelected":"40"}""")
        // Bounds inside the range, 20 to 40, are kept as chosen.
        assertEquals(20, narrowed.getLowerBound())
        assertEquals(40, narrowed.getUpperBound())
        // The list counts as having an interval facet only because of the narrowed one; the wide
        // one alone does not count.
        assertTrue(listOf(wide, narrowed).hasIntervalFacet())
        assertFalse(listOf(wide).hasIntervalFacet())
        // A single-point range with nothing chosen is not offered.
        assertFalse(facet("""{"interval":true,"minValue":"7","maxValue":"7","minSelected":"7","maxSelected":"7"}""").isRangeChanged())
        assertTrue(narrowed.isRangeChanged())
    }

    @Test
    fun anIntervalFacetWithNoChosenMaximumIsNotFiltered() {
        val open = facet("""{"interval":true,"minValue":"10","maxValue":"50"}""")
        // With no maxSelected, the upper bound falls back to maxValue, which is 50.
        assertEquals(50, open.getUpperBound())
        assertFalse(open.isFiltered())
    }

    @Test
    fun aValueFacetIsFilteredBySelectionAndCarriesTheValuesQuery() {
        val brand = facet("""{"code":"brand","values":[
            {"code":"a","selected":false,"query":{"query":{"value":":relevance:brand:a"}}},
            {"code":"b","selected":true,"query":{"query":{"value":":relevance:brand:b"}}}]}""")
        assertTrue(brand.isFiltered())
        // The nested query.query.value is read from every value, whether or not it is selected.
        assertEquals(listOf(":relevance:brand:a", ":relevance:brand:b"), brand.values!!.map { it.getNestedQueryValue() })
        assertFalse(facet("""{"code":"brand","values":[{"code":"a","selected":false}]}""").isFiltered())
        // A null string parses to the default, 0.
        assertEquals(0, null.parseIntOrDefault())
    }
}
