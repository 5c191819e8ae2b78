/*
 * Supplies the pages of a ViewPager2 from a list of navigation tabs. It picks the fragment for
 * each page from the tab's type and passes the tab's data to that fragment as arguments.
 */
package telrirel.com.beautycard.main.tab

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartetra.asw.consumer2.network.model.SortType
import com.gartetra.asw.consumer2.network.model.navigation.NavigationTab
import telrirel.com.beautycard.main.productlist.ProductsListFragment

class ShopTabsAdapter(val tabs: List<NavigationTab>?, fragment: Fragment)
    : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val tab = tabs?.get(position)

        // The type is uppercased first, so matching ignores case: a tab of type "shop" becomes a
        // CategoriesFragment. A null or unknown type falls to the else branch.
        return when(tab?.type?.uppercase()) {
            "SHOP" -> CategoriesFragment().apply {
                selectedTab = position
            }

            "BRANDS" -> BrandsFragment().apply {
                arguments = bundleOf("brands" to tab?.brands)
            }

            "SEARCH" -> ProductsListFragment().apply {
                val search = tab?.search
                arguments = bundleOf(
                    "title" to tab?.title,
                    "categoryCode" to search?.categoryCode,
                    "searchText" to search?.query,
                    "showMenu" to false,
                    "sortType" to search?.order?.let { SortType(it, it, true) }
                )
            }

            else -> {
                CategoriesFragment()
            }
        }
    }

    /**
     * A null tab list gives zero pages.
     */
    override fun getItemCount() = tabs?.size ?: 0
}
