package telrirel.com.beautycard.main.more.savedcards

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.more.MoreSteps

/** More → Account → saved payment cards: the list, a card made the default, a card deleted by a swipe. */
@RunWith(AppStart.Runner::class)
class SavedCardJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun cards() = MoreSteps.api("users/current/paymentdetails?saved=true")["payments"].asJsonArray
        .associate { it.asJsonObject["id"].asString to it.asJsonObject["defaultPayment"].asBoolean }

    @Test
    fun listSetDefaultAndDelete() {
        val screen = MoreSteps.openMore()
        MoreSteps.openAccountRow(screen, R.string.AccountSavedPaymentCards, R.id.savedCardFragment)
        val res = screen.activity.resources
        check(AppStart.idleUntil(100) { screen.composeNode("************4444") != null }) { screen.composeTexts() }
        assertTrue(screen.composeTexts().contains("************1111"))

        // the second card becomes the default: the first one gets the button instead
        screen.composeClick(res.getString(R.string.PaymentUseAsDefaultCard))
        AppStart.idleUntil(100) { cards()["P2"] == true }
        assertEquals(mapOf("P1" to false, "P2" to true), cards())
        val useAsDefault = res.getString(R.string.PaymentUseAsDefaultCard)
        assertTrue(AppStart.idleUntil(100) { screen.composeNode(useAsDefault) != null })

        // swiping the first card away asks first, then deletes it
        screen.composeSwipeLeft("************1111")
        val confirm = res.getString(R.string.DialogErrorPositiveMessage)
        assertEquals("OK", confirm) // the confirm button says what it does, not its name
        check(AppStart.idleUntil(50) { screen.composeNode(confirm) != null }) { screen.composeTexts() }
        screen.composeClick(confirm)
        assertTrue(AppStart.idleUntil(100) { screen.composeNode("************1111") == null })
        assertEquals(mapOf("P2" to true), cards())
        assertTrue(screen.composeTexts().contains("************4444"))
    }
}
