/*
 * Lists MenuItems.serviceLinks in the shared more layout. headerTextRes returns
 * backgroundDrawable, the more_bg_health drawable id, as the header value.
 */
package telrirel.com.beautycard.main.more.list

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.more.model.GenericListFragment
import telrirel.com.beautycard.main.more.model.MenuItem
import telrirel.com.beautycard.main.more.model.MenuItems
import telrirel.com.beautycard.main.more.model.MenuMore

class ServicesFragment : GenericListFragment<MenuMore>(R.layout.fragment_more) {

    /**
     * The type is inferred as Int from the resource id.
     */
    val backgroundDrawable = R.drawable.more_bg_health

    override val headerTextRes: Int? get() = backgroundDrawable

    override val items: List<MenuItem<MenuMore>> get() = MenuItems.serviceLinks
}
