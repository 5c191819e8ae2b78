/*
 * Shows a nested list inside a row of an outer list. Each holder creates its own DelegateAdapter,
 * which the factory attaches to the inner RecyclerView once, and every bind swaps in the Model's
 * items and refreshes. The inner adapter builds its rows from the two factories
 * SelectableImageHolder and ProductCardHolder.
 */
package telrirel.com.beautycard.main.makeup.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.databinding.MakeupListHolderBinding
import telrirel.com.beautycard.main.makeup.holders.SelectableImageHolder
import telrirel.com.beautycard.main.makeup.holders.ProductCardHolder

/**
 * List Holder
 */
class NestedListHolder(binding: MakeupListHolderBinding) :
    BindingViewHolder<NestedListHolder.Model, MakeupListHolderBinding>(binding) {

    private var delegateAdapter = DelegateAdapter()

    data class Model(
            val items: List<Any>? = null
    )

    /**
     * The adapter gets a copy of the items, so later changes to the Model's list don't reach it. A
     * null list clears the rows, so no items from the previous bind remain.
     */
    override fun onBindItem(item: Model) {
        if (item.items != null) {
            delegateAdapter.items = item.items.toMutableList()
        } else {
            delegateAdapter.items = mutableListOf()
        }
        // A full refresh is used because the whole list is replaced.
        delegateAdapter.notifyDataSetChanged()
    }

    companion object NestedListHolderFactory : BindingViewHolder.ItemFactory<MakeupListHolderBinding, NestedListHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup) = MakeupListHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { contentBinding ->
                    NestedListHolder(contentBinding).also { holder ->
                        contentBinding.recyclerView.adapter = holder.delegateAdapter
                    }
                }
    }

    class DelegateAdapter : MultiTypeAdapter() {
        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> {
            return delegates
        }

        private val delegates: List<BindingViewHolder.ItemFactory<*, *, *>> = listOf(
            SelectableImageHolder,
            ProductCardHolder
        )
    }
}
