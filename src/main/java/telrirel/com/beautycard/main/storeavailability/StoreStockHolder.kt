/*
 * Binds one store row in the availability list: name, distance, stock icon, colour and text, plus
 * either a disclosure arrow or a radio selector. Which control appears depends on the model's
 * selectable value and click listener. The model carries mutable isExpanded and selected flags.
 * The listener receives both the model and this holder, so a caller can change that state and
 * rebind the row.
 */
package telrirel.com.beautycard.main.storeavailability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.setSelectableBackground
import telrirel.com.beautycard.databinding.ViewStoresAvailabilityBinding
import telrirel.com.beautycard.utils.rotateDown
import telrirel.com.beautycard.utils.rotateUp
import telrirel.com.beautycard.utils.setVisibilityOrGone

class StoreStockHolder(binding: ViewStoresAvailabilityBinding) : BindingViewHolder<StoreStockHolder.StoreStockModel, ViewStoresAvailabilityBinding>(
  binding
) {

  /**
   * selectable has three states. Null gives disclosure mode, true shows a clickable radio, and
   * false hides the radio but keeps its space.
   */
  data class StoreStockModel(
    val title: String?,
    val distance: String?,
    val stockLevelDescription: String? = null,
    val stockImageResource: Int? = null,
    val stockColorResource: Int? = null,
    var isExpanded: Boolean = false,
    val value: Any? = null,
    var selected: Boolean = false,
    val selectable: Boolean? = null,
    val onClickListener: ((StoreStockModel, StoreStockHolder) -> Unit)? = null
  )

  override fun onBindItem(item: StoreStockModel) {
    binding.txtDistance.text = item.distance
    binding.txtStoreName.text = item.title

    val ctx = binding.root.context

    if (item.stockImageResource != null) {
      binding.iconCheck.setImageResource(item.stockImageResource)
    } else {
      binding.iconCheck.setImageDrawable(null)
    }
    /**
     * A missing colour resource falls back to transparent, so the stock text becomes invisible.
     */
    binding.txtStockLevel.setTextColor(
      ContextCompat.getColor(
        ctx,
        item.stockColorResource ?: android.R.color.transparent
      )
    )

    binding.txtStockLevel.text = item.stockLevelDescription

    /**
     * Disclosure needs a listener and selectable == null. Any non-null selectable switches the row
     * to selection mode.
     */
    val isDisclosable = item.onClickListener != null && item.selectable == null
    binding.iconDisclosure.setVisibilityOrGone(isDisclosable)
    /**
     * Holders are reused, so this clear stops a recycled row from keeping the previous item's
     * click action.
     */
    binding.root.setOnClickListener(null)
    if (isDisclosable) {

      binding.root.setOnClickListener {
        // isExpanded is read before the listener runs, so the animation follows the state at click
        // time. This holder never changes isExpanded itself.
        if (item.isExpanded) {
          binding.iconDisclosure.rotateUp()
        } else {
          binding.iconDisclosure.rotateDown()
        }
        item.onClickListener?.invoke(item, this)
      }
      // Restores the arrow angle on rebind: 180 degrees when expanded, 0 when collapsed.
      binding.iconDisclosure.rotation = if (item.isExpanded) {
        180.0f
      } else {
        0.0f
      }
    }

    /**
     * With selectable == false no listener is set, so the row is not clickable.
     */
    if (item.selectable == true) {
      binding.root.setOnClickListener {
        item.onClickListener?.invoke(item, this)
      }
    }

    /**
     * Only position 0 gets setSelectableBackground. Every later row, and a holder with no position
     * (-1), gets the drawable resource.
     */
    if (adapterPosition == 0) {
      binding.root.setSelectableBackground()
    } else {
      binding.root.setBackgroundResource(R.drawable.bg_top_line_16_0_selectable)
    }

    binding.radioSelector.isChecked = item.selected
    // hidden but keeping its space when selectable is false, gone when not set
    binding.radioSelector.setVisibilityOrGone(
      item.selectable == true,
      if (item.selectable != null) {
        View.INVISIBLE
      } else {
        View.GONE
      }
    )

  }

  companion object StoreStockHolderFactory :
    ItemFactory<ViewStoresAvailabilityBinding, StoreStockHolder, StoreStockModel>() {
    override val itemType = StoreStockModel::class.java

    override fun createViewHolder(parent: ViewGroup): StoreStockHolder {

      val binding = ViewStoresAvailabilityBinding
        .inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )

      return StoreStockHolder(binding)
    }

  }

}
