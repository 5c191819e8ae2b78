/*
 * Binds a category row: the title gets the model's text, typeface, selected state and optional
 * size, and a tap anywhere on the row calls the model's own callback. The companion object is the
 * factory that inflates the row layout and wraps it in a holder, and Model carries the display
 * values together with that callback.
 */
package telrirel.com.beautycard.main.categories.holders

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.databinding.CategoryLevel2Binding

class CategoryHolder(binding: CategoryLevel2Binding) :
    BindingViewHolder<CategoryHolder.Model, CategoryLevel2Binding>(binding) {

    override fun onBindItem(item: Model) {
        with(binding) {
            txtTitle.text = item.text
            // Both the bound model and this holder are passed back, so one shared lambda can serve
            // every row.
            root.setOnClickListener { item.onClickListener(item, this@CategoryHolder) }
            txtTitle.typeface = item.typeFace
            txtTitle.isSelected = item.isSelected
            // The size is applied in pixels, not sp; when null nothing is set, so the view keeps
            // the layout size or one set by an earlier bind.
            item.textSize?.let { txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        }
    }

    companion object :
        BindingViewHolder.ItemFactory<CategoryLevel2Binding, CategoryHolder, Model>() {
        override val itemType: Class<Model> = Model::class.java

        override fun createViewHolder(parent: ViewGroup): CategoryHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val itemBinding = CategoryLevel2Binding.inflate(layoutInflater, parent, false)
            return CategoryHolder(itemBinding)
        }
    }

    data class Model(
        val id: String,
        val categoryCode: String?,
        val url: String?,
        val text: String,
        val textSize: Int?,
        val isSelected: Boolean,
        val typeFace: Typeface?,
        val onClickListener: (Model, CategoryHolder) -> Unit
    )
}
