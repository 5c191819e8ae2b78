/*
 * Checks gift wrap set on a cart entry from its cart row. Before the app starts, the server's cart
 * is seeded with one product and the user is marked as returning, so the cart tab opens with that
 * entry. The row's edit button opens GiftWrapFragment, whose selector offers a single option.
 * Choosing that option reveals the message field. Saving returns to CartFragment, where the row's
 * check icon must be ticked. The server's cart must then show the entry's two configuration values
 * and its new total.
 */
package telrirel.com.beautycard.main.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.forms.SelectorDialog
import telrirel.com.beautycard.forms.SelectorItemHolder
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.cart.holder.CartProductHolder
import telrirel.com.beautycard.main.tab.CartFragment
import telrirel.com.beautycard.main.tab.CartSteps
import telrirel.com.beautycard.main.tab.CartSteps.cart
import telrirel.com.beautycard.main.tab.CartSteps.openCartTab
import telrirel.com.beautycard.main.tab.CartSteps.rows
import telrirel.com.beautycard.main.tab.CartSteps.viewOf
import telrirel.com.beautycard.main.tab.CartSteps.waitFor

/** Gift wrap chosen for a cart entry on the giftOptionsForm screen, with a message; the cart shows it and charges for it. */
@RunWith(AppStart.Runner::class)
class GiftWrapJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * The same account seeds the cart, starts the app and is read back from the server at the end.
     */
    private val user = "anna@example.com"

    @Test
    fun giftWrapWithMessageIsAttachedToTheEntry() {
        // Seeded before AppStart.start so the first cart load already holds product 100001 with
        // quantity 1.
        CartSteps.seedCart(user, "100001" to 1)
        CartSteps.returningUser(user)
        val (activity, _) = AppStart.start()
        val rows = activity.openCartTab().binding.recyclerViewCart
        // Matches the row model of the entry whose product code is 100001; both cart lists use it.
        val lipstick = { it: Any -> it is CartProductHolder.Model && it.entry.product?.code == "100001" }
        // viewOf needs the row already bound, so the adapter must have items and the row's
        // gift-wrap box must be shown before it is clicked.
        assertTrue(AppStart.idleUntil { rows.adapter!!.itemCount > 0 && rows.viewOf(lipstick).findViewById<View>(R.id.checkGiftWrap).isShown })

        rows.viewOf(lipstick).findViewById<View>(R.id.btnEditGiftWrap).performClick()
        val wrap = activity.waitFor<GiftWrapFragment>()
        assertTrue(AppStart.idleUntil { wrap.binding.btnContinue.isShown })
        assertEquals("Velvet Matte Lipstick", wrap.binding.txtProductName.text.toString())
        wrap.binding.selectGiftWrap.performClick()
        val options = activity.waitFor<SelectorDialog>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The sheet's list has no height under Robolectric: its one option is picked as its row's click does
        assertTrue(AppStart.idleUntil { options.rows().isNotEmpty() })
        (options.rows().single() as SelectorItemHolder.SelectorItem).let { it.onItemSelected(it) }
        // The message field appears only after a wrap option has been chosen, so it is awaited
        // before typing.
        assertTrue(AppStart.idleUntil { wrap.binding.inputLayoutMessage.isShown })
        assertEquals("Gift wrap", wrap.binding.selectGiftWrap.text.toString())
        wrap.binding.editMessage.setText("Happy birthday")
        BrowseSteps.click(activity.getString(R.string.CartGiftWrapSaveButton))

        // Fetched anew after saving, so the rows read below belong to the cart screen now shown.
        val cartScreen = activity.waitFor<CartFragment>()
        val rowsAgain = cartScreen.binding.recyclerViewCart
        assertTrue(AppStart.idleUntil { rowsAgain.viewOf(lipstick).findViewById<MaterialCheckBox>(R.id.checkIcon).isChecked })
        assertTrue("tabs back on the cart", activity.findViewById<View>(R.id.bottomNavigationView).isShown)
        // Index 0 is the seeded product, the only entry in the cart.
        val entry = cart(user)["entries"].asJsonArray[0].asJsonObject
        assertEquals(mapOf("giftOptionProductCode" to "GIFTWRAP", "giftOptionMessage" to "Happy birthday"),
            entry["configurationInfos"].asJsonArray.associate { it.asJsonObject["configurationLabel"].asString to it.asJsonObject["configurationValue"].asString })
        assertEquals("£15.50", entry["totalPrice"].asJsonObject["formattedValue"].asString)
    }
}
