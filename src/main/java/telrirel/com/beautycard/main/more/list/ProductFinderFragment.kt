package telrirel.com.beautycard.main.more.list

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.more.model.GenericListFragment
import telrirel.com.beautycard.main.more.model.MenuItem
import telrirel.com.beautycard.main.more.model.MenuItems
import telrirel.com.beautycard.main.more.model.MenuMore

class ProductFinderFragment : GenericListFragment<MenuMore>(R.layout.fragment_more) {

    /**
     * There is no headerTextRes override, so the header falls back to GenericListFragment's
     * default.
     */
    override val items: List<MenuItem<MenuMore>> get() = MenuItems.productFinderLinks
}
