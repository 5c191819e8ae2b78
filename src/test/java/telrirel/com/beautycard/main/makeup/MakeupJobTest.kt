package telrirel.com.beautycard.main.makeup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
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
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.product.ProductSteps

/**
 * J55: the virtual try-on opens from the home page's try-on tile with its tiles; each tile shows its content
 * (the start screen, the looks, the products from the make-up configuration) and opens the engine's screen,
 * whose product panel's heart puts the product on the wishlist and takes it off.
 */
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

    /** Home, the try-on tile's button, the try-on's start screen with its tiles. */
    private fun openTryOn(atTile: (android.app.Activity) -> Unit = {}) {
        val (activity, _) = BrowseSteps.start()
        BrowseSteps.clickId(activity, R.id.menu_home)
        BrowseSteps.waitFor("BESTSELLERS")
        BrowseSteps.scrollTo("VIRTUAL MIRROR")
        atTile(activity)
        BrowseSteps.click("TRY IT ON")
        AppStart.idleUntil(50) { false }
        BrowseSteps.waitFor("VC make up tile 3")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tryOnOpensWithItsTiles() {
        openTryOn { activity ->
            // The tile's button words, as drawn, stand out from its white box: dark pixels where "TRY IT ON" lies
            val root = activity.window.decorView
            val frame = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(frame))
            val at = BrowseSteps.bounds("TRY IT ON")
            val px = IntArray(at.width() * at.height()).also { frame.getPixels(it, 0, at.width(), at.left, at.top, at.width(), at.height()) }
            assertTrue(at.toString(), px.count { Color.red(it) + Color.green(it) + Color.blue(it) < 384 } > 20)
        }
        // The try-on's start screen in its own nav host: the message and the three tiles (looks on in the config).
        val shown = BrowseSteps.texts()
        assertTrue(listOf("VC make up message", "VC make up tile 1", "VC make up tile 2").all { it in shown })
    }

    @Test
    fun composeTileOpensTheEngineWithTheAreas() {
        openTryOn()
        BrowseSteps.click("VC make up tile 1")
        BrowseSteps.waitFor("Virtual make up compose section 3")
        BrowseSteps.click("Get started")
        // The engine's screen: a tab per make-up area and the looks, from the downloaded configuration
        BrowseSteps.waitFor("Looks")
        assertTrue(listOf("Lips", "Face").all { it in BrowseSteps.texts() })
    }

    @Test
    fun looksTileListsTheLooksAndOpensOne() {
        openTryOn()
        BrowseSteps.click("VC make up tile 2")
        BrowseSteps.waitFor("Evening")
        assertTrue("Everyday" in BrowseSteps.texts())
        BrowseSteps.click("Evening")
        BrowseSteps.click("Get started")
        BrowseSteps.waitFor("2 products")
    }

    @Test
    fun productsTileListsTheProductsAndOpensOneWithItsShades() {
        openTryOn()
        BrowseSteps.click("VC make up tile 3")
        // One card per product: its area, name (first shade), price and rating
        BrowseSteps.waitFor("Silk Foundation - Ivory")
        val shown = BrowseSteps.texts()
        assertTrue(shown.toString(), listOf("Lips", "Velvet Matte Lipstick - Rose", "Face", "£28.00", "3.9").all { it in shown })
        BrowseSteps.click("Silk Foundation")
        BrowseSteps.click("Get started")
        // The engine's product panel: the price and the product's shades
        BrowseSteps.waitFor("Honey")
        assertTrue(listOf("£28.00", "Ivory", "Sand").all { it in BrowseSteps.texts() })
        // The panel's heart puts the shade on the user's wishlist on the stand-in, and a second tap takes it off
        val heart = BrowseSteps.windows().first().findViewById<View>(R.id.ivWishlist)
        val listed = { "100005-01" in ProductSteps.occ("anna@example.com", "GET", "wishlist").toString() }
        for (on in listOf(true, false)) {
            AppStart.idleUntil { heart.isEnabled }
            BrowseSteps.tap(heart)
            assertTrue(AppStart.idleUntil { listed() == on && heart.isSelected == on })
        }
    }
}
