package com.gartetra.swogo.ui.model

import com.gartetra.swogo.ui.holder.ItemSwogoProductHolder
import com.gartetra.swogo.view.SwogoView

/**
 * SwogoItemModel sealed class wrapper
 * for each item in a RecyclerView
 */
sealed class SwogoItemModel {

    /** Product item model */
    class ProductItem(val holder: ItemSwogoProductHolder, val item: SwogoProductModel) : SwogoItemModel()

    /** Product item model holding its SwogoView */
    class ProductItemWithView(
        val holder: ItemSwogoProductHolder,
        val item: SwogoProductModel,
        var view: SwogoView? = null
    ) : SwogoItemModel()

    /** Simplifieds product item model */
    class ProductSimpleItem(val holder: ItemSwogoProductHolder, val item: SwogoProductModel) : SwogoItemModel()

    /** List of Product item model */
    class ProductListItem(val list: List<SwogoProductModel>) : SwogoItemModel()

    /** Empty item model */
    object EmptyItem : SwogoItemModel()

    /**
     * Same fields as ProductItemWithView, but a class of its own, so exact-class checks tell the
     * two apart. The view stays null until set.
     */
    class ProductItemWithViewFirst(
        val holder: ItemSwogoProductHolder,
        val item: SwogoProductModel,
        var view: SwogoView? = null
    ) : SwogoItemModel()

}
