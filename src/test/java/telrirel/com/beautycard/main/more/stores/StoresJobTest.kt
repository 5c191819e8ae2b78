package telrirel.com.beautycard.main.more.stores

import android.view.View
import android.widget.SearchView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.more.MoreSteps
import telrirel.com.beautycard.main.more.stores.detail.StoreDetailFragment
import telrirel.com.beautycard.main.more.stores.detail.holder.DayHoursHolder
import telrirel.com.beautycard.main.more.stores.detail.holder.KeyValueHolder
import telrirel.com.beautycard.main.more.stores.detail.holder.StoreHoursListHolder
import telrirel.com.beautycard.main.more.stores.holder.StoreItemHolder
import telrirel.com.beautycard.manager.ext.getAuthManager

/**
 * More → Stores with location denied (the map itself needs Play services): the stores round the configured
 * default position, narrowed by a filter and by a town typed in the toolbar search, and a store's detail with its hours.
 */
@RunWith(AppStart.Runner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoresJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** The store names the list shows, in its order. */
    private fun names(screen: MoreSteps.Screen) =
        ((screen.fragment as? StoresFragment)?.adapter?.items ?: emptyList()).filterIsInstance<StoreItemHolder.Model>().map { it.store.displayName }

    @Test
    fun storeListFilterTownSearchAndDetailWithHours() {
        val screen = MoreSteps.openMore()
        screen.click(screen.activity.getString(R.string.MoreMenuStores))
        screen.waitFor(R.id.storesFragment)
        MoreSteps.denyLocation(screen.activity)
        check(screen.reveal("London Oxford Street")) { screen.texts() }
        assertEquals(listOf("London Covent Garden", "London Oxford Street"), names(screen))

        // The filter screen (tabs hidden while it's up) offers the found stores' services; the clinic keeps one store
        val bar = { screen.activity.findViewById<View>(R.id.bottomNavigationView).isShown }
        screen.activity.findViewById<View>(R.id.btnFilter).performClick()
        screen.waitFor(R.id.filterStoreFragment)
        assertTrue(AppStart.idleUntil(5) { !bar() })
        screen.click("clinic")
        // ticking the first service shows the button that clears the picks
        assertTrue(AppStart.idleUntil(5) { screen.activity.findViewById<View>(R.id.btnRemoveAllFilters).isShown })
        screen.activity.findViewById<View>(R.id.btnApply).performClick()
        screen.waitFor(R.id.storesFragment)
        check(AppStart.idleUntil { names(screen) == listOf("London Oxford Street") }) { names(screen) }
        assertTrue("tabs back on the store list", AppStart.idleUntil(5) { bar() })

        // A town typed in the toolbar's search
        MoreSteps.all(screen.activity.window.decorView).filterIsInstance<SearchView>().single().setQuery("Edinburgh", true)
        check(AppStart.idleUntil { names(screen) == listOf("Edinburgh Princes Street") }) { names(screen) }

        // The store's detail: the week's hours, closed on Sunday, with the phone number
        screen.click("Edinburgh Princes Street")
        screen.waitFor(R.id.storeDetailFragment)
        val detail = screen.fragment as StoreDetailFragment
        check(AppStart.idleUntil { detail.binding.hoursList.findViewHolderForAdapterPosition(0) != null })
        val hours = (detail.binding.hoursList.findViewHolderForAdapterPosition(0) as StoreHoursListHolder).itemTypes.items
        val days = hours.filterIsInstance<DayHoursHolder.Model>()
        assertEquals(7, days.size)
        assertEquals(listOf(screen.activity.getString(R.string.StoreDetailHourClosed)), days.map { it.txtHours }.filter { !it.contains(" - ") })
        assertEquals("0131 000 0004", hours.filterIsInstance<KeyValueHolder.Model>().single().txtValue)

        // Back on the tab's root the tabs show again.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor(R.id.storesFragment)
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor(R.id.moreFragment)
        assertTrue(AppStart.idleUntil(5) { bar() })
    }

    @Test
    fun townSearchAfterAFilterFindsTheTownsStores() {
        AppStart.login("anna@example.com")
        getAuthManager().clearFirstLaunch()
        val screen = MoreSteps.Screen(AppStart.start().first)
        check(AppStart.idleUntil(100) { screen.activity.findViewById<View>(R.id.bottomNavigationView) != null })
        screen.activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_more
        screen.waitFor(R.id.moreFragment)
        if (screen.reveal("Accept all")) screen.click("Accept all") // the consent banner: shown once per process
        screen.click(screen.activity.getString(R.string.MoreMenuStores))
        screen.waitFor(R.id.storesFragment)
        MoreSteps.denyLocation(screen.activity)
        check(screen.reveal("London Oxford Street")) { screen.texts() }
        screen.activity.findViewById<View>(R.id.btnFilter).performClick()
        screen.waitFor(R.id.filterStoreFragment)
        screen.click("clinic")
        screen.activity.findViewById<View>(R.id.btnApply).performClick()
        screen.waitFor(R.id.storesFragment)
        check(AppStart.idleUntil { names(screen) == listOf("London Oxford Street") }) { names(screen) }

        // A new search drops the filter, so Manchester's store, which has no clinic, is found.
        MoreSteps.all(screen.activity.window.decorView).filterIsInstance<SearchView>().single().setQuery("Manchester", true)
        check(AppStart.idleUntil { names(screen) == listOf("Manchester Market Street") }) { names(screen) }
    }
}
