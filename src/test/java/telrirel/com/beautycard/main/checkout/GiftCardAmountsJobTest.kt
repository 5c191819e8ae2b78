package telrirel.com.beautycard.main.checkout

import com.gartetra.asw.consumer2.network.model.cart.Cart
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.manager.ext.getAuthManager
import telrirel.com.beautycard.manager.ext.getCartManager

/** The gift cards and amounts of the pay-with-gift-card screen, as its view model builds them from the cart. */
@RunWith(AppStart.Runner::class)
class GiftCardAmountsJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** The screen's cards and amounts as its view model builds them from the cart's gift-card transactions. */
    @Test
    fun cartGiftCardsAreListedCheckedAndTheirAmountsAndSelectionChange() {
        AppStart.app()
        getAuthManager() // read first on the main thread, as the app's screens do (no user signed in: no saved cards)
        val model = CheckoutPayWithGiftCardViewModel()
        model.initPayWithGiftCard()
        getCartManager().cartLiveData.value = Gson().fromJson("""{"amountToPay":{"formattedValue":"£20.00"},
            "giftCardTransactions":[
              {"giftCard":{"cardNumber":"222"},"appliedAmount":{"value":5.0}},
              {"giftCard":{"cardNumber":"333"},"appliedAmount":{"value":0.0}},
              {"giftCard":{"cardNumber":"111"},"appliedAmount":{"value":7.5}}]}""", Cart::class.java)
        assertTrue(AppStart.idleUntil { model.uiState.value.giftCards?.isNotEmpty() == true })
        val cards = model.uiState.value.giftCards!!
        // Cards with nothing applied are left out; the rest are checked, sorted by number.
        assertEquals(listOf("111", "222"), cards.map { it.giftCard?.cardNumber })
        assertEquals(listOf(7.5, 5.0), cards.map { it.appliedAmount?.value })
        assertTrue(cards.all { it.isChecked && !it.canUncheck && it.showResetButton })
        assertEquals("£20.00", model.uiState.value.cartTotalAmount)

        // An amount typed with a thousands separator; a checked card unchecked
        model.updateCurrentAmount("222", "1,250.50")
        assertTrue(AppStart.idleUntil { model.uiState.value.giftCards!![1].appliedAmount?.value == 1250.5 })
        model.updateSelection("111")
        assertTrue(AppStart.idleUntil { !model.uiState.value.giftCards!![0].isChecked })
        assertTrue(model.uiState.value.giftCards!![0].canUncheck)
    }
}
