/*
 * Covers the wishlist from two sides: the product page's heart and the wishlist screen in the UI,
 * and the server's wishlist and mail log read over HTTP. The first test adds product 200001 and
 * goes back to the tabs. It then opens the wishlist through MoreFragment's item handler, checks
 * the added-on text, and tries sharing to a malformed address and then a valid one. The second
 * test calls getAddedOnText directly on two entries.
 */
package telrirel.com.beautycard.main.more.wishlist

import androidx.compose.ui.semantics.SemanticsActions
import com.gartetra.asw.consumer2.network.model.wishlist.WishListEntry
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.modelext.getAddedOnText
import telrirel.com.beautycard.main.more.model.MenuMore
import telrirel.com.beautycard.main.product.ProductSteps
import telrirel.com.beautycard.main.product.ProductSteps.composeClick
import telrirel.com.beautycard.main.product.ProductSteps.composeTexts
import telrirel.com.beautycard.main.product.ProductSteps.composeType
import telrirel.com.beautycard.main.product.ProductSteps.hasDescription
import telrirel.com.beautycard.main.product.ProductSteps.openProduct
import telrirel.com.beautycard.main.product.ProductSteps.waitFor
import telrirel.com.beautycard.main.tab.MoreFragment

/** The PDP's heart puts the product on the stand-in's wishlist; the wishlist screen lists it and shares it by e-mail (a bad address refused). */
@RunWith(AppStart.Runner::class)
class WishlistJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    private val user = "anna@example.com"

    /**
     * Returns the product codes of the user's wishlist entries in server order, so comparing the
     * result to one code means there is exactly one entry.
     */
    private fun wishlistCodes() = ProductSteps.occ(user, "GET", "wishlist").asJsonObject["entries"].asJsonArray
        .map { it.asJsonObject["product"].asJsonObject["code"].asString }

    @Test
    fun heartOnThePdpFillsTheWishlistWhichIsListedAndSharedByEmail() {
        val (activity, nav) = ProductSteps.startLoggedIn(user)
        val pdp = activity.openProduct(nav, "200001")
        pdp.binding.btnWishList.performClick()
        assertTrue(AppStart.idleUntil { wishlistCodes() == listOf("200001") })
        // The heart's selected state gets its own wait, after the server already holds the entry.
        assertTrue(AppStart.idleUntil { pdp.binding.btnWishList.isSelected })
        activity.onBackPressedDispatcher.onBackPressed()
        // The tab is switched only after back has returned the tabs' nav to mainFragment.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.mainFragment })

        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_more
        // Calls MoreFragment's item handler directly instead of tapping the menu row.
        activity.waitFor<MoreFragment>().onItemAction(MenuMore.WISHLIST, null)
        activity.waitFor<WishlistFragment>()
        assertTrue(AppStart.idleUntil { composeTexts().contains("Hydrating Day Cream") })
        // the row says when it was added
        val addedOn = Regex(activity.getString(R.string.WishlistAddedOn, """\d\d/\d\d/\d{4}"""))
        // The regex is the WishlistAddedOn string with a dd/dd/dddd digit pattern as its argument,
        // so any row built from that resource with a date in that shape matches. The shown texts
        // serve as the failure message.
        assertTrue(composeTexts().toString(), composeTexts().any { addedOn.matches(it) })

        val mails = { ProductSteps.root("GET", "__stub/mails").asJsonArray.map { it.asJsonObject } }
        // the share form refuses a bad address: the send icon stays (no spinner) and nothing is sent
        composeType("not-an-address")
        // A condition that is never true makes the wait run its whole count, giving the typed text
        // time to settle before the click.
        AppStart.idleUntil(20) { false }
        composeClick(hasDescription("mail icon"))
        AppStart.idleUntil(20) { false }
        // The icon keeps its click action and no mail is logged, which shows the malformed address
        // was refused. This check relies on the mail log starting empty.
        assertTrue(ProductSteps.node(hasDescription("mail icon")).config.contains(SemanticsActions.OnClick))
        assertTrue(mails().isEmpty())

        composeType("friend@example.com")
        AppStart.idleUntil(20) { false } // the share form validates the address
        composeClick(hasDescription("mail icon"))
        assertTrue(AppStart.idleUntil { mails().any { it["to"].asString == "friend@example.com" } })
        // first() is the mail just sent, since nothing was logged before it.
        assertEquals("wishlistShare", mails().first()["type"].asString)
        // the "shared" dialog's button
        assertTrue(composeTexts().toString(), AppStart.idleUntil { composeTexts().contains("OK") })
    }

    @Test
    fun anEntryWithoutAnAddedDateOrWithAnotherFormatShowsWhatItHas() {
        val app = AppStart.app()
        // A null added date gives an empty text, and a date string in another shape comes back
        // unchanged.
        assertEquals("", WishListEntry(addedDate = null).getAddedOnText(app))
        assertEquals("2025-03-02", WishListEntry(addedDate = "2025-03-02").getAddedOnText(app))
    }
}
