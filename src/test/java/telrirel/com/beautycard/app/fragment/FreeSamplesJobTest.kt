/*
 * Checks that the cart's free-sample slot opens the sample sheet and that the sample picked there
 * is saved as a free-sample cart entry. The cart is seeded on the stub server and the sample list
 * is read from it directly. The app is then started for a returning user on the cart tab. The test
 * ticks the sample's checkbox in the Compose sheet and saves. It expects both the slot and the
 * server's cart entries to show the sample, flagged as free.
 */
package telrirel.com.beautycard.app.fragment

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.cart.holder.CartFreeSamplesHolder
import telrirel.com.beautycard.main.tab.CartSteps
import telrirel.com.beautycard.main.tab.CartSteps.cart
import telrirel.com.beautycard.main.tab.CartSteps.click
import telrirel.com.beautycard.main.tab.CartSteps.composeNodes
import telrirel.com.beautycard.main.tab.CartSteps.description
import telrirel.com.beautycard.main.tab.CartSteps.occ
import telrirel.com.beautycard.main.tab.CartSteps.openCartTab
import telrirel.com.beautycard.main.tab.CartSteps.rows
import telrirel.com.beautycard.main.tab.CartSteps.text
import telrirel.com.beautycard.main.tab.CartSteps.viewOf
import telrirel.com.beautycard.main.tab.CartSteps.waitFor

/** The cart's free-sample slot opens the samples of the cart category; the one picked is added to the cart as a free sample. */
@RunWith(AppStart.Runner::class)
class FreeSamplesJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    private val user = "anna@example.com"

    @Test
    fun sampleChosenFromTheCartCategoryIsAddedAsAFreeSample() {
        // One unit of 100001 puts a product in the cart, so the cart shows its free-sample row.
        CartSteps.seedCart(user, "100001" to 1)
        // Read from the server as raw JSON text; it is used below to tell sample names apart from
        // other texts on the sheet.
        val samples = occ(user, "GET", "categories/samples/products").toString() // the list the sheet shows
        CartSteps.returningUser(user)
        val (activity, _) = AppStart.start()
        val cart = activity.openCartTab()
        val rows = cart.binding.recyclerViewCart
        // The free-sample row appears only once the cart has loaded, so the test waits for it
        // before reading its model.
        assertTrue(AppStart.idleUntil { rows.rows().any { it is CartFreeSamplesHolder.Model } })
        assertEquals(2, rows.rows().filterIsInstance<CartFreeSamplesHolder.Model>().single().allowedFreeSamplesQuantity)

        val slot = rows.viewOf { it is CartFreeSamplesHolder.Model }
        // The result is not checked here; if the icon never appears, the first call on the next
        // line throws.
        AppStart.idleUntil(20) { slot.composeNodes().any { it.description == "Add icon" } }
        slot.composeNodes().first { it.description == "Add icon" }.click()
        val sheet = activity.waitFor<ProductSamplesDialogFragment>().requireView()
        val name = "Free Sample: Eau de Parfum 1ml"
        assertTrue(samples.contains(name))
        assertTrue(AppStart.idleUntil { sheet.composeNodes().any { it.text == name } })
        // the sheet's title says how many samples the cart allows
        val title = activity.getString(R.string.CartProductSamplesDialogTitle, 2).uppercase()
        assertTrue(sheet.composeNodes().any { it.text == title })

        // The tick beside the sample (the rows list name and tick in the same order), then Save
        val names = sheet.composeNodes().mapNotNull { it.text }.filter { samples.contains("\"$it\"") }
        sheet.composeNodes().filter { it.description == "Checkbox unselected" }[names.indexOf(name)].click()
        // Idles the looper so the tick is applied before Save is looked up and tapped.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.composeNodes().first { it.text == activity.getString(R.string.CartProductSamplesSaveButton) }.click()

        // Waits until the slot lists exactly the one chosen sample by name.
        assertTrue(AppStart.idleUntil { rows.rows().filterIsInstance<CartFreeSamplesHolder.Model>().singleOrNull()?.freeSamples?.map { it.name } == listOf(name) })
        val entries = cart(user)["entries"].asJsonArray.map { it.asJsonObject }
        // The seeded product stays a normal entry, and the sample is added after it as product
        // 700002 with freeSample set.
        assertEquals(listOf("100001" to false, "700002" to true), entries.map { it["product"].asJsonObject["code"].asString to it["freeSample"].asBoolean })
    }
}
