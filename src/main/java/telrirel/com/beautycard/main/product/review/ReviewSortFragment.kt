/*
 * Shows the review sort options as a single radio list and returns the chosen one to the previous
 * screen. Options come from SortTypesReview entries with a non-empty description, and the one
 * matching the navigation argument is pre-checked. Pressing the apply menu item writes the checked
 * option into the back-stack view model store under ARG_SELECTED_SORT and pops this screen. With
 * nothing checked, the screen stays open.
 */
package telrirel.com.beautycard.main.product.review

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.RecyclerOverlayBinding
import telrirel.com.beautycard.main.productlist.deselectOthersInGroup
import telrirel.com.beautycard.main.productlist.holder.RadioButtonViewHolder
import telrirel.com.beautycard.utils.getCurrentBackStackViewModelStore

class ReviewSortFragment : Fragment(R.layout.fragment_sort) {

    companion object {}

    lateinit var binding: RecyclerOverlayBinding
    private val adapter: SortAdapter = SortAdapter()
    private val navArgs: ReviewSortFragmentArgs by navArgs()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sort, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btnApply) {
            applySort()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding = RecyclerOverlayBinding.bind(view)

        val input = SortTypesReview.values().mapNotNull {
            it.description.takeIf { text -> text.isNotEmpty() }?.let { description ->
                RadioButtonViewHolder.Model(
                        code = it.name,
                        name = description,
                        checked = it.name == navArgs.sortType.name,
                        radioGroup = "",
                        onRadioChanged = onRadioChanged
                )
            }
        }
        adapter.items = input.toMutableList<Any>()
        binding.recyclerView.adapter = adapter
    }

    /**
     * Passes the item's group to deselectOthersInGroup; every item is built with the same
     * radioGroup value, so all options form one group.
     */
    private val onRadioChanged: (RadioButtonViewHolder, RadioButtonViewHolder.Model, Boolean) -> Unit = { _, item, _ ->
        item.radioGroup?.let { deselectOthersInGroup(adapter, item, item.radioGroup) }
    }

    private fun applySort() {
        val checked: RadioButtonViewHolder.Model? = adapter.items.filterIsInstance<RadioButtonViewHolder.Model>().firstOrNull { it.isChecked }
        checked?.let {
            // Maps the adapter position back to an enum entry, which matches only while the
            // description filter skipped no entry. With the current five descriptions all
            // non-empty, position 2 gives RatingDesc.
            val selected: SortTypesReview = SortTypesReview.values()[adapter.items.indexOf(it)]
            getCurrentBackStackViewModelStore()?.set("ARG_SELECTED_SORT", selected)
            findNavController().popBackStack()
        }
    }
}
