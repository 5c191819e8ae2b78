/*
 * Opens the app for a user at the card screen, taps the VIP progress text, and checks that the VIP
 * info destination shows the default tier's title and description.
 */
package telrirel.com.beautycard.main.vipinfo

import org.junit.After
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

/** The VIP programme info, opened from the card screen's VIP progress. */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VipInfoJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        // Koin is stopped so that the next test's app start can start it again.
        stopKoin()
    }

    @Test
    fun vipProgressOpensTheProgrammeInfo() {
        val (activity, tabs) = CardSteps.start("anna@example.com")
        // 100 rounds give the card screen time to load the progress text before it is tapped.
        assertTrue(AppStart.idleUntil(100) { CardSteps.shows(activity, "Vip progress 1 title") })
        CardSteps.click(activity, "Vip progress 1 title")
        assertTrue(AppStart.idleUntil(100) { tabs.currentDestination?.id == R.id.vipInfoFragment })
        // Anna is TT1: the programme's default-tier text, not the base tier's.
        val title = activity.getString(R.string.VipInfoTierDefaultTitle)
        assertTrue(AppStart.idleUntil(50) { CardSteps.shows(activity, title) })
        // This is checked once, with no wait, because the title's showing already means the screen
        // is drawn.
        assertTrue(CardSteps.shows(activity, activity.getString(R.string.VipInfoTierDefaultDescription)))
    }
}
