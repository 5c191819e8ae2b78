package telrirel.com.beautycard.main.more.order

import androidx.recyclerview.widget.RecyclerView
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.more.MoreSteps
import telrirel.com.beautycard.main.more.order.holder.OrderHistoryViewHolder

/** Steps of the order jobs (J54): from the More tab to a button of order 300100's marketplace consignment. */
object OrderSteps {

    /** Opens order 300100's detail and, on its marketplace consignment row, the button [button] ([action]). */
    fun openFromConsignment(button: Int, action: OrderHistoryViewHolder.ItemAction, destination: Int): MoreSteps.Screen {
        val screen = MoreSteps.openMore()
        MoreSteps.openAccountRow(screen, R.string.AccountOrderHistory, R.id.orderHistoryFragment)
        screen.click("300100")
        screen.waitFor(R.id.orderHistoryDetailFragment)
        val detail = screen.fragment as OrderHistoryDetailFragment
        check(AppStart.idleUntil(100) { detail.adapter.items.any { it is OrderHistoryViewHolder.Model && it.canEvaluate } }) { detail.adapter.items }

        // the row's button; below the fold (the list isn't scrolled here), its click handler as the button calls it
        val view = MoreSteps.all(detail.requireView()).filterIsInstance<RecyclerView>().flatMap { MoreSteps.all(it) }
            .firstOrNull { it.id == button && it.isShown }
        if (view != null) view.performClick()
        else detail.adapter.items.filterIsInstance<OrderHistoryViewHolder.Model>().first { it.canEvaluate }
            .let { it.onItemClicked(it, action) }
        screen.waitFor(destination)
        return screen
    }
}
