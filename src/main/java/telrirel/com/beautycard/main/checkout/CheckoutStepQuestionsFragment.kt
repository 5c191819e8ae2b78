/*
 * Rebuilds the screen from cart observation: each emission of cartManager.cartLiveData hides the
 * progress overlay, then either pops back to the cart when no pmed entries remain or swaps in a
 * fresh product model. After that it rebuilds the four-row list and re-evaluates the continue
 * button. Row actions come back through productInteraction, which opens a questionnaire or asks
 * cartManager to delete an entry. binding is assigned in onViewCreated, so progressOverlay must
 * not be read before that.
 */
package telrirel.com.beautycard.main.checkout

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.setBottomPadding
import telrirel.com.beautycard.app.whenLaidOut
import telrirel.com.beautycard.app.fragment.AbsPurchaseFragment
import telrirel.com.beautycard.databinding.CartContentBinding
import telrirel.com.beautycard.main.checkout.holder.CheckoutMissingQuestionnaireProductsHolder
import telrirel.com.beautycard.main.checkout.holder.CheckoutStepsHeaderHolder
import telrirel.com.beautycard.main.checkout.holder.EmptyHolder
import telrirel.com.beautycard.main.checkout.holder.MissingQuestionnairesHolder
import telrirel.com.beautycard.manager.ext.cartManager
import telrirel.com.beautycard.utils.setVisibilityOrGone

/**
 * Questionnaires step of the purchase flow.
 *
 * Lists the cart entries and prompts the user to fill the questionnaires of the
 * products that still miss one. Once every entry has a questionnaire the continue
 * button is enabled and leads to the delivery step.
 */
class CheckoutStepQuestionsFragment : AbsPurchaseFragment(R.layout.fragment_checkout) {

    override val showStepBar get() = true

    /**
     * Read by progressOverlay, so any access before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CartContentBinding

    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    private val adapter = CheckoutStepQuestionsAdapter()

    /**
     * Each model added in refreshList must be handled by one of these factories.
     */
    class CheckoutStepQuestionsAdapter : MultiTypeAdapter() {
        override fun provideFactories() = factories
        override val factories = listOf(
            CheckoutStepsHeaderHolder,
            EmptyHolder,
            MissingQuestionnairesHolder,
            CheckoutMissingQuestionnaireProductsHolder,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CartContentBinding.bind(view)
        binding.recyclerViewCart.adapter = adapter

        // Keep the last list items clear of the continue button
        binding.btnContinue.whenLaidOut {
            // The margin is doubled; for example, a 120 px button with a 16 px bottom margin gives
            // 120 + 32 = 152 px of padding, or just 120 px if the layout params carry no margins.
            binding.recyclerViewCart.setBottomPadding(
                it.height +
                    ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) * 2
            )
        }

        cartManager.cartLiveData.observe(viewLifecycleOwner, Observer<Cart?> {
            // Runs on every emission, including a null cart.
            progressOverlay.setVisible(false)
            if (cartManager.pmedEntries.isEmpty()) {
                // With inclusive set to false, the cart destination stays on the back stack; the
                // list refresh below still runs on this path.
                findNavController().popBackStack(R.id.cartFragment, false)
            } else {
                updateMissingProductsHolder()
            }
            refreshList()
            updateContinueButton()
        })
    }

    private fun refreshList() {
        val items = mutableListOf<Any>()
        // For example, three entries with one answered questionnaire give a count of two.
        val missingItemsQuestionnaires = cartManager.pmedEntries.filter { it.questionnaire == null }
        val count = missingItemsQuestionnaires.size
        // In this branch the entries are non-empty, so the header flag is true unless the pop-back
        // path above was taken.
        items.add(CheckoutStepsHeaderHolder.Model(CheckoutStepsHeaderHolder.Step.QUESTIONS, !cartManager.pmedEntries.isEmpty()))
        items.add(EmptyHolder.EmptyModel())
        items.add(MissingQuestionnairesHolder.MissingQuestionnairesModel(count))
        items.add(CheckoutMissingQuestionnaireProductsHolder.Model(cartManager.pmedEntries, productInteraction))
        adapter.items = items
        // Redraws every row, since the whole list is replaced.
        adapter.notifyDataSetChanged()
    }

    private fun updateContinueButton() {
        binding.btnContinue.run {
            // all() on an empty list returns true, but that case has already triggered the pop
            // back to the cart.
            isEnabled = cartManager.pmedEntries.all { it.questionnaire != null }
            // Setting a listener on each emission replaces the previous one instead of stacking
            // them.
            setOnClickListener {
                this@CheckoutStepQuestionsFragment.findNavController()
                    .navigate(PmedCheckoutFragmentDirections.actionToDelivery())
            }
            text = binding.root.context.getString(R.string.CheckoutContinueToDelivery)
            setVisibilityOrGone(true)
        }
    }

    /**
     * Index 3 is where refreshList places the product model. The early return covers the first
     * emission, before any list exists, because removeAt(3) needs at least four items.
     */
    private fun updateMissingProductsHolder() {
        val items = adapter.items
        if (items.isEmpty()) {
            return
        }
        items.removeAt(3)
        items.add(3, CheckoutMissingQuestionnaireProductsHolder.Model(cartManager.pmedEntries, productInteraction))
    }

    /**
     * Passed into every product model, so rows call back here with their entry and the chosen
     * action.
     */
    private val productInteraction = { item: OrderEntry, action: CheckoutMissingQuestionnaireProductsHolder.ProductAction ->
        when (action) {
            CheckoutMissingQuestionnaireProductsHolder.ProductAction.QUESTIONNAIRE -> {
                // A missing template id falls back to an empty form name, and a missing entry
                // number falls back to 0.
                findNavController().navigate(
                    PmedCheckoutFragmentDirections.actionToQuestionnaire(
                        formName = item.product?.questionnaireTemplateId ?: "",
                        title = "Questionnaire",
                        entryNumber = item.entryNumber ?: 0,
                    )
                )
            }
            CheckoutMissingQuestionnaireProductsHolder.ProductAction.DELETE_ENTRY -> {
                // The completion callback is empty, so this method does nothing further itself.
                cartManager.deleteEntryFromCart(item) {}
            }
        }
    }
}
