/*
 * Sets up server data with occ requests (a cart with one entry and a save-for-later list of four
 * products), then drives the UI from the product page to the cart's "see all" saved list. It
 * checks that "notify" on 100005-03 first puts that product on the wishlist and, pressed again
 * from the saved list, creates a back-in-stock product interest. interests() reads the interest
 * list back from the server, so the checks rest on server data, not on the screen. rows() reads an
 * adapter's item models, which the waits and indexOfFirst use to find a row.
 */
package telrirel.com.beautycard.main.product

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
import telrirel.com.beautycard.main.cart.holder.ButtonHolder
import telrirel.com.beautycard.main.cart.holder.CartProductHolder
import telrirel.com.beautycard.main.product.ProductSteps.occ
import telrirel.com.beautycard.main.product.ProductSteps.openProduct
import telrirel.com.beautycard.main.product.ProductSteps.waitFor
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import telrirel.com.beautycard.main.product.ProductSteps.rowView
import telrirel.com.beautycard.main.tab.CartFragment
import telrirel.com.beautycard.main.tab.ShowAllSaveForLaterItemsDialogFragment

/** "Notify me" on a product that no shop or store holds: on its page it goes on the wishlist, on the saved list it registers a back-in-stock interest on the stand-in. */
@RunWith(AppStart.Runner::class)
class BackInStockJobTest {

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

    /**
     * Asks only for BACK_IN_STOCK interests on 100005-03 and maps each result to its product code,
     * so no interest gives an empty list and the end state must be exactly one code.
     */
    private fun interests() = occ(user, "GET", "users/current/productinterests?productCode=100005-03&notificationType=BACK_IN_STOCK")
        .asJsonObject["results"].asJsonArray.map { it.asJsonObject["product"].asJsonObject["code"].asString }

    @Test
    fun notifyOnAnUnavailableSavedProductCreatesItsProductInterest() {
        occ(user, "POST", "users/current/carts")
        occ(user, "POST", "users/current/carts/current/entries", """{"product":{"code":"100003"},"quantity":1}""")
        // The save-for-later list's code is read first because the following entry requests use it
        // as their path.
        val saved = occ(user, "GET", "wishlist/saveForLater").asJsonObject["code"].asString
        for (code in listOf("100002", "200001", "300001", "100005-03")) occ(user, "POST", "wishlist/$saved/entries/$code")
        // Baseline with no interest, so the final wait can only pass through the UI steps.
        assertEquals(emptyList<String>(), interests())

        val (activity, nav) = ProductSteps.startLoggedIn(user)
        // On its product page the shade sold out everywhere offers "notify me", which puts it on the wishlist
        val pdp = activity.openProduct(nav, "100005-03")
        // The button's text must already be the notify label; otherwise the click below would add
        // to the basket instead.
        assertEquals(activity.getString(R.string.PLPNotify), pdp.binding.txtAddToBasket.text.toString())
        pdp.binding.btnAddToBasket.performClick()
        // A substring match on each entry's serialized JSON, so any field containing the code
        // satisfies it.
        assertTrue(AppStart.idleUntil { occ(user, "GET", "wishlist").asJsonObject["entries"].asJsonArray.any { it.toString().contains("100005-03") } })
        nav.popBackStack()
        // The condition is never true, so this call only lets the app run until its limit of 5 is
        // used up, giving the back navigation time before the tab switch; its result is ignored.
        AppStart.idleUntil(5) { false }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_cart
        val list = activity.waitFor<CartFragment>().binding.recyclerViewCart
        // The "see all" row must be present before indexOfFirst, which would give -1 otherwise.
        assertTrue(AppStart.idleUntil { list.rows().any { it is ButtonHolder.Model } })
        list.rowView(list.rows().indexOfFirst { it is ButtonHolder.Model }).findViewById<View>(R.id.btnSeeAll).performClick()
        val all = activity.waitFor<ShowAllSaveForLaterItemsDialogFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Matches a saved row by its entry's product code; an entry with a null product never
        // matches.
        val honey: (Any) -> Boolean = { it is CartProductHolder.Model && it.entry.product?.code == "100005-03" }
        assertTrue(AppStart.idleUntil { all.rows().any(honey) })
        all.rowView(all.rows().indexOfFirst(honey)).findViewById<View>(R.id.btnMoveToBasket).performClick()

        // The interest is read back from the server until it holds exactly that one code.
        assertTrue(AppStart.idleUntil { interests() == listOf("100005-03") })
    }

    /**
     * The cast throws ClassCastException if the list's adapter is not a MultiTypeAdapter.
     */
    private fun RecyclerView.rows(): List<Any> = (adapter as MultiTypeAdapter).items
}
