/*
 * Checks that the delivery-method screen groups modes under headings and marks the cart's mode.
 * The test signs in, fills the cart, sets the cart's mode on the server and reaches the screen
 * through the checkout list. It then feeds the screen a mode list directly to check the grouping
 * rules.
 */
package telrirel.com.beautycard.main.checkout

import com.gartetra.asw.consumer2.network.model.order.delivery.DeliveryModeList
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.checkout.fragment.DeliveryMethodsFragment
import telrirel.com.beautycard.main.checkout.holder.CheckoutItemHolder
import telrirel.com.beautycard.main.checkout.holder.RadioOptionHolder
import telrirel.com.beautycard.main.checkout.holder.TextHolder

/** The delivery-method screen lists the modes under the heading of their configured group. */
@RunWith(AppStart.Runner::class)
class DeliveryModeGroupingJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    /**
     * Stops Koin after each test so that the next test can start the app's Koin context again; a
     * second start while one is running fails.
     */
    @After
    fun stopApp() {
        stopKoin()
    }

    /** Delivery-method rows as the user reads them: "# heading", "name", "name *" when checked. */
    private fun rows(methods: DeliveryMethodsFragment) = methods.adapter.items.map {
        // Headings get a "# " prefix and checked options a trailing " *". Any other row falls back
        // to toString, which makes an unexpected row show up in a failed assertion.
        when (it) {
            is TextHolder.TextModel -> "# " + it.text
            is RadioOptionHolder.Model -> it.title + if (it.isChecked) " *" else ""
            else -> it.toString()
        }
    }

    @Test
    fun modesAreListedUnderTheirGroupHeadingWithTheCartsModeChecked() {
        AppStart.login()
        CheckoutSteps.addToCart("100003")
        // The mode is set on the server cart before checkout opens, so the first listing shows
        // "Next day delivery" as checked.
        CheckoutSteps.putOnCart("deliverymode?deliveryModeId=next-day")
        val tab = CheckoutSteps.openCheckout()
        val checkout = tab.shown as CheckoutStepDeliveryFragment
        CheckoutSteps.clickRow(checkout.binding.recyclerViewCart, CheckoutItemHolder.Model::class.java) {
            it.action == CheckoutItemHolder.Action.DELIVERY_METHOD
        }
        val methods = tab.waitFor(R.id.deliveryMethodsFragment, DeliveryMethodsFragment::class.java)
        AppStart.idleUntil { methods.adapter.items.isNotEmpty() }
        // The headings come from the same string resources the screen uses, so the expected rows
        // do not depend on the resource text.
        val home = "# " + methods.getString(R.string.HomeDeliveryMethod)
        val collect = "# " + methods.getString(R.string.CollectFromStoreMethod)
        assertEquals(listOf(home, "Standard delivery", "Next day delivery *", collect, "Collect in store"), rows(methods))

        // Modes of one group stay together under one heading, in the order their groups first appear; an unknown
        // group counts as home delivery
        methods.showDeliveryModes(Gson().fromJson("""{"deliveryModes":[
            {"code":"click-collect","name":"Collect","deliveryModeGroup":{"code":"COLLECT"}},
            {"code":"next-day","name":"Next day","deliveryModeGroup":{"code":"HOME_DELIVERY"}},
            {"code":"locker","name":"Locker","deliveryModeGroup":{"code":"LOCKER"}},
            {"code":"express-store","name":"Express","deliveryModeGroup":{"code":"COLLECT"}}]}""", DeliveryModeList::class.java))
        // The groups appear in order of first appearance: COLLECT (Collect, Express), then
        // HOME_DELIVERY (Next day, still checked as the cart's mode), then LOCKER under a second
        // home heading. An unknown group gets the home label but starts its own heading.
        assertEquals(listOf(collect, "Collect", "Express", home, "Next day *", home, "Locker"), rows(methods))
    }
}
