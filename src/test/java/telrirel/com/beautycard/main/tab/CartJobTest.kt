/*
 * Drives the cart tab against a cart seeded on the server for one user. The first test reads the
 * listed entries and the total from the recycler's row models and compares them with the server's
 * cart JSON after each change: a typed quantity, a delete in edit mode, a voucher applied and
 * removed. It then continues to checkout and expects the P-Med questionnaire. The second test sets
 * a remote config default for item removal and checks that Continue is shown. Seeding and marking
 * the returning user must come before AppStart.start, so that the first cart load sees them.
 */
package telrirel.com.beautycard.main.tab

import android.view.View
import telrirel.com.beautycard.main.BrowseSteps
import org.junit.Assert.assertFalse
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.cart.holder.CartProductHolder
import telrirel.com.beautycard.main.cart.holder.CartSummaryHolder
import telrirel.com.beautycard.main.cart.holder.VoucherCodeHolder
import telrirel.com.beautycard.main.cart.holder.VoucherHolder
import telrirel.com.beautycard.main.tab.CartSteps.cart
import telrirel.com.beautycard.main.tab.CartSteps.openCartTab
import telrirel.com.beautycard.main.tab.CartSteps.rows
import telrirel.com.beautycard.main.tab.CartSteps.viewOf

/** The cart tab shows the stand-in's cart; quantity, removal and a voucher change it; a P-Med cart checks out via the questionnaire. */
@RunWith(AppStart.Runner::class)
class CartJobTest {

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
     * Gives (product code, quantity) pairs in row order, for example ("100001" to 1); a row
     * without a product gives a null code.
     */
    private fun entries(fragment: CartFragment) =
        fragment.binding.recyclerViewCart.rows().filterIsInstance<CartProductHolder.Model>().map { it.entry.product?.code to it.entry.quantity }

    /**
     * singleOrNull gives null when there is no summary row or more than one, so a comparison fails
     * instead of throwing.
     */
    private fun total(fragment: CartFragment) =
        fragment.binding.recyclerViewCart.rows().filterIsInstance<CartSummaryHolder.Model>().singleOrNull()?.totalPrice?.formattedValue

    @Test
    fun cartTabEditsTheStandInsCartAndRoutesPmedToTheQuestionnaire() {
        CartSteps.seedCart(user, "100001" to 1, "200002" to 1, "400001" to 1)
        CartSteps.returningUser(user)
        val (activity, _) = AppStart.start()
        val cart = activity.openCartTab()
        val list = cart.binding.recyclerViewCart
        assertTrue(AppStart.idleUntil { entries(cart).size == 3 })
        assertEquals(listOf("100001" to 1, "200002" to 1, "400001" to 1), entries(cart))
        // The summary row must show exactly the server's formatted amount to pay.
        assertEquals(cart(user)["amountToPay"].asJsonObject["formattedValue"].asString, total(cart))
        // An ordinary row shows no e-gift labels, the summary no points paid ("null"), and every control a word
        assertFalse(list.viewOf { it is CartProductHolder.Model }.findViewById<View>(R.id.recipientEmail).isShown)
        assertFalse(list.viewOf { it is CartSummaryHolder.Model }.findViewById<View>(R.id.txtPayWithPointsPrice).isShown)
        assertEquals(emptyList<String>(), BrowseSteps.wordlessControls())

        // Quantity typed into the first row
        val quantity = list.viewOf { it is CartProductHolder.Model && it.entry.product?.code == "100001" }.findViewById<EditText>(R.id.editQuantity)
        // setText alone is not relied on; the Done editor action submits the value, and the wait
        // then expects the first row to read 2.
        quantity.setText("2")
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(AppStart.idleUntil { entries(cart).firstOrNull() == ("100001" to 2) })
        // Reading index 0 expects the server to keep entries in their seeded order.
        assertEquals(2, cart(user)["entries"].asJsonArray[0].asJsonObject["quantity"].asInt)

        // Edit mode, then the serum's delete button (deleting ends edit mode)
        shadowOf(activity).clickMenuItem(R.id.btnEdit)
        list.viewOf { it is CartProductHolder.Model && it.entry.product?.code == "200002" }.findViewById<View>(R.id.btnDelete).performClick()
        assertTrue(AppStart.idleUntil { entries(cart).size == 2 })
        // After the delete the server must hold the remaining two codes in their original order.
        assertEquals(listOf("100001", "400001"), cart(user)["entries"].asJsonArray.map { it.asJsonObject["product"].asJsonObject["code"].asString })

        // A voucher applied from its row, shown, then removed
        val voucherRow = list.viewOf { it is VoucherCodeHolder.Model }
        // The code is typed in lower case, yet the server's applied voucher is expected as
        // "SAVE10".
        voucherRow.findViewById<EditText>(R.id.editVoucherCode).setText("save10")
        voucherRow.findViewById<View>(R.id.btnApplyVoucher).performClick()
        assertTrue(AppStart.idleUntil { list.rows().any { it is VoucherHolder.Model } })
        assertEquals("SAVE10", cart(user)["appliedVouchers"].asJsonArray[0].asJsonObject["code"].asString)
        // The total is read again after the voucher and must still match the server's amount to
        // pay.
        assertEquals(cart(user)["amountToPay"].asJsonObject["formattedValue"].asString, total(cart))
        list.viewOf { it is VoucherHolder.Model }.findViewById<View>(R.id.btnDeleteVoucher).performClick()
        assertTrue(AppStart.idleUntil { list.rows().none { it is VoucherHolder.Model } })
        assertEquals(0, cart(user)["appliedVouchers"].asJsonArray.size())

        // Checkout with a P-Med entry goes to the questionnaire step (past the interstitial when it shows)
        cart.binding.btnContinue.performClick()
        val nav = cart.findNavController()
        // Either destination is accepted, because the interstitial may or may not come first.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id.let { it == R.id.pmedCheckoutFragment || it == R.id.checkoutInterstitialFragment } })
        if (nav.currentDestination?.id == R.id.checkoutInterstitialFragment)
            // The result is ignored; this waits for the interstitial's button or for a move away
            // from it.
            AppStart.idleUntil { activity.findViewById<TextView>(R.id.btnContinue)?.isShown == true || nav.currentDestination?.id != R.id.checkoutInterstitialFragment }
        // Clicks only if still on the interstitial, since it may already have moved on by itself.
        if (nav.currentDestination?.id == R.id.checkoutInterstitialFragment) activity.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.pmedCheckoutFragment })
    }

    @Test
    fun continueShowsWhenRemoteConfigGivesTrashButtonsInsteadOfEditMode() {
        CartSteps.seedCart(user, "100001" to 1)
        CartSteps.returningUser(user)
        val (activity, _) = AppStart.start()
        // The default is set on the shared remote config instance after start, and the finally
        // block resets it to an empty value even if an assert fails, so later tests do not get
        // trash buttons.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("cart_item_remove" to "trash_button"))
        try {
            val cart = activity.openCartTab()
            assertTrue(AppStart.idleUntil { entries(cart).size == 1 })
            AppStart.idleUntil(20) { false } // the options menu, rebuilt after the list, has the last word
            assertTrue(cart.binding.btnContinue.isShown)
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("cart_item_remove" to ""))
        }
    }
}
