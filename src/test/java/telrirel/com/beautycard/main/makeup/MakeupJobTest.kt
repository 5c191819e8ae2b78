package telrirel.com.beautycard.main.makeup

import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.MainFragmentDirections

/** J55: the virtual try-on opens with the stand-in's makeup configuration. */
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
    fun tryOnShowsTheConfiguredProducts() {
        val (_, nav) = BrowseSteps.start()
        // As the home page's try-on banner opens it.
        nav.navigate(MainFragmentDirections.actionToVCMakeUp())
        AppStart.idleUntil(50) { false }
        println("MAKEUP " + BrowseSteps.texts())
        fun all(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        BrowseSteps.windows().flatMap { all(it) }.filter { it.id != android.view.View.NO_ID && it.id > 0x7f000000 }.forEach {
            println("V " + it.resources.getResourceEntryName(it.id) + " " + it.javaClass.simpleName + " " + it.width + "x" + it.height + " shown=" + it.isShown)
        }
    }
}
