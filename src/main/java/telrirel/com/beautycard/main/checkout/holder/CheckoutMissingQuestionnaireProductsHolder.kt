/*
 * Shows a nested list of order entries inside one checkout row. On bind, each OrderEntry is
 * wrapped in a MissingQuestionnaireHolder.Model, flagged by whether it already has a
 * questionnaire, and the list is handed to a ProductAdapter owned by this holder. The Model's
 * onActionEvent callback is passed into every inner row, so the inner rows report an entry and a
 * ProductAction straight to the caller.
 */
package telrirel.com.beautycard.main.checkout.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.order.OrderEntry
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.databinding.MissingQuestionnairesBinding

class CheckoutMissingQuestionnaireProductsHolder(binding: MissingQuestionnairesBinding) :
    BindingViewHolder<CheckoutMissingQuestionnaireProductsHolder.Model, MissingQuestionnairesBinding>(
        binding
    ) {

    enum class ProductAction {
        DELETE_ENTRY, QUESTIONNAIRE
    }

    override fun onBindItem(item: Model) = binding.run {
        // The list is rebuilt on every bind, so the inner rows always match the current entries.
        // An empty entry list gives an empty inner list.
        val products = mutableListOf<Any>()
        item.entries.forEach {
            val hasQuestionnaire = it.questionnaire != null
            products.add(
                MissingQuestionnaireHolder.Model(
                    it,
                    hasQuestionnaire,
                    item.onActionEvent
                )
            )
        }
        // The adapter is attached to the RecyclerView before its items are replaced.
        this@CheckoutMissingQuestionnaireProductsHolder.adapter.run {
            questionnairesRecyclerView.adapter = this
            items = products
        }
    }

    data class Model(
        val entries: List<OrderEntry>,
        val onActionEvent: (OrderEntry, ProductAction) -> Unit
    )

    class ProductAdapter : MultiTypeAdapter() {
        override val factories = mutableListOf(
            MissingQuestionnaireHolder
        )

        override fun provideFactories(): MutableList<MissingQuestionnaireHolder.MissingQuestionnaireFactory> {
            return factories
        }
    }

    /**
     * The adapter is created once per holder and reused across binds, so a recycled holder keeps
     * its adapter and only swaps the items.
     */
    val adapter = ProductAdapter()

    companion object : BindingViewHolder.ItemFactory<MissingQuestionnairesBinding, CheckoutMissingQuestionnaireProductsHolder, Model>() {
        override fun createViewHolder(parent: ViewGroup): CheckoutMissingQuestionnaireProductsHolder {
            return CheckoutMissingQuestionnaireProductsHolder(
                MissingQuestionnairesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override val itemType: Class<Model> get() = Model::class.java
    }
}
