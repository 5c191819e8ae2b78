package telrirel.com.beautycard.main.checkout

import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R

/**
 * On the pay-with-gift-card screen a card is added by number, an amount of it applied to the cart and the card
 * removed again, as the screen's add field, "use amount" and remove actions do (the screen is opened by its
 * destination id: the payment step that links to it starts the card-wallet SDK, which can't run under test).
 */
@RunWith(AppStart.Runner::class)
class PayWithGiftCardJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun due() = CheckoutSteps.standInCart()["amountToPay"].asJsonObject["value"].asDouble

    @Test
    fun giftCardIsAddedAppliedAndRemoved() {
        AppStart.login()
        CheckoutSteps.addToCart("100003", "200002") // £46.00 with free delivery
        CheckoutSteps.deliveryReady()
        val tab = CheckoutSteps.openCheckout()
        tab.nav.navigate(R.id.PayWithGiftCardFragment)
        val screen = tab.waitFor(R.id.PayWithGiftCardFragment, CheckoutPayWithGiftCardFragment::class.java)
        val model = ViewModelProvider(screen)[CheckoutPayWithGiftCardViewModel::class.java]
        val state = model.uiState
        AppStart.idleUntil { state.value.giftCards?.isNotEmpty() == true && !model.loadingState.value.isLoading }
        // The user's own card (from the stand-in's gift-card list), not yet used
        assertEquals(listOf("9826000000000001" to false), state.value.giftCards!!.map { it.giftCard?.cardNumber to it.isChecked })

        model.addGiftCard("9826000000000002")
        assertTrue(AppStart.idleUntil { state.value.giftCards!!.size == 2 && !model.loadingState.value.isLoading })
        model.updateCurrentAmount("9826000000000002", "10.00")
        model.updateGiftCardTransaction(amountToUse = "10.00", giftCardNumber = "9826000000000002")
        assertTrue(AppStart.idleUntil { state.value.enablePayWithGiftCardButton && state.value.cartTotalAmount == "£36.00" })
        assertEquals(36.0, due(), 0.001)
        val applied = state.value.giftCards!!.first { it.giftCard?.cardNumber == "9826000000000002" }
        assertEquals(10.0, applied.appliedAmount?.value)
        assertTrue(applied.isChecked)

        model.deleteGiftCardFromCart("9826000000000002")
        assertTrue(AppStart.idleUntil { state.value.cartTotalAmount == "£46.00" && !model.loadingState.value.isLoading })
        assertEquals(46.0, due(), 0.001)
        assertEquals(0, CheckoutSteps.standInCart()["giftCardTransactions"].asJsonArray.size())
    }

    @Test
    fun unknownGiftCardShowsTheServersMessage() {
        try {
            AppStart.login()
            CheckoutSteps.addToCart("100003")
            CheckoutSteps.deliveryReady()
            val tab = CheckoutSteps.openCheckout()
            tab.nav.navigate(R.id.PayWithGiftCardFragment)
            val screen = tab.waitFor(R.id.PayWithGiftCardFragment, CheckoutPayWithGiftCardFragment::class.java)
            val model = ViewModelProvider(screen)[CheckoutPayWithGiftCardViewModel::class.java]
            AppStart.idleUntil { model.uiState.value.giftCards?.isNotEmpty() == true && !model.loadingState.value.isLoading }

            model.addGiftCard("9826000000000099")
            assertTrue(AppStart.idleUntil { model.uiState.value.error != null })
            assertEquals("Gift card not found", model.uiState.value.error!!.errors!!.first().message)
        } finally {
            AppStart.server() // a fresh stand-in cart for the other case
        }
    }
}
