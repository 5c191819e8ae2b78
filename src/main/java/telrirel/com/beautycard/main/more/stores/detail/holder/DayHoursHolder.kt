/*
 * Binds one weekday row of a store's opening hours: the day label, the hours text and a background
 * that marks the selected day. Rows come from the factory in the companion, which
 * StoreHoursTypeList registers.
 */
package telrirel.com.beautycard.main.more.stores.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.StoreHoursItemBinding

class DayHoursHolder(binding: StoreHoursItemBinding) :
    BindingViewHolder<DayHoursHolder.Model, StoreHoursItemBinding>(binding) {

    data class Model(val txtDay: String, val txtHours: String, val isSelected: Boolean)

    override fun onBindItem(item: Model) {
        binding.txtDay.text = item.txtDay
        binding.txtHour.text = item.txtHours
        /**
         * The background is set in both branches because rows are recycled. Setting it only for
         * the selected day would leave the highlight on a reused row.
         */
        binding.root.setBackgroundResource(if (item.isSelected) R.drawable.bg_store_selected_day else R.drawable.bg_bottom_line_16)
    }

    companion object :
        BindingViewHolder.ItemFactory<StoreHoursItemBinding, DayHoursHolder, Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): DayHoursHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = StoreHoursItemBinding.inflate(inflater, parent, false)
            return DayHoursHolder(binding)
        }
    }
}
