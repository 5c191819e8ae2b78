package telrirel.com.beautycard.main.rewards

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.core.ui.composable.html.HtmlToAnnotatedString
import telrirel.com.beautycard.main.mycard.CardSteps

/** From My Card to the rewards list (rewards of the config's CustomerTiers) and a reward with its products. */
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
        assertTrue(AppStart.idleUntil(50) { tabs.currentDestination?.id == R.id.rewardsFragment && CardSteps.shows(activity, "Birthday treat") })
        // The list goes up to TT3: the VIP tier's reward is not in it.
        assertFalse(CardSteps.shows(activity, "VIP gift"))

        CardSteps.click(activity, "Birthday treat")
        // The reward's product (code 200001 in the config) is read from the stand-in's catalogue.
        assertTrue(AppStart.idleUntil(100) { CardSteps.shows(activity, "Hydrating Day Cream") })
        assertEquals(R.id.rewardFragment, tabs.currentDestination?.id)
        val texts = CardSteps.texts(activity)
        assertTrue(texts.toString(), "A birthday treat on us" in texts && "Double points in your birthday month" in texts)

        // a description's bold word and link are marked where they stand, though their words came earlier
        val text = HtmlToAnnotatedString.toAnnotatedString(
            "<p>Double points: <b>points</b> in your birthday month, see <a href=\"https://example.com/birthday\">birthday</a></p>",
            14.sp, SpanStyle(textDecoration = TextDecoration.Underline)
        )
        val bold = text.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        assertEquals(text.text.lastIndexOf("points"), bold.start)
        val link = text.getStringAnnotations("url", 0, text.length).single()
        assertEquals("https://example.com/birthday", link.item)
        assertEquals(text.text.lastIndexOf("birthday"), link.start)
    }
}
