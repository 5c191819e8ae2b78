/*
 * Shows one bundle as a RecyclerView list: one SwogoProductModel per item, then a total price item
 * and a button item. pairList holds the same product and variant pairs as the product models, in
 * the same order. replaceProduct and updateVariant change both lists and then refresh the total.
 * The total is worked out again from the checked product models on every read. Row actions pass
 * through uiActionHandler before they reach uiActionHandlerCallback. updateSwogoProducts must run
 * before updateTotal, because updateTotal needs a TotalPriceItem in the list.
 */
package com.gartetra.swogo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gartetra.asw.consumer2.network.extension.product.findSelectedVariantMatrix
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix
import com.gartetra.swogo.SwogoStrings
import com.gartetra.swogo.databinding.SwogoViewBinding
import com.gartetra.swogo.network.model.SwogoItem
import com.gartetra.swogo.ui.holder.ButtonHolder
import com.gartetra.swogo.ui.holder.TotalPriceHolder
import com.gartetra.swogo.ui.model.SwogoItemModel
import com.gartetra.swogo.ui.model.SwogoProductModel
import com.gartetra.swogo.ui.model.SwogoTotalModel
import java.text.NumberFormat
import java.util.Currency

class SwogoView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: SwogoViewBinding = SwogoViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = SwogoItemAdapter()
    /**
     * This is the adapter's own backing list, so each change to it below is followed by the
     * matching notify call.
     */
    private val swogoList get() = adapter.items
    /**
     * Only checked product models count toward the total.
     */
    private val totalModel get() = swogoList.mapNotNull { it as? SwogoProductModel }.filter { it.isChecked }.toTotal()
    internal var uiActionHandlerCallback: ((SwogoItemModel) -> Unit)? = null
    var pairList: MutableList<Pair<Product, VariantMatrix?>> = mutableListOf()

    // Gives actions that need it a reference to this view, then forwards every action to the callback
    private val uiActionHandler: (SwogoItemModel) -> Unit = {
        when (it) {

            is SwogoItemModel.ProductItemWithView -> it.view = this
            is SwogoItemModel.ProductItemWithViewFirst -> it.view = this
            is SwogoItemModel.ProductSimpleItem -> {
                // The total is updated before the action is forwarded, so the callback sees the
                // new total.
                updateTotal()
            }
            else -> Unit
        }
        uiActionHandlerCallback?.invoke(it)
    }

    init {
        binding.recyclerView.adapter = adapter
    }

    /**
     * isFirst is true only for index 0, and every model starts checked.
     */
    fun createItemModel(
        url: String,
        index: Int,
        pair: Pair<Product, VariantMatrix?>,
        alternatives: List<String>,
        isLast: Boolean
    ): SwogoProductModel {
        return SwogoProductModel(
            pair = pair,
            alternatives = alternatives,
            isFirst = index == 0,
            isLast = isLast,
            isChecked = true,
            baseUrl = url,
            uiActionHandler = uiActionHandler
        )
    }

    private fun List<SwogoProductModel>.toTotal(): SwogoTotalModel {
        // Each price comes from the selected variant and counts as 0 when missing, times the
        // quantity. For example, 10.0 × 2 plus 5.5 × 1 gives 25.5.
        val totalValue = sumOf { (it.pair.second?.variantOption?.priceData?.value ?: 0.0) * it.quantity }
        val oldValue = sumOf { (it.pair.second?.variantOption?.priceData?.oldValue ?: 0.0) * it.quantity }
        // The currency comes from the first model's product. If there is none, the formatter keeps
        // the default locale's currency.
        val currencyIso = firstOrNull()?.pair?.first?.price?.currencyIso
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance()
        currencyIso?.let { formatter.currency = Currency.getInstance(it) }
        val totalText = formatter.format(totalValue)
        // oldText is null when the old values add up to 0, for example when no item has an
        // oldValue.
        val oldText = if (oldValue != 0.0) formatter.format(oldValue) else null
        return SwogoTotalModel(SwogoStrings.SwogoTotalLabel, totalText, oldText)
    }

    fun updateSwogoProducts(swogoItemList: List<SwogoItem>, imageBaseUrl: String) {
        // The size is read before clearing, so the removal notice covers all the old rows.
        val sizeBefore = adapter.items.size
        swogoList.clear()
        adapter.notifyItemRangeRemoved(0, sizeBefore)
        // Builds the models and the pairs in one pass, so swogoList and pairList stay in the same
        // order. isLast marks the final index, for example index 2 of 3 items.
        pairList = swogoItemList.mapIndexed { index, item ->
            val pair = Pair(item.product, item.product.findSelectedVariantMatrix())
            createItemModel(imageBaseUrl, index, pair, item.alternatives, index == swogoItemList.size - 1).apply {
                swogoList.add(this)
            }
            pair
        }.toMutableList()
        swogoList.addAll(
            listOf(
                TotalPriceHolder.TotalPriceItem(totalModel),
                ButtonHolder.ButtonItem {
                    // Collects the checked models when the button is clicked, not when the list is
                    // built.
                    uiActionHandler(SwogoItemModel.ProductListItem(swogoList.mapNotNull { it as? SwogoProductModel }.filter { it.isChecked }))
                }
            )
        )
        // The list was emptied above, so the insert covers the whole list from 0.
        adapter.notifyItemRangeInserted(0, swogoList.size)
    }

    fun replaceProduct(model: SwogoProductModel, alternative: Product) {
        (swogoList.firstOrNull { it is SwogoProductModel && it.pair.first == model.pair.first } as? SwogoProductModel)?.let { item ->
            val index = pairList.indexOf(model.pair)
            // The new pair is inserted at the old index, which keeps pairList in line with the
            // rows.
            pairList.remove(model.pair)
            pairList.add(index, Pair(alternative, alternative.findSelectedVariantMatrix()))
            item.pair = Pair(alternative, alternative.findSelectedVariantMatrix())
            adapter.notifyItemChanged(swogoList.indexOf(item))
            updateTotal()
        }
    }

    fun updateVariant(model: SwogoProductModel, variant: VariantMatrix) {
        (swogoList.firstOrNull { it is SwogoProductModel && it.pair.first == model.pair.first } as? SwogoProductModel)?.let { item ->
            val index = pairList.indexOf(model.pair)
            // Nothing changes unless the model's pair is still in pairList.
            if (index != -1) {
                pairList[index] = Pair(model.pair.first, variant)
                item.pair = Pair(model.pair.first, variant)
                adapter.notifyItemChanged(swogoList.indexOf(item))
                updateTotal()
            }
        }
    }

    fun updateTotal() {
        // first() throws when no TotalPriceItem exists, which is the case before
        // updateSwogoProducts has run.
        with(swogoList.filterIsInstance<TotalPriceHolder.TotalPriceItem>().first()) {
            // Inside with, a plain totalModel would mean the item's own property, so the view's
            // computed total is reached through this@SwogoView.
            totalModel = this@SwogoView.totalModel
            adapter.notifyItemChanged(swogoList.indexOf(this))
        }
    }
}
