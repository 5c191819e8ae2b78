package telrirel.com.beautycard.main.rewards

import org.junit.After
import org.junit.Assert.assertEquals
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

/** J39: from My Card to the rewards list (rewards of the config's CustomerTiers) and a reward with its products. */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RewardsJobTest {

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
    fun rewardsListThenRewardWithItsProducts() {
        val (activity, tabs) = CardSteps.start("anna@example.com")
        assertTrue(AppStart.idleUntil(100) { CardSteps.shows(activity, "Loyalty rewards title") })

        CardSteps.click(activity, "Loyalty rewards title")
        AppStart.idleUntil(100) { false }
        println("DEST " + tabs.currentDestination)
        println("TEXTS " + CardSteps.texts(activity))
        CardSteps.click(activity, "Birthday treat")
        AppStart.idleUntil(100) { false }
        println("DEST " + tabs.currentDestination)
        println("TEXTS " + CardSteps.texts(activity))
    }
}
