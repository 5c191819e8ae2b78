/*
 * Shows alternative products in a full-screen dialog. It passes the string array from its
 * arguments to the view model and collects the view model's UI state while started. Each state's
 * alternatives become rows whose button reports the product through onProductSelected and then
 * closes the dialog. Every way of closing (back press, toolbar or selection) goes through dismiss,
 * which slides the view out first.
 */
package telrirel.com.beautycard.main.product.swogo

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.swogo.SwogoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ProgressListBinding
import telrirel.com.beautycard.main.product.swogo.AlternativeProductHolder.ProductItem
import telrirel.com.beautycard.utils.animateInFromBottom
import telrirel.com.beautycard.utils.animateOutToBottom
import telrirel.com.beautycard.utils.setVisibilityOrGone

class SwogoAlternativesFragment : DialogFragment(R.layout.fragment_swogo_alternatives) {

    companion object {}

    lateinit var binding: ProgressListBinding
    private val viewModel: SwogoViewModel by viewModel()
    private val adapter = SwogoAlternativesAdapter()
    /**
     * Set by the host; if it is null, choosing a product only closes the dialog.
     */
    var onProductSelected: ((Product) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        val callback: OnBackPressedCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        dismiss()
                    }
                }
        // Registered with this fragment as owner, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ProgressListBinding.bind(view)
        binding.root.animateInFromBottom()

        binding.recyclerView.adapter = adapter
        // Without the argument an empty array is passed on.
        viewModel.fetchAlternatives(
                arguments?.getStringArray("ARG_ALTERNATIVES") ?: arrayOf()
        )

        lifecycleScope.launch {
            // Collection stops below STARTED and starts again when the fragment is started again,
            // so no state is rendered while it is stopped.
            viewModel.uiState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                renderState(it)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    private fun renderState(state: SwogoViewModel.UiState) {
        binding.progressBar.setVisibilityOrGone(state.isLoading)

        // A state with no response or no alternatives leaves the current rows untouched.
        state.response?.alternatives?.let {
            val items =
                    it.map { product ->
                        ProductItem(product) { _, _ ->
                            onProductSelected?.invoke(product)
                            dismiss()
                        }
                    }
            // Clearing first makes each new list replace the old rows instead of adding to them,
            // and notifyDataSetChanged redraws every row.
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }

    override fun dismiss() {
        binding.root.animateOutToBottom()
        // Lets the exit animation run before the dialog goes away
        lifecycleScope.launch {
            // The coroutine runs in lifecycleScope, so if the fragment is destroyed within these
            // 250 ms, super.dismiss is never reached.
            delay(250L)
            super.dismiss()
        }
    }
}
