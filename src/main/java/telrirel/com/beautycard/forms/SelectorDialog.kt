/*
 * Shows a bottom sheet with a list of options and reports the one the user taps. The factory
 * methods pack the options as (code, name) pairs, along with the selected code and a title, into
 * the fragment arguments. onViewCreated unpacks them into SelectorItems for the adapter and marks
 * the one whose code equals the selected code. Tapping a row runs selectItem, which passes the
 * item to onItemSelected and closes the sheet.
 */
package telrirel.com.beautycard.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.forms.SelectorItemHolder.SelectorItem
import telrirel.com.beautycard.forms.SelectorItemHolder.SelectorItemFactory
import telrirel.com.beautycard.utils.TextFormatUtils
import telrirel.com.resources.LayoutIds
import telrirel.com.resources.databinding.TitledRecyclerBinding

class SelectorDialog : BottomSheetDialogFragment() {

    private val adapter = object : MultiTypeAdapter() {
        override fun provideFactories(): List<BindingViewHolder.ItemFactory<*, *, *>> = listOf(SelectorItemFactory)
    }
    /**
     * This is not kept in the arguments, so it has to be assigned on each instance the caller
     * shows. While it is null, a tap only dismisses the dialog.
     */
    var onItemSelected : ((SelectorItem) -> Unit)? = null

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var binding: TitledRecyclerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.dialog_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TitledRecyclerBinding.bind(view)

        // The values argument holds a serialized list of (code, name) pairs
        @Suppress("UNCHECKED_CAST")
        val values  = arguments?.getStringArrayList(ARG_VALUES) as? ArrayList<Pair<String?, String?>>
        val selectedCode  = arguments?.getString(ARG_SELECTED_CODE)

        binding.txtTitle.text = arguments?.getString(ARG_TITLE)?.let { stripHtml(it) }


        // If the arguments hold no list or the cast fails, this step is skipped and the adapter
        // keeps whatever items it had. A null selected code matches an item whose code is null.
        values?.map{
            SelectorItem(it.first, it.second, selectedCode == it.first) {
                selectItem(it)
            }
        }?.let {
            adapter.items = it.toMutableList()
        }


        binding.recyclerView.addItemDecoration(DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.adapter = adapter
    }

    private fun selectItem(item : SelectorItem) {
        onItemSelected?.invoke(item)
        dismiss()
    }

    companion object SelectorDialogFactory {
        const val ARG_VALUES = "ARG_VALUES"
        const val ARG_SELECTED_CODE = "ARG_SELECTED_CODE"
        const val ARG_TITLE = "ARG_TITLE"

        fun createFromField(selectedCode: String?, field: Field): SelectorDialog {
            // Each value's name becomes the code, and its label is the text shown to the user.
            var data = field.values?.map { it.name to it.label }?.toMutableList()
            // The placeholder goes first with code "", so a selected code of "" marks it. When the
            // field has no values, data stays null and no placeholder is added.
            if (!field.placeholder.isNullOrEmpty()) {
                data?.add(0, "" to TextFormatUtils.toStringOrEmpty(field.placeholder))
            }

            return SelectorDialog().apply {
                arguments = bundleOf(ARG_VALUES to data, ARG_SELECTED_CODE to selectedCode, ARG_TITLE to field.label)
            }
        }

        fun createFromAddresses(title: String?, selectedCode: String?, addresses: List<Address>?): SelectorDialog {
            // The code is the address's position in the list, e.g. "0" for the first, so
            // selectedCode must be such an index, and the picked item's code maps back into the
            // same list.
            val data = addresses?.mapIndexed { index, address ->
                index.toString() to address.formattedAddress
            }
            return SelectorDialog().apply {
                arguments = bundleOf(ARG_VALUES to data, ARG_SELECTED_CODE to selectedCode, ARG_TITLE to title)
            }
        }

        fun createFromMap(title: String?, selectedCode: String?, values: Map<String, String>?): SelectorDialog {
            return SelectorDialog().apply {
                // The map's value becomes the code and its key becomes the shown name, so "Red" to
                // "R" yields code "R" shown as "Red". Rows follow the map's iteration order.
                val data = values?.map { it.value to it.key }
                arguments = bundleOf(ARG_VALUES to data, ARG_SELECTED_CODE to selectedCode, ARG_TITLE to title)
            }
        }
    }
}
