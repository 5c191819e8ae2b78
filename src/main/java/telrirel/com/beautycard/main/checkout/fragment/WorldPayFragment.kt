/*
 * Hosts the payment web page for an order and turns its outcome into a CheckoutPaymentStatus for
 * the screen below. The page is loaded from the paymentUrl argument after WorldPayUtils adds
 * callback parameters. The web view then reports results through onResultCalled, and a back press
 * counts as Cancel. Cancel and Error first try to cancel the current order through
 * checkoutManager. Each path ends in returnResult, which stores the status under RESULT_STATUS and
 * pops this fragment.
 */
package telrirel.com.beautycard.main.checkout.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.widget.ProgressOverlay
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.fragment.AbsPurchaseFragment
import telrirel.com.beautycard.databinding.CheckoutWebBinding
import telrirel.com.beautycard.main.checkout.payment.CheckoutPaymentStatus
import telrirel.com.beautycard.main.checkout.utils.WorldPayUtils
import telrirel.com.beautycard.manager.ext.checkoutManager
import telrirel.com.beautycard.utils.getCurrentBackStackViewModelStore

class WorldPayFragment : AbsPurchaseFragment(R.layout.fragment_world_pay) {
    private val args: WorldPayFragmentArgs by navArgs()

    lateinit var binding: CheckoutWebBinding

    override val progressOverlay: ProgressOverlay
        get() = binding.progressOverlay

    override fun isBottomBarEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner and enabled from the start, so the
        // system back press is intercepted and treated as a cancelled payment.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() =
                    handleStatus(CheckoutPaymentStatus.Cancel)
            }
        )
    }

    /**
     * Returns false when there is no current order code, so handleStatus returns the result
     * directly; true means the result will follow from the cancel callback.
     */
    private fun cancelOrder(status: CheckoutPaymentStatus): Boolean {
        val code = checkoutManager.getOrderLiveData().value?.code ?: return false
        progressOverlay.setVisible(true)

        checkoutManager.cancelOrder(code) {
            progressOverlay.setVisible(false)
            // The original status is returned whatever the cancel call reports.
            returnResult(status)
        }
        return true
    }

    private fun returnResult(status: CheckoutPaymentStatus) {
        // The cancel callback can arrive after the fragment was removed; skipping then avoids
        // using the nav controller of a detached fragment.
        if (!isAdded) return

        // The status is stored, if a store is returned, before popping, so the previous
        // destination can read it under RESULT_STATUS.
        getCurrentBackStackViewModelStore()?.set(RESULT_STATUS, status)
        findNavController().popBackStack()
    }

    private fun handleStatus(status: CheckoutPaymentStatus) {
        // Cancel and Error go through order cancellation; every other status is returned
        // unchanged.
        when (status) {
            CheckoutPaymentStatus.Cancel,
            CheckoutPaymentStatus.Error -> if (!cancelOrder(status)) returnResult(status)
            else -> returnResult(status)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CheckoutWebBinding.bind(view)

        binding.webView.onLoading = { progressOverlay.setVisible(it) }
        // Shown before loading starts; afterwards onLoading drives the overlay.
        progressOverlay.setVisible(true)
        binding.webView.onResultCalled = { callback ->
            handleStatus(callback.type.status)
        }
        // The block hands its argument to the web view's setCallbacks, which ties the callback
        // parameters built into the URL to onResultCalled.
        binding.webView.loadUrl(WorldPayUtils.appendCallbackParameters(args.paymentUrl) {
            binding.webView.setCallbacks(it)
        })
    }

    companion object {
        /**
         * Key under which returnResult stores the payment status for the previous destination.
         */
        private const val RESULT_STATUS = "ARG_PAYMENT_RESULT"
    }
}
