/*
 * Base for the order-history lists. It holds the paged adapter, builds the view binding lazily as
 * the fragment's root, and sends order-history requests using the adapter's page counter as the
 * offset.
 */
package telrirel.com.beautycard.main.more.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.gartetra.asw.consumer2.network.model.order.OrderHistory
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.enums.OrderHistoryType
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.authManager

abstract class OrderHistoryListFragment<T : ViewBinding>(val type: OrderHistoryType): Fragment() {

    val adapter = OrderHistoryPagedAdapter()

    abstract fun createBinding(): T

    /**
     * Because of lazy, the binding is created once per fragment instance on first access, which
     * happens in onCreateView.
     */
    val binding: T by lazy { createBinding() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    fun getOrderHistory(
        type: OrderHistoryType, onResponse : (ApiResponse<OrderHistory, Response<OrderHistory>>) -> Unit
    ) {
        // The offset is read from adapter.currentPage, so callers set the counter beforehand. The
        // request runs in lifecycleScope, tying it to the fragment's lifecycle.
        authManager.getOrderHistory(
            scope = lifecycleScope,
            offset = adapter.currentPage,
            type = type,
        ) { onResponse(it) }
    }
}
