package telrirel.com.beautycard.main.storeavailability

import android.view.View
import androidx.appcompat.widget.SearchView
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.product.ProductSteps
import telrirel.com.beautycard.main.product.ProductSteps.openProduct
import telrirel.com.beautycard.main.product.ProductSteps.rowView
import telrirel.com.beautycard.main.product.ProductSteps.waitFor
import telrirel.com.beautycard.manager.ext.getCartManager

/** A product sold out online offers store stock; a town search lists the stores near it, an unknown place none, and a chosen store takes the product to the cart for collection. */
@RunWith(AppStart.Runner::class)
class StoreAvailabilityJobTest {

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

    @Test
    fun storeStockNearATownIsListedAndAChosenStoreTakesTheProduct() {
        ProductSteps.occ(user, "POST", "users/current/carts") // the user's (empty) basket
        val (activity, nav) = ProductSteps.startLoggedIn(user)
        val pdp = activity.openProduct(nav, "100004")
        assertEquals(activity.getString(R.string.ProductDetailStoreStockAvailability), pdp.binding.txtAddToBasket.text.toString())
        pdp.binding.btnAddToBasket.performClick()

        val screen = activity.waitFor<StoreAvailabilityFragment>()
        screen.requireView().findViewById<SearchView>(R.id.searchView).setQuery("London", true)
        val adapter = screen.adapter as MultiTypeAdapter
        val stores = { adapter.items.filterIsInstance<StoreStockHolder.StoreStockModel>() }
        assertTrue(AppStart.idleUntil { stores().isNotEmpty() })
        assertEquals(listOf("London Oxford Street", "London Covent Garden"), stores().map { it.title }.take(2))

        // A place the stand-in doesn't know: an empty list, from an answer the app reads (the screen's own call)
        screen.requireView().findViewById<SearchView>(R.id.searchView).setQuery("Atlantis", true)
        assertTrue(AppStart.idleUntil { stores().isEmpty() && screen.binding.emptyViewGroup.visibility == View.VISIBLE })
        var read: Boolean? = null
        getCartManager().findStoreStock("100004", "Atlantis", null, null, null, null) { read = it?.isSuccessful == true && it.body?.stores.isNullOrEmpty() }
        assertTrue(AppStart.idleUntil { read != null } && read == true)
        screen.requireView().findViewById<SearchView>(R.id.searchView).setQuery("London", true)
        assertTrue(AppStart.idleUntil { stores().isNotEmpty() })

        // The first store opens its product row and "add to basket"; the button chooses the store
        val list = screen.binding.recyclerView
        list.rowView(0).performClick()
        assertTrue(AppStart.idleUntil { adapter.items.size == stores().size + 2 })
        list.rowView(2).findViewById<View>(R.id.btnLogout).performClick()
        val cart = { ProductSteps.occ(user, "GET", "users/current/carts/current").asJsonObject }
        assertTrue(AppStart.idleUntil { ProductSteps.cartCodes(user).contains("100004") })
        assertEquals("1001", cart()["entries"].asJsonArray[0].asJsonObject["deliveryPointOfService"].asJsonObject["name"].asString)
    }
}
