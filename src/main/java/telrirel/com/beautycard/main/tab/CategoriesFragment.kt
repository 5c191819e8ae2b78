/*
 * Shows the top-level categories of one navigation tab as a list of banners and routes a tap to
 * either a product list or a category detail screen. It observes the app manager's navigation data
 * and rebuilds the whole list on every emission, using `selectedTab` to pick the tab. The click
 * handler reads the current navigation again and finds the tapped category by its position. This
 * works because both the list and the handler run `filterSubcategories` on the same tab. A page
 * view is tracked when the view is created, and a category view each time the list is rebuilt.
 */
package telrirel.com.beautycard.main.tab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartetra.asw.consumer2.network.model.navigation.NavigationCategoryHierarchy
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.getBloomreachAnalytics
import telrirel.com.beautycard.databinding.RecyclerViewBinding2
import telrirel.com.beautycard.main.categories.CategoryBannerViewHolder
import telrirel.com.beautycard.main.categories.CategoryBannerViewHolder.Model as CategoryBannerModel
import telrirel.com.beautycard.main.filterSubcategories
import telrirel.com.beautycard.main.parseColorOrDefault
import telrirel.com.beautycard.manager.ext.getAppManager
import telrirel.com.beautycard.utils.navigate

class CategoriesFragment : Fragment(R.layout.fragment_categories) {

    private val adapter = CategoryAdapter()

    lateinit var binding: RecyclerViewBinding2

    /**
     * Index into the navigation tab list. It is read on every emission and every tap, so it must
     * be set before `onViewCreated` for the first list to match the intended tab.
     */
    var selectedTab = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = RecyclerViewBinding2.bind(view)

        binding.recyclerView.adapter = adapter

        getAppManager().navigationObject
            .observe(viewLifecycleOwner) { container ->
                container.getValue()?.get(selectedTab)?.let { tab ->
                    showCategories(tab.navigation)
                }
            }

        getBloomreachAnalytics().trackPage(BloomreachAnalytics.Title.Shop.value, BloomreachAnalytics.PageType.Other)
    }

    /**
     * `item.index` is the position that `mapIndexed` gave in `showCategories`. Indexing the
     * freshly filtered subcategories therefore lands on the same category while the navigation
     * data is unchanged. A null anywhere in the chain makes the tap do nothing.
     */
    private val onCategoryClicked: (CategoryBannerModel, CategoryBannerViewHolder) -> Unit = { item, _ ->
        val subcategories = getAppManager().navigationObject.value?.getValue()?.get(selectedTab)?.navigation?.filterSubcategories()
        val cat = subcategories?.get(item.index)
        if (cat != null) {
            // A leaf category has no children and a category code, so it opens the product list
            // directly with the banner's id. Anything else opens the detail screen, which gets the
            // whole hierarchy object.
            if (cat.subcategories.isNullOrEmpty() && cat.categoryCode != null) {
                navigate(
                    ShopTabDirections.toProductsListAction(
                        cat.name.toString(),
                        null,
                        item.id,
                        false,
                        "CATEGORY"
                    )
                )
            } else {
                navigate(
                    ShopTabDirections.toCategoryDetailAction(cat)
                )
            }
        }
    }

    /**
     * Replaces the contents in two notifications rather than diffing. For example, 5 old items and
     * 3 new ones give a removal of range 0–5 followed by an insertion of 0–3. A null tab leaves
     * the list empty.
     */
    private fun showCategories(tab: NavigationCategoryHierarchy?) {
        val oldSize = adapter.items.size
        adapter.items.clear()
        adapter.notifyItemRangeRemoved(0, oldSize)

        val items = tab
            ?.filterSubcategories()
            .orEmpty()
            .mapIndexed { index, navigationCategoryHierarchy ->
                CategoryBannerModel(
                    index,
                    navigationCategoryHierarchy.id.toString(),
                    navigationCategoryHierarchy.parseColorOrDefault(),
                    navigationCategoryHierarchy.name.toString().uppercase(),
                    onCategoryClicked
                )
            }

        adapter.items.addAll(items)
        adapter.notifyItemRangeInserted(0, items.size)

        // Reports the category code, or the id when there is no code, or an empty string when the
        // tab or both values are null.
        getBloomreachAnalytics().pageCategory(BloomreachAnalytics.Title.Shop.value, tab?.categoryCode ?: tab?.id.orEmpty() )
    }

    /**
     * Supports a single view type, the category banner.
     */
    private class CategoryAdapter : MultiTypeAdapter() {
        override val factories = listOf(CategoryBannerViewHolder)

        override fun provideFactories() = factories
    }
}
