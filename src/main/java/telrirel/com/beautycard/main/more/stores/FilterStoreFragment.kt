/*
 * Lets the user choose store features as filters and applies them to a stores manager, then reruns
 * the store search. The manager comes from the navigation args. The view setup copies the applied
 * features into a working list and builds one facet row per feature. Each row's toggle edits that
 * list and updates the remove-all button. Apply writes a copy of the list back to featuresLiveData
 * and calls refreshSearch. On success the screen navigates up; on failure it hides the progress
 * overlay and shows any error.
 */
package telrirel.com.beautycard.main.more.stores

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.network.model.store.StoreStockFeaturesEntry
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.FilterListBinding
import telrirel.com.beautycard.main.findMainFragment
import telrirel.com.beautycard.main.productlist.holder.FacetViewHolder
import telrirel.com.beautycard.manager.StoresManager
import telrirel.com.beautycard.manager.error.showErrorDialogIfPresent
import telrirel.com.beautycard.manager.ext.storeCheckoutManager
import telrirel.com.beautycard.manager.ext.storeLocatorManager
import telrirel.com.beautycard.utils.setVisibilityOrGone

class FilterStoreFragment : Fragment(R.layout.fragment_filters) {

    private val navArgs: FilterStoreFragmentArgs by navArgs()
    /**
     * Evaluated on every access: a null deliveryMode selects storeLocatorManager, any other value
     * storeCheckoutManager.
     */
    private val storesManager: StoresManager get() = if (navArgs.deliveryMode == null) storeLocatorManager else storeCheckoutManager

    private val filterAdapter = FilterAdapter()

    private lateinit var binding: FilterListBinding

    /**
     * Working copy of the selection. It is edited by the rows and the remove button, and written
     * back to the manager only on Apply, so leaving without Apply keeps the applied features as
     * they were.
     */
    private var selectedFeatures: MutableList<StoreStockFeaturesEntry> = mutableListOf()

    private class FilterAdapter : MultiTypeAdapter() {
        override fun provideFactories(): List<FacetViewHolder.Companion> = listOf(
            FacetViewHolder
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        binding = FilterListBinding.bind(view)

        // toMutableList makes a new list, so toggling rows here does not change the list held in
        // featuresLiveData.
        selectedFeatures = storesManager.featuresLiveData.value?.toMutableList() ?: mutableListOf()

        binding.recyclerView.adapter = filterAdapter

        // Clears only the working copy; the applied features change only when Apply is pressed.
        binding.btnRemoveAllFilters.setOnClickListener {
            selectedFeatures.clear()
            refreshFilterList()
            refreshRemoveButton()
        }

        refreshRemoveButton()
        refreshFilterList()
    }

    private fun refreshRemoveButton() {
        binding.btnRemoveAllFilters.setVisibilityOrGone(
            selectedFeatures.isNotEmpty()
        )

    }

    /**
     * A row is marked checked when any selected entry has the same key, so matching is by key
     * rather than by whole entry. If neither source list is present, the adapter gets an empty
     * list.
     */
    private fun refreshFilterList() {
        // Fall back to the applied features when the last search returned no stores
        (if (storesManager.finderLiveData.value?.stores?.isEmpty() == true &&
                storesManager.featuresLiveData.value?.isNotEmpty() == true) {
                storesManager.featuresLiveData.value
            } else storesManager.sortedFeatureEntries)?.map { storeStockFeaturesEntry ->
            FacetViewHolder.Model(
                code = storeStockFeaturesEntry.key,
                name = storeStockFeaturesEntry.value,
                true,
                checked = selectedFeatures.firstOrNull { it.key == storeStockFeaturesEntry.key } != null,
                onRadioChanged = { _, _, _ ->
                    if (selectedFeatures.firstOrNull { it.key == storeStockFeaturesEntry.key } == null) {
                        // Added when no selected entry has this key yet; otherwise the else branch
                        // removes it, so each tap toggles the feature.
                        selectedFeatures.add(storeStockFeaturesEntry)
                    } else {
                        selectedFeatures.remove(storeStockFeaturesEntry)
                    }

                    refreshRemoveButton()

                }
            )
        }?.toMutableList().let { facetModels ->
            filterAdapter.items = (facetModels ?: mutableListOf()).toMutableList<Any>()
            // The whole item list is replaced, so every row is redrawn rather than notifying
            // single changes.
            filterAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filters, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btnApply -> {
                // The overlay stays up until refreshSearch answers; on success the screen is left
                // without hiding it.
                binding.progressOverlay.setVisible(true)
                // A copy of the selection becomes the applied value, before the search is
                // refreshed.
                storesManager.featuresLiveData.value = selectedFeatures.toMutableList()

                storesManager.refreshSearch(lifecycleScope) { response ->
                    if (!response.isSuccessful) {
                        binding.progressOverlay.setVisible(false)
                        response.showErrorDialogIfPresent(lifecycleScope, context)
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        }
        // The Apply branch does not return true itself; the result always comes from the
        // superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        // The bottom navigation is hidden only while this screen is resumed and shown again when it
        // pauses, so the store list gets it back.
        findMainFragment()?.setBottomNavVisible(false)
        super.onResume()
    }

    override fun onPause() {
        findMainFragment()?.setBottomNavVisible(true)
        super.onPause()
    }


}
