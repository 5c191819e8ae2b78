/*
 * Shows one navigation category's subcategories as expandable headers, built once from the
 * navigation argument into an adapter the fragment owns. Clicking a header that has children flips
 * its expanded flag, and toggleSubcategories then inserts or removes the child rows just below it.
 * A header without children, or any child row, opens the products list by category code or follows
 * a URL. onResume colours the main fragment's category header from the category, and onPause
 * repeats that call with false.
 */
package telrirel.com.beautycard.main.categories

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.gartetra.asw.consumer2.network.model.navigation.NavigationCategoryHierarchy
import com.gartetra.widget.holder.ExpandableViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.databinding.RecyclerViewBinding
import telrirel.com.beautycard.deeplink.DeepLinkHandler
import telrirel.com.beautycard.main.contrastColor
import telrirel.com.beautycard.main.filterSubcategories
import telrirel.com.beautycard.main.findMainFragment
import telrirel.com.beautycard.main.parseColorOrDefault
import telrirel.com.beautycard.main.setHeaderTitle
import telrirel.com.beautycard.main.showCategoryHeader
import telrirel.com.beautycard.main.categories.holders.CategoryHolder
import telrirel.com.beautycard.main.categories.holders.CategoryHolder.Model as CategoryModel
import telrirel.com.beautycard.utils.capitalize
import telrirel.com.beautycard.utils.loadTypeface
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.openInChrome
import telrirel.com.beautycard.utils.toStringOrEmpty
import telrirel.com.beautycard.utils.toWebUrl

class CategoryDetailFragment : Fragment(R.layout.fragment_category_detail) {
    private lateinit var binding: RecyclerViewBinding
    private val args: CategoryDetailFragmentArgs by navArgs()
    private val adapter = CategoryDetailAdapter()
    private var regularTypeface: Typeface? = null
    private var mediumTypeface: Typeface? = null
    private var childSelectedPadding: Int? = null
    private var childPadding: Int? = null

    /**
     * A child with a category code opens the products list for that code with type CATEGORY. Only
     * when the code is null is the URL passed to DeepLinkHandler, and a child with neither does
     * nothing.
     */
    private val onSubItemClicked : (CategoryModel, CategoryHolder) -> Unit = { categoryModel, _ ->
        if(null != categoryModel.categoryCode) {
            navigateSafely(
                CategoryDetailDirections.actionToProductsList(
                    title = categoryModel.text,
                    searchText = null,
                    categoryCode = categoryModel.categoryCode,
                    type = "CATEGORY"
                )
            )
        } else if(null != categoryModel.url) {
            DeepLinkHandler.handleDeepLink(this, categoryModel.text, categoryModel.url)
        }
    }

    /**
     * The flag is flipped before branching, so toggleSubcategories sees the new state: true
     * inserts the children and false removes them. The hierarchy is matched by id among the
     * filtered subcategories, and if none matches, only the flag changes.
     */
    private val onHeaderClicked : (ExpandableViewHolder.Model, ExpandableViewHolder) -> Unit = { model, _ ->
        val wasExpanded = model.isExpanded
        model.isExpanded = !wasExpanded
        if(model.isExpandable) {
            val subcategories =
                args.category.filterSubcategories()?.firstOrNull { it.id == model.id }
            if (subcategories != null) {
                toggleSubcategories(subcategories, model)
            }
        } else  {
            // Entries with only a URL and no category code open in the browser
            if(model.value.isNullOrEmpty() && !model.url.isNullOrEmpty()) {
                requireContext().openInChrome(model.url.toWebUrl())
            } else {
                navigateSafely(
                    CategoryDetailDirections.actionToProductsList(
                        title = model.text,
                        searchText = null,
                        categoryCode = model.value,
                        type = "CATEGORY"))
            }
        }
    }

    override fun onPause() {
        this.findMainFragment()?.showCategoryHeader(-1, args.category.parseColorOrDefault(), false)
        super.onPause()
    }

    /**
     * The header background is the category colour from parseColorOrDefault, and the upper-cased
     * title uses contrastColor for that background.
     */
    override fun onResume() {
        val backgroundColor:Int = args.category.parseColorOrDefault()
        val textColor:Int = contrastColor(backgroundColor)
        this.findMainFragment()?.setHeaderTitle(args.category.name.toString().uppercase(), textColor)
        this.findMainFragment()?.showCategoryHeader(backgroundColor, textColor, true)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerViewBinding.bind(view)
        regularTypeface = context.loadTypeface(R.font.sfui_display_regular)
        mediumTypeface = context.loadTypeface(R.font.sfui_display_medium)
        childSelectedPadding = context?.resources?.getDimensionPixelSize(R.dimen.CategoryChildSelected)
        childPadding = context?.resources?.getDimensionPixelSize(R.dimen.CategoryChild)
        binding.recycler.adapter = adapter
        // The adapter lives on the fragment, not the view, so a recreated view keeps its items,
        // expanded children included, and the list is not filled twice.
        if (adapter.items.isEmpty()) {
            // A null subcategory list gives no rows. A header is expandable only when its
            // subcategories list is non-empty, and a null name or code becomes an empty string.
            adapter.items.addAll(args.category.filterSubcategories()?.map { hierarchy ->
                ExpandableViewHolder.Model(
                    id = hierarchy.id.toString(),
                    text = hierarchy.name.toStringOrEmpty().capitalize(),
                    value = hierarchy.categoryCode.toStringOrEmpty(),
                    url = hierarchy.url ?: "",
                    isExpandable = !hierarchy.subcategories.isNullOrEmpty(),
                    onClickListener = onHeaderClicked
                )
            } ?: listOf())
        }

        // The page event takes the name and the category code, falling back to the id and then to
        // an empty string.
        bloomreachAnalytics.pageCategory(
                args.category?.name ?: "",
                args.category?.categoryCode ?: args.category.id ?: ""
                )
    }

    /**
     * Children go right after the header. For a header at position 2 with three filtered children,
     * rows 3 to 5 are inserted and notifyItemRangeInserted(3, 3) is sent. Collapsing removes that
     * same count from position 3, so the filtered child list must not change in between.
     */
    private fun toggleSubcategories(hierarchy: NavigationCategoryHierarchy?, model: ExpandableViewHolder.Model) {
        val headerIndex = adapter.items.indexOf(model)
        val index = headerIndex + 1
        val subcategories = hierarchy?.filterSubcategories() ?: listOf()
        if(model.isExpanded) {
            val subcategoryModels = getString(R.string.CategoriesFirstElement)
                .let { first -> subcategories.map {
                    CategoryModel(
                            id = it.id.toString(),
                            categoryCode = it.categoryCode,
                            url = it.url,
                            text = it.name.toString(),
                            textSize = childPadding,
                            isSelected = it.name?.contains(first) == true,
                            typeFace = regularTypeface,
                            onClickListener = onSubItemClicked)
                }.toList() }
            adapter.items.addAll(index, subcategoryModels)
            adapter.notifyItemRangeInserted(index, subcategoryModels.size)
        } else {
            val size = subcategories.size
            adapter.items.subList(index, index + size).also {
                adapter.items.removeAll(it)
            }
            adapter.notifyItemRangeRemoved(index, size)
        }
    }
}
