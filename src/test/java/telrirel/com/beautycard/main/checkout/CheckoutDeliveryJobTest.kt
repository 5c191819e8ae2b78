/*
 * Runs delivery choices at checkout through the app's screens and checks each against the server's
 * cart. Each case logs in, fills the cart through CheckoutSteps and opens
 * CheckoutStepDeliveryFragment. It clicks rows chosen by their adapter model, waits for the screen
 * each click leads to, and reads the cart back from the server. The first case sets home delivery,
 * adds an address, picks another one, then switches to collect in store. The second adds an
 * address for marketplace items, and the third sends gift wrap to an address that cannot take it.
 * Because later cases read the same server cart, cases restore a delivery mode and wait out
 * trailing cart refreshes.
 */
package telrirel.com.beautycard.main.checkout

import android.view.View
import org.junit.After
import telrirel.com.beautycard.main.BrowseSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.checkout.fragment.CheckoutAddressesListFragment
import telrirel.com.beautycard.main.checkout.fragment.CheckoutStoresFragment
import telrirel.com.beautycard.main.checkout.fragment.DeliveryMethodsFragment
import telrirel.com.beautycard.main.checkout.fragment.ItemsAvailabilityDialogFragment
import telrirel.com.beautycard.main.checkout.holder.CheckoutItemHolder
import telrirel.com.beautycard.main.checkout.holder.RadioOptionHolder
import telrirel.com.beautycard.main.common.ButtonItemViewHolder
import telrirel.com.beautycard.main.more.MoreSteps
import telrirel.com.beautycard.main.more.address.AddressDetailFragment
import telrirel.com.beautycard.main.more.address.holder.AddressViewHolder
import telrirel.com.beautycard.main.more.stores.holder.StoreItemHolder
import telrirel.com.beautycard.main.product.ProductSteps.rowView
import telrirel.com.beautycard.main.product.ProductSteps.waitFor
import telrirel.com.beautycard.main.storeavailability.MessageHolder
import telrirel.com.beautycard.main.storeavailability.ProductAvailabilityHolder
import telrirel.com.beautycard.main.storeavailability.StoreLevel
import telrirel.com.beautycard.manager.ext.getCartManager

/**
 * From the cart to checkout, a home-delivery method, a new delivery address added and another one chosen, then
 * collect in store with a store picked from the list; the stand-in's cart holds each choice.
 */
@RunWith(AppStart.Runner::class)
class CheckoutDeliveryJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun homeDeliveryThenCollectInStoreAreSetOnTheCart() {
        AppStart.login()
        CheckoutSteps.addToCart("100003") // £14.00, under the free-delivery threshold
        val tab = CheckoutSteps.openCheckout()
        // The cast fails if checkout opens on another step; var because each return to the step
        // yields a fragment reference that replaces this one.
        var checkout = tab.shown as CheckoutStepDeliveryFragment
        assertEquals(emptyList<String>(), BrowseSteps.wordlessControls())
        // Rows are chosen by their model's action, not by position, so the step's row order can
        // change without breaking the case.
        CheckoutSteps.clickRow(checkout.binding.recyclerViewCart, CheckoutItemHolder.Model::class.java) {
            it.action == CheckoutItemHolder.Action.DELIVERY_METHOD
        }

        val methods = tab.waitFor(R.id.deliveryMethodsFragment, DeliveryMethodsFragment::class.java)
        // The result is not asserted: if the methods never load, the row click below finds nothing
        // to match.
        AppStart.idleUntil { methods.adapter.items.isNotEmpty() }
        CheckoutSteps.clickRow(methods.binding.recyclerViewCart, RadioOptionHolder.Model::class.java) { it.title == "Standard delivery" }
        // The reference is refreshed after returning, so later binding reads go through the
        // fragment now on screen.
        checkout = tab.waitFor(R.id.checkoutFragment, CheckoutStepDeliveryFragment::class.java)
        CheckoutSteps.clickRow(checkout.binding.recyclerViewCart, CheckoutItemHolder.Model::class.java) {
            it.action == CheckoutItemHolder.Action.DELIVERY_ADDRESS
        }

        // A new address added from the list: saving it returns to the step, which delivers to it
        var addresses = tab.waitFor(R.id.checkoutAddressesListFragment, CheckoutAddressesListFragment::class.java)
        // More than one item means saved addresses have loaded next to the add button, and only
        // then is the button's position taken.
        AppStart.idleUntil { (addresses.binding.recyclerView.adapter as com.gartetra.widget.recyclerhelper.MultiTypeAdapter).items.size > 1 }
        // The add action is the ButtonItemViewHolder row; its index among the adapter's items is
        // the position rowView is asked for.
        val add = (addresses.binding.recyclerView.adapter as com.gartetra.widget.recyclerhelper.MultiTypeAdapter).items.indexOfFirst { it is ButtonItemViewHolder.Model }
        // The add button inside that row carries the btnLogout id, and clicking it opens the
        // address form.
        addresses.binding.recyclerView.rowView(add).findViewById<View>(R.id.btnLogout).performClick()
        val form = tab.waitFor(R.id.addressDetailFragment, AddressDetailFragment::class.java)
        // check rather than assert: a form that never builds its fields stops the case with
        // IllegalStateException before anything is filled.
        check(AppStart.idleUntil(100) { form.binding.formListContainer.form.adapter?.fieldContainers?.isNotEmpty() == true })
        // Keys are the form's field ids, mapped to the text each field receives.
        MoreSteps.fillForm(form.binding.formListContainer.form, mapOf("firstName" to "Anna", "lastName" to "Smith",
            "line1" to "1 Park Row", "town" to "Leeds", "postalCode" to "LS1 5HD"))
        tab.activity.findViewById<View>(R.id.btnApply).performClick()
        checkout = tab.waitFor(R.id.checkoutFragment, CheckoutStepDeliveryFragment::class.java)
        // Safe calls let this poll while the cart has no delivery address yet; it ends when the
        // saved address's first line appears.
        assertTrue(AppStart.idleUntil { CheckoutSteps.standInCart()["deliveryAddress"]?.asJsonObject?.get("line1")?.asString == "1 Park Row" })

        // Another address picked from the list
        CheckoutSteps.clickRow(checkout.binding.recyclerViewCart, CheckoutItemHolder.Model::class.java) {
            it.action == CheckoutItemHolder.Action.DELIVERY_ADDRESS
        }
        addresses = tab.waitFor(R.id.checkoutAddressesListFragment, CheckoutAddressesListFragment::class.java)
        val list = addresses.binding.recyclerView
        AppStart.idleUntil { (list.adapter as com.gartetra.widget.recyclerhelper.MultiTypeAdapter).items.size > 1 }
        // An existing saved address is chosen by postal code, and the same code is asserted on the
        // server's cart below.
        CheckoutSteps.clickRow(list, AddressViewHolder.Model::class.java) { it.address.postalCode == "NW1 6XE" }
        checkout = tab.waitFor(R.id.checkoutFragment, CheckoutStepDeliveryFragment::class.java)

        val cart = CheckoutSteps.standInCart()
        assertEquals("standard-gross", cart["deliveryMode"].asJsonObject["code"].asString)
        assertEquals("NW1 6XE", cart["deliveryAddress"].asJsonObject["postalCode"].asString)
        // The £14.00 product is under the free-delivery threshold, so 17.99 is that price plus
        // 3.99 of delivery; 0.001 is the tolerance for comparing doubles.
        assertEquals(17.99, cart["totalPrice"].asJsonObject["value"].asDouble, 0.001)
        // Delivery is set; the step now asks for the billing address.
        assertEquals(checkout.getString(R.string.CheckoutSelectBillingAddress), checkout.binding.btnContinue.text.toString())

        // Collect in store instead: the store list (location denied: round the configured default position), a store chosen
        CheckoutSteps.clickRow(checkout.binding.recyclerViewCart, CheckoutItemHolder.Model::class.java) {
            it.action == CheckoutItemHolder.Action.DELIVERY_METHOD
        }
        val modes = tab.waitFor(R.id.deliveryMethodsFragment, DeliveryMethodsFragment::class.java)
        AppStart.idleUntil { modes.adapter.items.isNotEmpty() }
        CheckoutSteps.clickRow(modes.binding.recyclerViewCart, RadioOptionHolder.Model::class.java) { it.title == "Collect in store" }
        val stores = tab.waitFor(R.id.checkoutStoresFragment, CheckoutStoresFragment::class.java)
        MoreSteps.denyLocation(tab.activity)
        // The list counts as loaded only once it holds more than one item.
        AppStart.idleUntil { stores.adapter.items.size > 1 }
        // Chosen by display name; the server's cart names the same store by its number, asserted
        // as 1002 below.
        CheckoutSteps.clickRow(stores.binding.recyclerView, StoreItemHolder.Model::class.java) { it.store.displayName == "London Covent Garden" }
        // The return value is unused; the wait only ensures the step is shown again before the
        // cart is read.
        tab.waitFor(R.id.checkoutFragment, CheckoutStepDeliveryFragment::class.java)
        val collect = CheckoutSteps.standInCart()
        assertEquals("click-collect", collect["deliveryMode"].asJsonObject["code"].asString)
        assertEquals("1002", collect["deliveryPointOfService"].asJsonObject["name"].asString)
    }

    @Test
    fun aNewAddressAddedForTheMarketplaceItemsIsTheirDeliveryAddress() {
        AppStart.login()
        CheckoutSteps.addToCart("100003", "600001") // the soap comes from a marketplace shop
        CheckoutSteps.putOnCart("deliverymode?deliveryModeId=click-collect&storeId=1002") // collected: the shop's items need a home address
        val tab = CheckoutSteps.openCheckout()
        val checkout = tab.shown as CheckoutStepDeliveryFragment
        CheckoutSteps.clickRow(checkout.binding.recyclerViewCart, CheckoutItemHolder.Model::class.java) {
            // This row is separate from DELIVERY_ADDRESS and is where the marketplace items' home
            // address is set while the cart is collected in store.
            it.action == CheckoutItemHolder.Action.DELIVERY_ADDRESS_MARKETPLACE
        }
        val addresses = tab.waitFor(R.id.checkoutAddressesListFragment, CheckoutAddressesListFragment::class.java)
        // A lambda, so each call reads the adapter's current items rather than a list captured
        // before loading.
        val items = { (addresses.binding.recyclerView.adapter as com.gartetra.widget.recyclerhelper.MultiTypeAdapter).items }
        AppStart.idleUntil { items().size > 1 }
        addresses.binding.recyclerView.rowView(items().indexOfFirst { it is ButtonItemViewHolder.Model }).findViewById<View>(R.id.btnLogout).performClick()
        val form = tab.waitFor(R.id.addressDetailFragment, AddressDetailFragment::class.java)
        check(AppStart.idleUntil(100) { form.binding.formListContainer.form.adapter?.fieldContainers?.isNotEmpty() == true })
        MoreSteps.fillForm(form.binding.formListContainer.form, mapOf("firstName" to "Anna", "lastName" to "Smith",
            "line1" to "1 Park Row", "town" to "Leeds", "postalCode" to "LS1 5HD"))
        tab.activity.findViewById<View>(R.id.btnApply).performClick()
        val step = tab.waitFor(R.id.checkoutFragment, CheckoutStepDeliveryFragment::class.java)
        // takeIf guards the case where the field is present but not an object, where asJsonObject
        // would throw, so polling continues until the address is set.
        assertTrue(AppStart.idleUntil { CheckoutSteps.standInCart()["marketplaceDeliveryAddress"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("line1")?.asString == "1 Park Row" })
        // The step shows it once its cart reload is done; the case ends only then, as a cart update still on its way
        // when a case ends never reaches the app's cart in the next one.
        assertTrue(AppStart.idleUntil { step.progressOverlay.visibility != View.VISIBLE && step.adapter.items.any {
            it is CheckoutItemHolder.Model && it.action == CheckoutItemHolder.Action.DELIVERY_ADDRESS_MARKETPLACE && it.subText?.startsWith("1 Park Row") == true } })
        // The condition is never true, so idleUntil runs all 10 rounds as a fixed pause, and its
        // false result is ignored.
        AppStart.idleUntil(10) { false } // the step's trailing cart refresh lands
        // Puts the server's cart back on standard delivery so the next case does not inherit
        // click-collect.
        CheckoutSteps.putOnCart("deliverymode?deliveryModeId=standard-gross") // delivered again, as the next cases start
    }

    @Test
    fun giftWrapThatCannotGoToTheAddressIsShownOnTheItemsRow() {
        AppStart.login()
        CheckoutSteps.addToCart("200001")
        // The gift option is attached through the cart manager, which needs the entry's number, so
        // the added product must first appear in cartLiveData.
        check(AppStart.idleUntil { getCartManager().cartLiveData.value?.entries?.any { it.product?.code == "200001" } == true })
        val entry = getCartManager().cartLiveData.value!!.entries!!.first { it.product?.code == "200001" }
        var wrapped = false
        // No message is passed; the callback only sets the flag awaited on the next line.
        getCartManager().attachGiftOptionEntry(entry.entryNumber!!, "giftOptionsForm", "GIFTWRAP", null) { wrapped = true }
        check(AppStart.idleUntil { wrapped })
        CheckoutSteps.putOnCart("deliverymode?deliveryModeId=standard-gross")
        CheckoutSteps.putOnCart("addresses/delivery?addressId=A2&country=GB") // Lerwick: no gift options there
        val checkout = CheckoutSteps.openCheckout().shown as CheckoutStepDeliveryFragment
        val warning = checkout.getString(R.string.CheckoutDeliveryWarning)
        // The warning row is found by its text matching the CheckoutDeliveryWarning string, and
        // clicking it opens ItemsAvailabilityDialogFragment.
        CheckoutSteps.clickRow(checkout.binding.recyclerViewCart, MessageHolder.Model::class.java) { it.message.toString() == warning }
        val items = checkout.requireActivity().waitFor<ItemsAvailabilityDialogFragment>().adapter.items
        // Exactly one product availability row is expected, and its gift status must be the
        // forbidden-region one; rows of other kinds are dropped by filterIsInstance.
        assertEquals(listOf(StoreLevel.Status.ForbiddenRegionDelivery),
            items.filterIsInstance<ProductAvailabilityHolder.Model>().map { it.giftStockLevel })
    }
}
