/*
 * Shows the product facets as expandable headers and lets the user narrow a search. The facets
 * come from the navigation arguments first. Changing a radio or range filter builds a new query
 * and reruns the search on the IO dispatcher. The list is then rebuilt on the main thread, and the
 * facet that was changed is expanded again. Apply stores the last successful search in the back
 * stack store and navigates up. The bottom navigation stays hidden while this screen is resumed.
 */
package telrirel.com.beautycard.main.productlist.sort

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.network.model.product.Facet
import com.gartetra.asw.consumer2.network.model.product.ProductSearch
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import com.gartetra.widget.holder.ExpandableViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.FilterListBinding
import telrirel.com.beautycard.main.findMainFragment
import telrirel.com.beautycard.main.productlist.deselectOthersInGroup
import telrirel.com.beautycard.main.productlist.hasIntervalFacet
import telrirel.com.beautycard.main.productlist.isFiltered
import telrirel.com.beautycard.main.productlist.isRangeChanged
import telrirel.com.beautycard.main.productlist.holder.FacetViewHolder
import telrirel.com.beautycard.main.productlist.holder.RangeFilterViewHolder
import telrirel.com.beautycard.manager.ext.productController
import telrirel.com.beautycard.utils.capitalize
import telrirel.com.beautycard.utils.getCurrentBackStackViewModelStore
import telrirel.com.beautycard.utils.setVisibilityOrGone
import telrirel.com.beautycard.utils.toStringOrEmpty
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class FiltersFragment : Fragment(R.layout.fragment_filters) {

    /**
     * Bound in onViewCreated, and read there before updateAdapter touches the remove-all button.
     */
    lateinit var binding: FilterListBinding
    private val args: FiltersFragmentArgs by navArgs()
    /**
     * Stays null until a search succeeds. Until then, applyFilters stores nothing.
     */
    private var searchResult: ProductSearch? = null
    /**
     * Starts from the navigation arguments and is replaced by the facets of each successful
     * search.
     */
    var facets: List<Facet>? = null

    val adapter = FiltersAdapter()

    class FiltersAdapter : MultiTypeAdapter() {
        override fun provideFactories() = listOf(
            FacetViewHolder,
            ExpandableViewHolder,
            RangeFilterViewHolder,
        )
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_filters, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the apply button is handled here. The return value still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btnApply -> applyFilters()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        // The bottom navigation is hidden only while this screen is resumed and shown again on
        // pause, so the list gets it back.
        findMainFragment()?.setBottomNavVisible(false)
        super.onResume()
    }

    override fun onPause() {
        findMainFragment()?.setBottomNavVisible(true)
        super.onPause()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before updateAdapter runs, because updateAdapter sets the
        // remove-all button's visibility.
        binding = FilterListBinding.bind(view)
        setHasOptionsMenu(true)
        facets = args.facets.toList()
        updateAdapter()
        // Reruns the search with the original query, then expands the facet whose id equals the
        // category code, if there is one.
        binding.btnRemoveAllFilters.setOnClickListener { onQueryValueChanged(args.categoryCode, args.originalQuery) }
        binding.recyclerView.adapter = adapter
    }

    /**
     * reloads the facets for the given query and expands the facet with the given code
     */
    private fun onQueryValueChanged(code: String?, query: String?) {
        // A null query stops here, before the progress overlay is shown.
        if (query == null) return
        Log.d("FiltersFragment", "-- Query: $query")
        // Turns the query back from URL form, e.g. "a%20b" or "a+b" becomes "a b".
        val decodedQuery = URLDecoder.decode(query, StandardCharsets.UTF_8.name())
        binding.progressOverlay.setVisible(true)
        lifecycleScope.launch(Dispatchers.IO) {
            val response = productController.search(
                args.categoryCode,
                FieldsRequested.FULL,
                query = decodedQuery,
                currentPage = 0,
                pageSize = 20,
                sort = args.sortType?.code
            )
            // On failure, facets and searchResult keep their previous values, but the list is
            // still rebuilt and the overlay hidden.
            if (response.isSuccessful) {
                searchResult = response.body
                facets = searchResult?.facets
            }
            withContext(Dispatchers.Main) {
                binding.progressOverlay.setVisible(false)
                updateAdapter()

                // updateAdapter rebuilt every header as collapsed, so the header whose id matches
                // code is passed to expandFacet to reopen it.
                adapter.items
                    .filterIsInstance(ExpandableViewHolder.modelClass)
                    .firstOrNull { it.id == code }
                    ?.let { expandFacet(it) }

                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * handle removeAllFilters btn visibility
     *
     * @param visible
     */
    private fun setRemoveAllVisible(visible: Boolean) {
        binding.btnRemoveAllFilters.setVisibilityOrGone(visible)
    }

    /**
     * store the current search in the back stack on apply filters btn click
     *
     */
    private fun applyFilters() {
        // Stores the search under "ARG_CURRENT_SEARCH" only if one has succeeded. The screen
        // navigates up in either case.
        searchResult?.let {
            getCurrentBackStackViewModelStore()?.set("ARG_CURRENT_SEARCH", it)
        }
        findNavController().navigateUp()
    }

    /**
     * on value changed for range changed handler
     */
    val onValueChangedHandler = { model: RangeFilterViewHolder.Model, _: RangeFilterViewHolder, min: Int, max: Int ->
        val query = model.query?.replace("${model.code}FacetValue", "$min TO $max")
        onQueryValueChanged(model.code, query)
    }

    /**
     * when radio changed on radio item updates to adapter and query
     */
    val onRadioChangedHandler = { _: FacetViewHolder, radioData: FacetViewHolder.Model, checked: Boolean ->
        if (radioData.multiSelection.not()) {
            deselectOthersInGroup(adapter, radioData, radioData.label)
        }
        onQueryValueChanged(radioData.label, radioData.query)
    }

    /**
     * expands the clicked facet unless it is already the expanded one
     */
    private val onHeaderClickedHandler = handler@{ item: ExpandableViewHolder.Model, _: ExpandableViewHolder ->
        val expandedItem = collapseExpanded()
        if (item == expandedItem || item.isExpanded) return@handler

        expandFacet(item)
    }

    /**
     * update adapter given facet
     */
    private fun updateAdapter() {
        // Interval facets whose range has not changed are left out, while a null interval counts
        // as a plain facet. Null facets give an empty list. Every header starts collapsed and
        // carries its filtered state.
        adapter.items = facets
                ?.mapNotNull {
                    if (it.interval == true && it.isRangeChanged().not()) {
                        null
                    } else {
                        ExpandableViewHolder.Model(
                            id = it.code.toStringOrEmpty(),
                            text = it.name.toStringOrEmpty().capitalize(),
                            isExpandable = true,
                            isExpanded = false,
                            isFiltered = it.isFiltered(),
                            onClickListener = onHeaderClickedHandler
                        )
                    }
                }?.toMutableList() ?: mutableListOf()


        // The remove-all button is shown only when the facet list holds an interval facet.
        setRemoveAllVisible(facets.hasIntervalFacet())
    }

    companion object

}
