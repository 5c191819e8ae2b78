/*
 * Builds a store's opening-hours section: a title button plus a nested list of weekday rows, a
 * clinic link row or a phone row. Each holder owns its own StoreHoursTypeList adapter, which the
 * factory attaches to the inner list once at creation. onBindItem then swaps the adapter's items
 * on every bind. A clinic without valid hours shows the link instead of the weekdays and gets no
 * phone row.
 */
package telrirel.com.beautycard.main.more.stores.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetra.asw.consumer2.network.model.store.OpeningSchedule
import com.gartetra.ui.extensions.formatDate
import com.gartetra.ui.extensions.parseDate
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.formatTime
import telrirel.com.beautycard.app.modelext.hasValidOpeningHours
import telrirel.com.beautycard.databinding.StoreHoursListBinding
import java.util.Date

class StoreHoursListHolder(binding: StoreHoursListBinding) :
    BindingViewHolder<StoreHoursListHolder.Model, StoreHoursListBinding>(binding) {

    val itemTypes : MultiTypeAdapter = StoreHoursTypeList()
    /**
     * Formatted once per holder with the same formatDate call as the day labels in onBindItem, so
     * the two strings can be compared for the highlight.
     */
    val currentDay : String by lazy { Date().formatDate("").uppercase() }

    data class Model(val title: String?, val phoneNumber: String?, val schedule: OpeningSchedule, val url: String? ) {
        /**
         * The match on the schedule code ignores case, and a null code counts as not a clinic.
         */
        fun isClinic() = schedule.code.orEmpty().contains("clinic", true)
    }

    companion object : BindingViewHolder.ItemFactory<StoreHoursListBinding, StoreHoursListHolder, Model>() {
        override val itemType: Class<Model> get() = Model::class.java

        override fun createViewHolder(parent: ViewGroup): StoreHoursListHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = StoreHoursListBinding.inflate(inflater, parent, false)
            val holder = StoreHoursListHolder(binding)
            binding.recyclerViewDelivery.adapter = holder.itemTypes
            return holder
        }

    }

    override fun onBindItem(item: Model) {
        binding.btnStoreHours.setText(item.title)
        val extraList = mutableListOf<Any>()
        // Rows from the schedule appear only when openingHoursDefined is true; null or false adds
        // none.
        if(item.schedule.openingHoursDefined!=null && item.schedule.openingHoursDefined == true){
            if(item.isClinic() && item.schedule.hasValidOpeningHours().not()){
                extraList.add(ClinicLinkHolder.Model(item.url))
            } else {
                item.schedule.weekDayOpeningList?.mapNotNull {
                    // A weekDay that does not parse gives a null day, and mapNotNull drops that
                    // row.
                    val day = it.weekDay?.parseDate("EEE")?.formatDate("")?.uppercase()
                    val hours = if (it.closed == true)
                        binding.root.resources.getString(R.string.StoreDetailHourClosed)
                    else
                        it.openingTime?.formatTime() + " - "+it.closingTime?.formatTime()
                    // Only the row whose label equals currentDay is marked as selected.
                    day?.let { txtDay -> DayHoursHolder.Model(txtDay, hours, txtDay == currentDay) }
                }?.let { extraList.addAll(it) }

            }
        }
        // Clinics show the phone number only when they have valid opening hours
        if(item.phoneNumber!=null && (if (item.isClinic()) item.schedule.hasValidOpeningHours() else true)){
            extraList.add(KeyValueHolder.Model(binding.root.resources.getString(R.string.StoreDetailExtraPhoneNumber), item.phoneNumber))
        }
        itemTypes.items = extraList
        itemTypes.notifyDataSetChanged()

    }
}
