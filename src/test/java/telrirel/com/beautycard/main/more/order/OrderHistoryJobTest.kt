package telrirel.com.beautycard.main.more.order

import android.graphics.Rect
import android.view.View
import telrirel.com.beautycard.main.BrowseSteps
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.more.MoreSteps
import telrirel.com.beautycard.main.more.order.holder.OrderHeaderHolder
import telrirel.com.beautycard.main.more.order.holder.OrderProductHolder
import telrirel.com.beautycard.main.more.order.holder.PurchaseHistoryViewHolder

/**
 * More → Account → order history: the online tab (only the statuses that OrderHistoryAvailableStatuses lists),
 * the in-store tab, and the detail of two online orders (a partial shipment, points paid) and an in-store one.
 */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the consignment rows' status span reads the text paint's typeface
class OrderHistoryJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** The order codes that a tab's list holds. */
    private inline fun <reified T : OrderHistoryListFragment<*>> codes(screen: MoreSteps.Screen) =
        screen.fragment.childFragmentManager.fragments.filterIsInstance<T>().single().adapter.items
            .map { (it as? OrderHeaderHolder.Model)?.item?.code ?: (it as PurchaseHistoryViewHolder.Model).item.code }

    @Test
    fun onlineAndInStoreOrdersAndDetail() {
        val screen = MoreSteps.openMore()
        MoreSteps.openAccountRow(screen, R.string.AccountOrderHistory, R.id.orderHistoryFragment)
        check(AppStart.idleUntil(100) { screen.findText("300101") != null }) { screen.texts() }
        // the stand-in holds 300102 too, with a status that the configured filter leaves out
        assertEquals(listOf("300101", "300100"), codes<OnlineOrderHistoryFragment>(screen))
        // each row's status word, looked up by the order's status code
        val shipped = screen.fragment.getString(R.string.OrderStatus_SHIPPED).uppercase()
        assertTrue(screen.texts().toString(), screen.findText(shipped) != null)
        // each row names the recipient of its delivery address
        assertTrue(screen.texts().contains(screen.activity.getString(R.string.OrderHistoryRecipient, "Anna Smith")))
        assertEquals(screen.fragment.getString(R.string.OrderHistoryInStoreSelector),
            screen.fragment.requireView().findViewById<TextView>(R.id.btnInStoreOrder).text.toString())

        // the in-store tab
        screen.fragment.requireView().findViewById<View>(R.id.btnInStoreOrder).performClick()
        check(AppStart.idleUntil(100) { screen.findText("900200") != null }) { screen.texts() }
        assertEquals(listOf("900200"), codes<InStoreOrderHistoryFragment>(screen))
        // its detail: each line with the price it was paid at
        screen.click("900200")
        screen.waitFor(R.id.orderHistoryDetailFragment)
        check(AppStart.idleUntil(100) { screen.findText("Sun Lotion SPF 50") != null && screen.findText("9.99") != null }) { screen.texts() }
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor(R.id.orderHistoryFragment)

        // an online order's detail
        screen.fragment.requireView().findViewById<View>(R.id.btnOnlineOrder).performClick()
        screen.click("300101")
        screen.waitFor(R.id.orderHistoryDetailFragment)
        check(AppStart.idleUntil(100) { screen.findText("Next day delivery") != null }) { screen.texts() }
        assertEquals(emptyList<String>(), BrowseSteps.wordlessControls())
        // the rows below the fold: the consignment with its entry, its status word and how much of it has shipped
        val rows = (screen.fragment as OrderHistoryDetailFragment).adapter.items
        assertTrue(rows.any { it is OrderProductHolder.Model && it.entry.product?.name == "Volume Mascara" } ||
            rows.toString().contains("Volume Mascara"))
        assertTrue(screen.texts().toString(), screen.reveal(screen.activity.getString(R.string.OrderHistoryConsignmentTitle, "1")))
        val shippedStatus = screen.activity.getString(R.string.OrderHistoryItemsSubText, "SHIPPED")
        assertTrue(screen.texts().toString(), screen.texts().any { it.startsWith(shippedStatus) })
        // after the status, the day and hour the consignment is due to leave
        val dispatch = Regex.escape(screen.activity.getString(R.string.OrderHistoryItemsSubTextDispatch, "DATE", "TIME"))
            .replace("DATE", "\\E\\d{2}/\\d{2}/\\d{4}\\Q").replace("TIME", "\\E\\d{2}:\\d{2}\\Q")
        assertTrue(screen.texts().toString(),
            screen.texts().any { it.startsWith(shippedStatus) && it.removePrefix(shippedStatus).matches(Regex(dispatch)) })
        // the product row's shown texts each have a place of their own, none drawn over another
        var row = screen.findText("Volume Mascara")!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        val boxes = MoreSteps.all(row).filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .map { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue(boxes.toString(), boxes.indices.all { i -> (0 until i).none { Rect.intersects(boxes[i], boxes[it]) } })

        // an order paid in part with points: the summary's points row holds their number
        screen.nav.popBackStack()
        screen.waitFor(R.id.orderHistoryFragment)
        screen.click("300100")
        screen.waitFor(R.id.orderHistoryDetailFragment)
        check(AppStart.idleUntil(100) { screen.findText("300100") != null }) { screen.texts() }
        assertEquals("500", screen.fragment.requireView().findViewById<TextView>(R.id.txtPayWithPointsPrice).text.toString())

        // the in-store order's detail: its summary with the purchase date
        // back to the tabs (the system back does not reach the tab's nav host: its layout doesn't make it the default one)
        screen.nav.popBackStack()
        screen.waitFor(R.id.orderHistoryFragment)
        screen.fragment.requireView().findViewById<View>(R.id.btnInStoreOrder).performClick()
        screen.click("900200")
        screen.waitFor(R.id.orderHistoryDetailFragment)
        check(AppStart.idleUntil(100) { screen.findText("11/04/2025") != null }) { screen.texts() }
        // its rows lie on screen under the summary's title, with their labels; the store's address and the items follow
        assertTrue(screen.findText("11/04/2025")!!.getGlobalVisibleRect(android.graphics.Rect()))
        assertTrue(screen.reveal(screen.activity.getString(R.string.OrderSummaryTotal)))
        assertTrue(screen.texts().toString(), screen.reveal("Precision Lip Liner"))
        assertTrue(screen.texts().toString(), screen.texts().any { it.contains("361 Oxford Street") })
        assertEquals(null, screen.findText(screen.activity.getString(R.string.OrderProductTrackYourOrder)))
    }
}
