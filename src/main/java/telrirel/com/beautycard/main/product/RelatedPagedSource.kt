/*
 * Supplies a paged adapter whose only item factory is the related-products holder factory, kept in
 * a fixed one-element list.
 */
package telrirel.com.beautycard.main.product

import com.gartetra.widget.recyclerhelper.paged.PagedAdapter
import telrirel.com.beautycard.main.product.related.RelatedProductsHolder

class RelatedPagedSource: PagedAdapter() {

    private val items = listOf(RelatedProductsHolder.Factory)

    override fun getItemFactories(): List<RelatedProductsHolder.Factory> = items
}
