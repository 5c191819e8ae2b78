/*
 * Runs one save-for-later scenario from start to finish. It seeds the server's cart and saved list
 * over HTTP, starts the app as a returning user, and clicks real row views in the cart tab. After
 * each action it checks both sides: the server through saved() and cartCodes(), and the screen
 * through the adapter's row models. Every wait goes through AppStart.idleUntil, because the app's
 * calls and its list updates land on later looper turns.
 */
package telrirel.com.beautycard.main.tab

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.AccountSteps
import telrirel.com.beautycard.main.login.AccountSteps.message
import telrirel.com.beautycard.main.cart.holder.ButtonHolder
import telrirel.com.beautycard.main.cart.holder.CartProductHolder
import telrirel.com.beautycard.main.cart.holder.ExpandableTextHolder
import telrirel.com.beautycard.main.tab.CartSteps.cart
import telrirel.com.beautycard.main.tab.CartSteps.occ
import telrirel.com.beautycard.main.tab.CartSteps.openCartTab
import telrirel.com.beautycard.main.tab.CartSteps.rows
import telrirel.com.beautycard.main.tab.CartSteps.viewOf
import telrirel.com.beautycard.main.tab.CartSteps.waitFor

/** A cart entry saved for later, the whole saved list opened from the cart, and the entry moved back to the basket. */
@RunWith(AppStart.Runner::class)
class SaveForLaterJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        // Koin is stopped so that each test's app start can start it again.
        stopKoin()
    }

    /**
     * All seeding and reads go through this one user, so the server's state and the app's state
     * describe the same cart.
     */
    private val user = "anna@example.com"

    /**
     * Codes of the products in the save-for-later list, in the server's order; this fails if the
     * answer has no entries array.
     */
    private fun saved() = occ(user, "GET", "wishlist/saveForLater")["entries"].asJsonArray.map { it.asJsonObject["product"].asJsonObject["code"].asString }

    /**
     * Product codes in the user's current cart as the server holds it, so the test can check the
     * server apart from the screen.
     */
    private fun cartCodes() = cart(user)["entries"].asJsonArray.map { it.asJsonObject["product"].asJsonObject["code"].asString }

    /**
     * Cart entries and saved entries are both CartProductHolder.Model rows, told apart by
     * isSaveForLaterItem; rows of other types are dropped.
     */
    private fun RecyclerView.products(saved: Boolean) =
        rows().filterIsInstance<CartProductHolder.Model>().filter { it.isSaveForLaterItem == saved }.map { it.entry.product?.code }

    @Test
    fun entrySavedForLaterShowsInTheFullListAndMovesBackToTheBasket() {
        // The cart starts with one product, 100003, the mascara that is later moved back.
        CartSteps.seedCart(user, "100003" to 1)
        // The saved list's code is read first because new entries are posted under that code.
        val list = occ(user, "GET", "wishlist/saveForLater")["code"].asString
        // Three products are saved, and 100005-03 is the sold-out shade.
        for (code in listOf("100002", "200001", "100005-03")) occ(user, "POST", "wishlist/$list/entries/$code")
        // The user is set up before the app starts, so the splash leads to the main screen.
        CartSteps.returningUser(user)
        val (activity, _) = AppStart.start()
        val cart = activity.openCartTab()
        val rows = cart.binding.recyclerViewCart
        // The wait needs both sides: one cart row for 100003 and all 3 seeded saved rows.
        assertTrue(AppStart.idleUntil { rows.products(false) == listOf("100003") && rows.products(true).size == 3 })

        // The sold-out shade (Silk Foundation, Honey) can't move to the basket: the cart's refusal shows and it stays saved
        val refusal = AccountSteps.dialogAfter {
            // The click goes on the saved row of the sold-out shade; dialogAfter returns the
            // dialog that the click brings up.
            rows.viewOf { it is CartProductHolder.Model && it.entry.product?.code == "100005-03" }.findViewById<View>(R.id.btnMoveToBasket).performClick()
        }
        assertEquals("Silk Foundation - Honey is out of stock", refusal.message)
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the dialog is dismissed the server cart still holds only 100003.
        assertEquals(listOf("100003"), cartCodes())
        assertTrue("100005-03" in saved())

        // Save for later from the cart row: the entry leaves the cart for the saved list; the cart shows 3 of 4 and "see all"
        rows.viewOf { it is CartProductHolder.Model && !it.isSaveForLaterItem }.findViewById<View>(R.id.btnSaveForLater).performClick()
        // The screen is waited on first; the server is checked only after the cart list is empty
        // and a button row has appeared.
        assertTrue(AppStart.idleUntil { rows.products(false).isEmpty() && rows.rows().any { it is ButtonHolder.Model } })
        assertEquals(emptyList<String>(), cartCodes())
        // The 3 seeded entries plus the entry moved from the cart make 4.
        assertEquals(4, saved().size)
        assertTrue("100003" in saved())
        // the saved list's title and its button count the 4 entries
        val items = rows.rows()
        // items.toString() is the failure message, so a miss prints every row; both strings are
        // formatted with the count 4.
        assertTrue(items.toString(), items.any { it is ExpandableTextHolder.Model && it.text == activity.getString(R.string.CartSaveForLaterItems, 4) })
        assertTrue(items.toString(), items.any { it is ButtonHolder.Model && it.buttonText == activity.getString(R.string.CartSaveForLaterSeeAll, 4) })

        // The full list, then the mascara moved back to the basket from it
        rows.viewOf { it is ButtonHolder.Model }.findViewById<View>(R.id.btnSeeAll).performClick()
        // waitFor searches the fragment tree, child managers included, for a resumed
        // ShowAllSaveForLaterItemsDialogFragment with a view.
        val all = activity.waitFor<ShowAllSaveForLaterItemsDialogFragment>()
        val allRows = all.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppStart.idleUntil { allRows.products(true).size == 4 })
        allRows.viewOf { it is CartProductHolder.Model && it.entry.product?.code == "100003" }.findViewById<View>(R.id.btnMoveToBasket).performClick()
        // Each round of this wait polls the server over HTTP, so it allows 100 rounds.
        assertTrue(AppStart.idleUntil(100) { cartCodes() == listOf("100003") && "100003" !in saved() })

        all.requireView().findViewById<View>(R.id.doneButton).performClick()
        // After Done the cart tab is back to the state it showed at the start: 100003 in the
        // basket and 3 saved entries.
        assertTrue(AppStart.idleUntil { rows.products(false) == listOf("100003") && rows.products(true).size == 3 })
    }
}
