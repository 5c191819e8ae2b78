package telrirel.com.beautycard.main.more.wishlist

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.MainFragment
import telrirel.com.beautycard.main.more.wishlist.model.SharedWishlistItem
import telrirel.com.beautycard.main.product.ProductSteps
import telrirel.com.beautycard.main.product.ProductSteps.composeTexts
import telrirel.com.beautycard.main.product.ProductSteps.hasDescription
import telrirel.com.beautycard.main.product.ProductSteps.nodes
import telrirel.com.beautycard.main.product.ProductSteps.occ
import telrirel.com.beautycard.main.product.ProductSteps.waitFor

/** A wishlist shared by e-mail opens by its code and token; an entry is reserved on the stand-in and added to the viewer's cart. */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharedWishlistJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    private val owner = "chris@example.com"
    private val viewer = "anna@example.com"

    /** The entry's icons on the sheet: the basket, then the heart that reserves it. */
    private fun icons() = nodes().filter { hasDescription("add to cart")(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** The owner shares a wishlist with the viewer, who opens it by its code and token until the sheet shows its entry. */
    private fun openSharedWishlist(): androidx.fragment.app.FragmentActivity {
        val code = occ(owner, "POST", "wishlist/entries/200001").asJsonObject["code"].asString
        val token = occ(owner, "POST", "wishlist/$code/share", """{"emails":["$viewer"]}""").asJsonObject["token"].asString
        val (activity, _) = ProductSteps.startLoggedIn(viewer)
        activity.waitFor<MainFragment>().onActionPerformed(MainFragment.Action.OPEN_SHARED_WISHLIST, SharedWishlistItem(code, token))
        activity.waitFor<SharedWishlistDialog>()
        assertTrue(AppStart.idleUntil { composeTexts().contains("Hydrating Day Cream") })
        return activity
    }

    @Test
    fun sharedWishlistOpensByLinkAndItsEntryIsReservedAndAddedToTheCart() {
        val activity = openSharedWishlist()
        // the sheet's title names the owner
        assertTrue(composeTexts().toString(), composeTexts().contains(activity.getString(R.string.WishlistOwner, "Chris").uppercase()))

        val free = ProductSteps.pixels(icons()[1])
        icons()[1].config[SemanticsActions.OnClick].action!!.invoke()
        val entry = { occ(owner, "GET", "wishlist").asJsonObject["entries"].asJsonArray[0].asJsonObject }
        assertTrue(AppStart.idleUntil { entry()["reserved"].asBoolean })
        // the heart shows the entry reserved
        assertTrue(AppStart.idleUntil { ProductSteps.pixels(icons()[1]) != free })

        icons()[0].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppStart.idleUntil { ProductSteps.cartCodes(viewer) == listOf("200001") })
        assertEquals(true, entry()["reserved"].asBoolean)
    }

    @Test
    fun theSharedWishlistSheetIsBuiltAgainWhenTheScreenIsRecreated() {
        val activity = openSharedWishlist()
        // as on a rotation: the sheet comes back with its wishlist
        activity.recreate()
        assertTrue(AppStart.idleUntil { activity.isDestroyed && composeTexts().contains("Hydrating Day Cream") })
    }
}
