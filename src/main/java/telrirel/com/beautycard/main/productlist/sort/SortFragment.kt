package telrirel.com.beautycard.main.productlist.sort

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.RecyclerOverlayBinding
import telrirel.com.beautycard.main.findMainFragment
import telrirel.com.beautycard.main.productlist.deselectOthersInGroup
import telrirel.com.beautycard.main.productlist.holder.RadioButtonViewHolder
import telrirel.com.beautycard.utils.getCurrentBackStackViewModelStore

/**
 * Fragment used to display and choose from a list of selectable [SortType]s.
 */
class SortFragment: Fragment(R.layout.fragment_sort)
{
    lateinit var binding: RecyclerOverlayBinding

    private val adapter = SortAdapter()
    val args: SortFragmentArgs by navArgs()
    /**
     * Only models with a label react; the label is passed to deselectOthersInGroup along with the
     * changed item.
     */
    private val onRadioChanged: (RadioButtonViewHolder, RadioButtonViewHolder.Model, isChecked: Boolean) -> Unit =
        { _, item, _ ->
            item.label?.let {
                deselectOthersInGroup(adapter, item, it)
            }
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sort, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Apply still falls through to super, so the return value is the base class's.
        if (item.itemId == R.id.btnApply) {
            applySelection()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume()
    {
        super.onResume()

        // The bottom navigation is hidden only while this screen is resumed and is shown again in
        // onPause, so the list gets it back.
        findMainFragment()?.setBottomNavVisible(false)
    }

    override fun onPause()
    {
        super.onPause()

        findMainFragment()?.setBottomNavVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        binding = RecyclerOverlayBinding.bind(view)

        // create sorting options models mapping ones coming from nav args
        adapter.items = args.sortTypes.mapNotNull {
            // A sort type is dropped unless it has a non-empty name, a selected flag and a code.
            // All rows share the id "SORT".
            RadioButtonViewHolder.Model(
                name = it.name.takeIf { name -> !name.isNullOrEmpty() } ?: return@mapNotNull null,
                checked = it.selected ?: return@mapNotNull null,
                code = it.code ?: return@mapNotNull null,
                radioGroup = "SORT",
                onRadioChanged = onRadioChanged
            )
        }.toMutableList<Any>()

        binding.recyclerView.adapter = adapter
    }

    private fun applySelection()
    {
        adapter.items.filterIsInstance<RadioButtonViewHolder.Model>()
            .firstOrNull { it.isChecked }
            ?.let {
                // The checked model's position in adapter.items is used as the index into
                // the args.sortTypes that were kept for display.
                args.sortTypes.filter { st -> !st.name.isNullOrEmpty() && st.selected != null && st.code != null }
                    .get(adapter.items.indexOf(it)).apply {
                    if (selected == false) {
                        // notify previous view of the change only if it hasn't been yet selected
                        getCurrentBackStackViewModelStore()?.set("ARG_SELECTED_SORT", this)
                    }
                }

                // The screen closes only when some option is checked; with none checked, Apply
                // does nothing.
                findNavController().popBackStack()
            }
    }

    class SortAdapter: MultiTypeAdapter() {

        override fun provideFactories(): List<RadioButtonViewHolder.Factory>
            = listOf(RadioButtonViewHolder)
    }
}
