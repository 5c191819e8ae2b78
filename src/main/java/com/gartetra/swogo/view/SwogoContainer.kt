/*
 * Turns a SwogoResult into a vertical stack of SwogoView rows, one per bundle, with the given
 * product put in front of each bundle's items. When more bundles exist, an action button is added
 * at the end. Its click sends SwogoItemModel.EmptyItem to uiActionHandlerCallback. Each row takes
 * a copy of that callback while renderView runs, so the callback must be set before rendering.
 */
package com.gartetra.swogo.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.swogo.SwogoRepository
import com.gartetra.swogo.network.model.SwogoItem
import com.gartetra.swogo.ui.holder.ActionButtonHolder
import com.gartetra.swogo.ui.model.SwogoItemModel

class SwogoContainer(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
    val swogoViews = mutableListOf<SwogoView>()
    var uiActionHandlerCallback: ((SwogoItemModel) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Clears the old rows first, so calling this again replaces the content instead of adding to
     * it.
     */
    fun renderView(context: Context, product: Product?, response: SwogoRepository.SwogoResult, imageBaseUrl: String) {
        swogoViews.clear()
        removeAllViews()
        invalidate()

        response.bundles?.forEach {
            val items = it.items.toMutableList()
            if (product != null)
                // Putting the product at index 0 makes it the row's first item (isFirst in
                // SwogoView), with no alternatives.
                items.add(0, SwogoItem(product, emptyList()))
            val swogoView = SwogoView(context)
            swogoView.updateSwogoProducts(items, imageBaseUrl)
            swogoViews.add(swogoView)
            addView(swogoView)
            swogoView.uiActionHandlerCallback = uiActionHandlerCallback
        }
        if (response.hasMoreBundles) {
            val buttonHolder = ActionButtonHolder.ActionButtonHolderFactory.createViewHolder(this)
            buttonHolder.bind(ActionButtonHolder.ActionButtonItem {
                // Reads the callback when the button is clicked, not when it is built.
                uiActionHandlerCallback?.invoke(SwogoItemModel.EmptyItem)
            })
            addView(buttonHolder.itemView)
        }
    }
}
