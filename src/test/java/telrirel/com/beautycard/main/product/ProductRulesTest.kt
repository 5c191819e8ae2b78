/*
 * Plain unit tests of product rules with no app or server: each product is parsed by Gson from
 * inline JSON into the Product model, and its stock-status, selected-variant, size-filter and
 * out-of-stock extensions, the colour comparator and the variant adapter are checked against
 * expected values. Each case rests only on the fields its JSON sets; fields left out are left
 * unset by Gson.
 */
package telrirel.com.beautycard.main.product

import com.gartetra.asw.consumer2.network.extension.product.findSelectedVariantMatrix
import com.gartetra.asw.consumer2.network.extension.product.isOutOfStock
import com.gartetra.asw.consumer2.network.model.product.Product
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import telrirel.com.beautycard.app.modelext.StockStatus
import telrirel.com.beautycard.app.modelext.resolveStockStatus
import telrirel.com.beautycard.app.modelext.resolveStockStatusBundleFirst
import telrirel.com.beautycard.main.product.variant.VariantAdapter
import telrirel.com.beautycard.main.product.variant.filterSizeVariants

/** The variant selection and stock-status rules of a product, built from the API's JSON. */
class ProductRulesTest {

    private fun product(json: String): Product = Gson().fromJson(json, Product::class.java)

    @Test
    fun stockStatusFollowsStockPurchasableBundleAndRealTimeStock() {
        // These are field fragments without braces, spliced into object literals such as
        // {$outOfStock}; the four quotes open a raw string whose text starts with a quote.
        val outOfStock = """"stock":{"stockLevelStatus":"outOfStock"}"""
        val zeroLevel = """"stock":{"stockLevel":0,"stockLevelStatus":"inStock"}"""
        // Traced: purchasable with level 3 gives ADD_TO_CART; an outOfStock status gives NOTIFY;
        // level 0 gives NOTIFY even with an inStock status; purchasable false alone gives NOTIFY,
        // and only with isProductBundle does it become OUT_OF_STOCK.
        assertEquals(StockStatus.ADD_TO_CART, product("""{"purchasable":true,"stock":{"stockLevel":3}}""").resolveStockStatus())
        assertEquals(StockStatus.NOTIFY, product("""{$outOfStock}""").resolveStockStatus())
        assertEquals(StockStatus.NOTIFY, product("""{$zeroLevel}""").resolveStockStatus())
        assertEquals(StockStatus.NOTIFY, product("""{"purchasable":false}""").resolveStockStatus())
        assertEquals(StockStatus.OUT_OF_STOCK, product("""{"purchasable":false,"isProductBundle":true}""").resolveStockStatus())
        // An out-of-stock bundle with real-time stock: the product page offers store stock, the list
        // checks the bundle first.
        val bundle = product("""{$outOfStock,"isProductBundle":true,"realTimeStockEnabled":true}""")
        // The same product resolves differently by function: STORE_STOCK here, OUT_OF_STOCK from
        // the bundle-first variant.
        assertEquals(StockStatus.STORE_STOCK, bundle.resolveStockStatus())
        assertEquals(StockStatus.OUT_OF_STOCK, bundle.resolveStockStatusBundleFirst())
        // OUT_OF_STOCK is a disabled status.
        assertFalse(StockStatus.OUT_OF_STOCK.enabled)
    }

    @Test
    fun selectedVariantIsTheChosenOptionElseTheFirstAndSizesAreFiltered() {
        // Rows: A is a Colour with no stock field, B a Size with level 0, C a Size with level 2.
        val matrix = """"variantMatrix":[
            {"parentVariantCategory":{"name":"Colour"},"variantOption":{"code":"A"}},
            {"parentVariantCategory":{"name":"Size"},"variantOption":{"code":"B","stock":{"stockLevel":0}}},
            {"parentVariantCategory":{"name":"Size"},"variantOption":{"code":"C","stock":{"stockLevel":2}}}]"""
        // The selected code C wins although it is not among the options; without a selection, the
        // first option B wins, not the first matrix row A.
        val chosen = product("""{"baseOptions":[{"options":[{"code":"A"},{"code":"B"}],"selected":{"code":"C"}}],$matrix}""")
        assertEquals("C", chosen.findSelectedVariantMatrix()?.variantOption?.code)
        val firstOption = product("""{"baseOptions":[{"options":[{"code":"B"},{"code":"A"}]}],$matrix}""")
        assertEquals("B", firstOption.findSelectedVariantMatrix()?.variantOption?.code)
        // Only the Size rows remain, in matrix order; a product with no matrix gives an empty
        // list.
        assertEquals(listOf("B", "C"), chosen.filterSizeVariants().map { it.variantOption?.code })
        // Missing stock or a zero level makes a variant unavailable.
        assertEquals(listOf(true, true, false), chosen.variantMatrix!!.map { it.variantOption!!.isOutOfStock })
        assertTrue(product("{}").filterSizeVariants().isEmpty())
    }

    @Test
    fun colourListPutsTheShownVariantFirstAndKeepsTheOthersInOrder() {
        val colours = """"variantMatrix":[{"variantOption":{"code":"A"}},{"variantOption":{"code":"B"}},{"variantOption":{"code":"C"}}]"""
        // Sorts the three-colour matrix with a comparator bound to a product whose own code is
        // given, then returns the codes in sorted order.
        fun order(code: String) = product("""{"code":"$code",$colours}""").let { p ->
            p.variantMatrix!!.sortedWith(VariantAdapter.VariantComparator(p)).map { it.variantOption?.code }
        }
        // The shown code moves to the front and the other two keep their relative A, B, C order.
        assertEquals(listOf("B", "A", "C"), order("B"))
        assertEquals(listOf("C", "A", "B"), order("C"))
        // A base product that is none of its variants keeps the API's order.
        assertEquals(listOf("A", "B", "C"), order("BASE"))
    }

    @Test
    fun colourRowsOfTheLastProductGoWhenTheNextHasOneColour() {
        // Builds a product whose matrix has one Color row per given code.
        fun colours(vararg codes: String) = product(codes.joinToString(",", """{"variantMatrix":[""", "]}") {
            """{"parentVariantCategory":{"name":"Color"},"variantOption":{"code":"$it"}}"""
        })
        val adapter = VariantAdapter()
        adapter.updateVariants(colours("A", "B"))
        // Two colours give one adapter item; updating the same adapter with a single-colour
        // product gives none, so the first product's row does not remain.
        assertEquals(1, adapter.itemCount)
        adapter.updateVariants(colours("C"))
        assertEquals(0, adapter.itemCount)
    }
}
