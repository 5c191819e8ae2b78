package telrirel.com.beautycard.main.makeup

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.BrowseSteps

/** J55 (start only): the virtual try-on opens from the home page's try-on tile with its tiles. */
@RunWith(AppStart.Runner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MakeupJobTest {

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
    fun tryOnOpensWithItsTiles() {
        val (activity, _) = BrowseSteps.start()
        // The home page's try-on tile and its button
        BrowseSteps.clickId(activity, R.id.menu_home)
        BrowseSteps.waitFor("BESTSELLERS")
        BrowseSteps.scrollTo("VIRTUAL MIRROR")
        BrowseSteps.click("TRY IT ON")
        AppStart.idleUntil(50) { false }
        // The try-on's start screen in its own nav host: the message and the three tiles (looks on in the config).
        BrowseSteps.waitFor("VC make up tile 3")
        val shown = BrowseSteps.texts()
        assertTrue(listOf("VC make up message", "VC make up tile 1", "VC make up tile 2").all { it in shown })
    }
}
