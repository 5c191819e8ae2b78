/*
 * Lists MenuItems.aboutLinks in the shared more layout. headerTextRes returns backgroundDrawable,
 * the more_bg_about drawable id, as the header value.
 */
package telrirel.com.beautycard.main.more.list

import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.more.model.GenericListFragment
import telrirel.com.beautycard.main.more.model.MenuItem
import telrirel.com.beautycard.main.more.model.MenuItems
import telrirel.com.beautycard.main.more.model.MenuMore

class AboutFragment : GenericListFragment<MenuMore>(R.layout.fragment_more) {

    val backgroundDrawable: Int = R.drawable.more_bg_about

    override val headerTextRes: Int? get() = backgroundDrawable

    override val items: List<MenuItem<MenuMore>> get() = MenuItems.aboutLinks
}
