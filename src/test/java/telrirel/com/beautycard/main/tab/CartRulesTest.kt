/*
 * Checks, with no server, the rules that turn a Gson-parsed Cart into cart-screen data: the row
 * list that CartFragment builds from entries, the summary model from CartSummaryHolder, and the
 * restriction extensions on Cart. Each test builds its Cart from a JSON literal through cart() and
 * entry(), so every expected number can be read straight off the input. Robolectric runs with a
 * plain Application, so classes such as the fragment are built without the app's own Application
 * class.
 */
package telrirel.com.beautycard.main.tab

import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telrirel.com.beautycard.app.modelext.getDeliverableEntries
import telrirel.com.beautycard.app.modelext.getRestrictedGroupEntries
import telrirel.com.beautycard.app.modelext.hasAgeRestrictedEntry
import telrirel.com.beautycard.main.cart.holder.CartSummaryHolder

/** The cart screen's rows, summary and restrictions, as CartFragment builds them from the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartRulesTest {

    /**
     * Gson sets only the fields that the JSON names, so each test leaves out the amounts, shops or
     * stock data that it does not need.
     */
    private fun cart(json: String): Cart = Gson().fromJson(json, Cart::class.java)

    /**
     * Builds one entry with quantity 1 that is not a free sample; [product] is the product
     * object's inner fields, and [extra] goes in after the product's closing brace, so when it is
     * not empty it must start with a comma, as the shopId and stockData pieces do.
     */
    private fun entry(n: Int, product: String, extra: String = "") =
        """{"entryNumber":$n,"freeSample":false,"quantity":1,"product":{$product}$extra}"""

    @Test
    fun entriesSplitIntoOwnAndMarketplaceShopsWithoutFreeSamples() {
        // Entry 4 is written by hand because it is a free sample with no quantity; the test
        // expects it in neither list.
        val entries: List<OrderEntry> = cart("""{"entries":[
            ${entry(0, """"marketplaceProduct":false""")},
            ${entry(1, """"marketplaceProduct":true""", ""","shopId":"A","shopName":"Shop A"""")},
            ${entry(2, """"marketplaceProduct":true""", ""","shopId":"B","shopName":"Shop B"""")},
            ${entry(3, """"marketplaceProduct":true""", ""","shopId":"A","shopName":"Shop A"""")},
            {"entryNumber":4,"freeSample":true,"product":{"marketplaceProduct":false}}]}""").entries!!
        // mapEntriesForCart is a member of CartFragment, so a bare instance that is never attached
        // to an activity serves as receiver.
        with(CartFragment()) {
            // With the default argument only non-marketplace entries come back, and entry 4 is
            // dropped as a free sample, which leaves entry 0 alone.
            assertEquals(listOf(0), entries.mapEntriesForCart().map { it.entry.entryNumber })
            val shops = entries.mapEntriesForCart(marketplace = true)
            // Grouped by shop in first-seen order; the shop name heads each group, the footer ends the list.
            assertEquals(listOf(1, 3, 2), shops.map { it.entry.entryNumber })
            // Only the first row of a shop carries its name, so entry 3, which follows entry 1
            // under Shop A, has null.
            assertEquals(listOf("Shop A", null, "Shop B"), shops.map { it.shopName })
            // The index counts within each shop: 0 and 1 for Shop A's two entries, then 0 again
            // for Shop B.
            assertEquals(listOf(0, 1, 0), shops.map { it.index })
            // Only the last row, entry 2, has the footer flag set.
            assertEquals(listOf(false, false, true), shops.map { it.shopFooterMarketplace })
        }
    }

    @Test
    fun summaryTakesTheCartsAmountsAndGiftCardAndDeliveryFlags() {
        // The cart has one own entry that is an e-gift card and one marketplace entry; the asserts
        // below show how createModel reads each field.
        val summary = CartSummaryHolder.createModel(cart("""{
            "amountToPay":{"value":12.5,"formattedValue":"£12.50"},"giftCardsTotal":{"formattedValue":"£5.00"},
            "payWithPoints":{"points":250},"deliveryMode":{"type":"email"},
            "entries":[${entry(0, """"marketplaceProduct":false,"egiftCard":true""")},
                       ${entry(1, """"marketplaceProduct":true""")}]}"""))
        assertEquals("£12.50", summary.totalPrice?.formattedValue)
        assertEquals("£5.00", summary.paidWithGiftCards)
        assertEquals(250, summary.usedPoints)
        // The JSON gives no value for this field, and the model holds 0 even though 250 points are
        // used.
        assertEquals(0, summary.pointsToReem)
        // This holds true even with the marketplace entry present, so only the own entry, the
        // e-gift card, decides it here.
        assertTrue(summary.isGiftCardOnly)
        assertTrue(summary.hasGiftCardProducts)
        // A delivery mode of type "email" counts as digital.
        assertEquals(true, summary.isDeliveryModeDigital)
        // False because entry 0 is not a marketplace product.
        assertEquals(false, summary.onlyMarketplace)
    }

    @Test
    fun restrictionsFindOverLimitGroupsAgeLimitsAndUndeliverableEntries() {
        // Group G allows 2 units, and entries 0 and 1 hold 1 + 2 = 3, which is over the limit.
        val group = """"restrictedProductGroup":{"code":"G","maxOrderQuantity":2}"""
        // Entry 1 is written by hand to give it a quantity of 2.
        val restricted = cart("""{"deliveryMode":{"type":"home"},"entries":[
            ${entry(0, group)}, {"entryNumber":1,"quantity":2,"product":{$group}},
            ${entry(2, """"ageRestricted":true,"restrictedProductGroup":{"code":"H","maxOrderQuantity":5}""")},
            ${entry(3, "", ""","stockData":{"stockLevelStatus":"outOfStock"}""")}]}""")
        // Each pair is a group with its entries; group H, at 1 of 5 units, is not listed because
        // it is within its limit.
        val groups = restricted.getRestrictedGroupEntries()!!
        assertEquals(listOf("G"), groups.map { it.first.code })
        assertEquals(listOf(0, 1), groups.single().second.map { it.entryNumber })
        assertTrue(restricted.hasAgeRestrictedEntry)
        // A restricted group alone does not make an entry age-restricted.
        assertFalse(cart("""{"entries":[${entry(0, group)}]}""").hasAgeRestrictedEntry)
        // Under home delivery the list holds entry 3 alone, the entry whose stock status is
        // outOfStock.
        assertEquals(listOf(3), restricted.getDeliverableEntries().map { it.entryNumber })
    }
}
