package telrirel.com.beautycard.main.more.order

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.more.MoreSteps
import telrirel.com.beautycard.main.more.order.holder.OrderHistoryViewHolder

/** Steps of the order jobs: from the More tab to a button of order 300100's marketplace consignment. */
object OrderSteps {

    /** Opens order 300100's detail and taps, on its marketplace consignment row, the button [button]. */
    fun openFromConsignment(button: Int, destination: Int): MoreSteps.Screen {
        val screen = MoreSteps.openMore()
        MoreSteps.openAccountRow(screen, R.string.AccountOrderHistory, R.id.orderHistoryFragment)
        screen.click("300100")
        screen.waitFor(R.id.orderHistoryDetailFragment)
        val detail = screen.fragment as OrderHistoryDetailFragment
        check(AppStart.idleUntil(100) { detail.adapter.items.any { it is OrderHistoryViewHolder.Model && it.canEvaluate } }) { detail.adapter.items }

        // the row's button, shown once the list is scrolled down to it
        val lists = MoreSteps.all(detail.requireView()).filterIsInstance<RecyclerView>()
        fun shown() = lists.flatMap { MoreSteps.all(it) }.firstOrNull { it.id == button && it.isShown }
        repeat(20) {
            if (shown() != null) return@repeat
            lists.forEach { it.scrollBy(0, it.height / 2) }
            AppStart.idleUntil(2) { false }
        }
        BrowseSteps.click((checkNotNull(shown()) { "button not shown: ${screen.texts()}" } as TextView).text.toString())
        screen.waitFor(destination)
        return screen
    }
}
