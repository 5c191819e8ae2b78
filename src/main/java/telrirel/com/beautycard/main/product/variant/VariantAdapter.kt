/*
 * Shows a product's colour variants as a collapsible list. updateVariants sorts them so the
 * current product's colour comes first, keeps the full list in variants and puts only that first
 * row in the adapter, with expanded false. Later clicks insert or remove the rows after it and
 * report a chosen variant's code through onVariantSelected.
 */
package telrirel.com.beautycard.main.product.variant

import android.graphics.Color
import com.gartetra.asw.consumer2.network.extension.product.getVariantImage
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.model.product.VariantMatrix
import com.gartetra.widget.recyclerhelper.paged.PagedAdapter

class VariantAdapter(): PagedAdapter() {

    private var expanded: Boolean = false
    private var variants: List<VariantHolder.Model> = emptyList()

    var onVariantSelected: ((String) -> Unit)? = null

    // The first row expands or collapses the other variants; any other row collapses them and reports its code.
    private val onVariantClicked = { holder: VariantHolder ->
        val viewPosition = variants.subList(1, variants.size)

        if (holder.bindingAdapterPosition == 0) {
            expanded.let {
                if (it) {
                    getItems().removeAll(viewPosition)
                    notifyItemRangeRemoved(1, viewPosition.size)
                } else {
                    getItems().addAll(viewPosition)
                    notifyItemRangeInserted(1, viewPosition.size)
                }
            }
            // This runs before expanded flips, so opening the list passes false and rotates the
            // arrow down.
            holder.updateArrow(expanded)
        } else {
            // The index points into the full list, which lines up with the shown rows while the
            // list is expanded.
            val code = variants[holder.bindingAdapterPosition].code
            getItems().removeAll(viewPosition)
            notifyItemRangeRemoved(1, viewPosition.size)

            code?.let { onVariantSelected?.invoke(it) }
        }

        expanded = expanded.not()
    }

    class VariantComparator(private val product: Product) : Comparator<VariantMatrix> {
        override fun compare(a: VariantMatrix?, b: VariantMatrix?): Int {
            // false sorts before true, so the variant whose option code equals the product's code
            // comes first. Codes [B, A, C] for product A become [A, B, C], and the others keep
            // their order because sortedWith is stable.
            return compareValues(a?.variantOption?.code != product.code, b?.variantOption?.code != product.code)
        }
    }

    companion object ColorParser {
        fun parseColor(colorCode: String?, defaultColor: Int = Color.WHITE): Int {
            return try {
                 // This throws on a null or unparseable code, so both cases give defaultColor,
                 // which is white unless the caller passes another.
                 Color.parseColor(colorCode)
            } catch (e: Exception) {
                e.printStackTrace()
                defaultColor
            }
        }
    }

    override fun getItemFactories(): List<VariantHolder.Factory> {
        return listOf(VariantHolder.Factory)
    }

    fun updateVariants(product: Product) {
        val variants = product.variantMatrix
            ?.filter { it.parentVariantCategory?.name == "Color" }
            ?.sortedWith(VariantComparator(product))
            ?.mapIndexed { index, variant ->
                VariantHolder.Model(
                    variant.variantValueCategory?.name,
                    variant.getVariantImage()?.url,
                    ColorParser.parseColor(variant.variantValueCategory?.code),
                    variant.variantOption?.code,
                    index == 0,
                    onVariantClicked
                )
            }.orEmpty()

        this.variants = variants
        expanded = false

        // With one colour or none, no rows are shown.
        if (variants.size > 1) {
            // Only the first row starts visible, and it is the only model built with showArrow
            // true.
            setItems(mutableListOf<Any>(variants.first()))
        } else {
            setItems(mutableListOf<Any>())
        }

        notifyDataSetChanged()
    }
}
