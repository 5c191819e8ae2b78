/*
 * Lets the user pick review filters, starting from the filters passed in its navigation arguments.
 * The list holds one expandable header per filter kind plus FilterHolder rows. Each row change
 * toggles a ReviewFilterData in currentFilters and shows the remove-all button only while
 * something is selected. Applying writes the list into the back-stack view model store under
 * ARG_SELECTED_FILTERS and pops back, so the previous screen reads it from there. currentFilters
 * and binding are lateinit and set only in onViewCreated, so the callbacks must not run before
 * then.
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
import com.gartetra.widget.holder.ExpandableViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.FilterListBinding
import telrirel.com.beautycard.main.findMainFragment
import telrirel.com.beautycard.main.product.review.holder.FilterHolder
import telrirel.com.beautycard.main.productlist.deselectOthersInGroup
import telrirel.com.beautycard.utils.getCurrentBackStackViewModelStore
import telrirel.com.beautycard.utils.setVisibilityOrGone

class ReviewFiltersFragment : Fragment(R.layout.fragment_filters) {

    companion object {
        private const val SPAN_COUNT = 8
    }

    lateinit var binding: FilterListBinding
    val adapter = ReviewFiltersAdapter()

    private val navArgs by navArgs<ReviewFiltersFragmentArgs>()

    lateinit var currentFilters: MutableList<ReviewFilterData>

    /**
     * For single-selection groups, the other rows with the same label are deselected first, and
     * then this row's value is toggled.
     */
    val onRadioChanged = { _: FilterHolder, items: FilterHolder.Model, _: Boolean ->
        if (!items.multiSelection)
            deselectOthersInGroup(adapter, items, items.label)
        toggleFilter(items.type, items.code)
    }

    /**
     * If the header that collapseExpandedFilter returns is the clicked one, nothing more happens;
     * otherwise the clicked header is expanded if it is collapsed.
     */
    private val onHeaderClicked = { items: ExpandableViewHolder.Model, _: ExpandableViewHolder ->
        if (items != collapseExpandedFilter())
            if (!items.isExpanded)
                expandFilter(items)
    }

    // A blank code clears every filter; otherwise the given filter value is toggled
    private fun toggleFilter(type: ReviewFilter? = null, code: String? = null) {
        // The remove-all button calls this with no arguments and lands here; only FilterHolder
        // rows are unchecked, and headers are left as they are.
        if (code.isNullOrBlank()) {
            currentFilters = ArrayList()
            adapter.items.filterIsInstance<FilterHolder.Model>().forEach { it.checked = false }
        } else if (type != null) {
            // Equality is by value, so a second tap on the same option finds the earlier entry and
            // removes it.
            ReviewFilterData(type, code).apply {
                if (currentFilters.contains(this))
                    currentFilters.remove(this)
                else
                    currentFilters.add(this)
            }
        }
        updateRemoveAllButton(currentFilters.isNotEmpty())
        // A full refresh is used because a clear can change every row.
        adapter.notifyDataSetChanged()
    }

    private fun updateRemoveAllButton(enabled: Boolean) {
        binding.btnRemoveAllFilters.setVisibilityOrGone(enabled)
    }

    private fun applySelectedFilters() {
        // If no back-stack store is found, nothing is saved, but the screen still pops.
        getCurrentBackStackViewModelStore()?.set("ARG_SELECTED_FILTERS", currentFilters)
        findNavController().popBackStack()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filters, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btnApply) {
            applySelectedFilters()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Bottom navigation is shown while this screen is resumed and hidden again in onPause.
     */
    override fun onResume() {
        findMainFragment()?.setBottomNavVisible(true)
        super.onResume()
    }

    override fun onPause() {
        findMainFragment()?.setBottomNavVisible(false)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FilterListBinding.bind(view)

        setHasOptionsMenu(true)

        // This copies into a new mutable list, so toggles change this screen's copy and not the
        // navigation argument.
        currentFilters = navArgs.appliedFilters.toMutableList()

        // The list starts with only the two headers, both collapsed, with Rating first.
        adapter.items = listOf(
            ExpandableViewHolder.Model(
                ReviewFilter.RATING.code,
                ReviewFilter.RATING.code,
                isExpandable = true,
                isExpanded = false,
                onClickListener = onHeaderClicked,
            ),
            ExpandableViewHolder.Model(
                ReviewFilter.LOCALE.code,
                ReviewFilter.LOCALE.code,
                isExpandable = true,
                isExpanded = false,
                onClickListener = onHeaderClicked,
            )
        ).toMutableList<Any>()
        updateRemoveAllButton(currentFilters.isNotEmpty())
        binding.btnRemoveAllFilters.setOnClickListener { toggleFilter() }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Registers the two row types the list can hold: filter rows and expandable headers.
     */
    class ReviewFiltersAdapter: MultiTypeAdapter() {
        override fun provideFactories() = listOf(
            FilterHolder,
            ExpandableViewHolder
        )
    }
}
