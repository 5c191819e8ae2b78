package telrirel.com.beautycard.main.checkout

import com.gartetra.asw.consumer2.network.model.order.Order
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.checkout.holder.OrderConfirmationHolder
import telrirel.com.beautycard.main.checkout.payment.CheckoutOrderStatus
import telrirel.com.beautycard.main.checkout.payment.CheckoutPaymentStatus
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getCartManager
import telrirel.com.beautycard.manager.ext.getCheckoutManager

/**
 * The confirmation of a completed order, opened as the payment step opens it: the order summary for the user, the
 * close button back to the cart and the user refreshed (points spent on the order). The store-rating prompt is asked of
 * Play's review service, which a test has none of (its request fails at once), so it is not followed here.
 */
@RunWith(AppStart.Runner::class)
class OrderConfirmationJobTest {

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
    fun completedOrderIsConfirmedAndTheUserRefreshed() {
        AppStart.login()
        CheckoutSteps.addToCart("100003")
        CheckoutSteps.deliveryReady()
        CheckoutSteps.putOnCart("paywithpoints?points=500")
        CheckoutSteps.putOnCart("paymentmode?paymentModeId=sdWorldpayCard")
        val tab = CheckoutSteps.openCheckout()
        val cart = getCartManager().cartLiveData.value!!
        var order: Order? = null
        getCheckoutManager().createOrder { order = it.body }
        check(AppStart.idleUntil { order != null }) { "order not placed" }
        assertEquals("2500", getAuthManager().userLiveData.value?.loyaltyInformation?.pointsBalance)

        val directions = CheckoutStep2PaymentFragmentDirections.actionToOrderConfirmation("Done", CheckoutOrderStatus.Completed,
            CheckoutPaymentStatus.Success, null, cart, false)
        tab.nav.navigate(R.id.orderConfirmationFragment, directions.arguments)
        val screen = tab.waitFor(R.id.orderConfirmationFragment, OrderConfirmationFragment::class.java)
        val rows = (screen.binding.recyclerViewCart.adapter as MultiTypeAdapter).items
        val summary = rows.filterIsInstance<OrderConfirmationHolder.OrderConfirmationModel>().single()
        assertEquals("anna@example.com", summary.email)
        assertEquals(screen.getString(R.string.OrderConfirmationBtnClose), screen.binding.btnContinue.text.toString())
        // The user is read again: the 500 points spent on the order are gone
        AppStart.idleUntil { getAuthManager().userLiveData.value?.loyaltyInformation?.pointsBalance == "2000" }
        assertEquals("2000", getAuthManager().userLiveData.value?.loyaltyInformation?.pointsBalance)

        screen.binding.btnContinue.performClick()
        tab.waitFor(R.id.cartFragment, telrirel.com.beautycard.main.tab.CartFragment::class.java)
    }
}
