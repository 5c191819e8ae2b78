package telrirel.com.beautycard.main.card

import org.junit.After
import android.view.View
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.mycard.CardSteps

/** J41: report a lost card from the card sheet: intro, the lost-or-stolen-card form, done; the stand-in's card number changes. */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LostCardJobTest {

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
    fun lostCardIsReplaced() {
        val (activity, tabs) = CardSteps.start("anna@example.com")
        assertTrue(AppStart.idleUntil(100) { CardSteps.shows(activity, "Loyalty health") })
        CardSteps.click(activity, "Loyalty health")
        assertTrue(AppStart.idleUntil(50) { CardSteps.shows(activity, "Card lost") })
        CardSteps.click(activity, "Card lost")
        assertTrue(AppStart.idleUntil(50) { tabs.currentDestination?.id == R.id.lostCardStep1 })
        activity.findViewById<View>(R.id.btnGoToStepOne).performClick()
        // The lost-or-stolen-card form from the stand-in: pick the reason, leave the new number empty, send.
        assertTrue(AppStart.idleUntil(100) { tabs.currentDestination?.id == R.id.lostCardStep2 && CardSteps.shows(activity, "What happened") })
        CardSteps.clickField(activity, "What happened")
        assertTrue(AppStart.idleUntil(20) { CardSteps.shows(activity, "Lost") })
        CardSteps.click(activity, "Lost")
        val send = activity.findViewById<View>(R.id.btnUpdate)
        assertTrue(AppStart.idleUntil(20) { send.isEnabled })
        send.performClick()

        assertTrue(AppStart.idleUntil(100) { tabs.currentDestination?.id == R.id.lostCardStep2Fragment })
        val user = CardSteps.api("users/current")
        assertNotEquals("6338000000000011", user.getAsJsonObject("loyaltyInformation")["cardNumber"].asString)
    }
}
