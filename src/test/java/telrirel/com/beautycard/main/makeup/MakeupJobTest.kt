package telrirel.com.beautycard.main.makeup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.makeup.selverel.SelverelFragment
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
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.product.ProductSteps

/**
 * The virtual try-on opens from the home page's try-on tile with its tiles; each tile shows its content
 * (the start screen, the looks, the products from the make-up configuration) and opens the engine's screen,
 * whose product panel's heart puts the product on the wishlist and takes it off, whose shades show in the panel and go
 * to the cart, and whose area tabs' product cards apply a product; on a phone-size screen, each control tapped where
 * it is drawn, as a finger does.
 */
@RunWith(AppStart.Runner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        BrowseSteps.waitFor("My offers")
        BrowseSteps.scrollTo("TRY IT ON")
        atTile(activity)
        BrowseSteps.click("TRY IT ON")
        AppStart.idleUntil(50) { false }
        BrowseSteps.waitFor("VC make up tile 3")
    }

    /** Taps [v] where it is drawn, as a finger does, once it lies whole on screen above the tab bar. */
    private fun press(v: View) {
        val (shown, tabs) = Rect() to Rect()
        v.rootView.findViewById<View>(R.id.tbPrimaryCategory).getGlobalVisibleRect(tabs)
        val whole = v.getGlobalVisibleRect(shown) && shown.width() == v.width && shown.height() == v.height
        assertTrue("$v shown at $shown, tab bar at $tabs", whole && shown.bottom <= tabs.top)
        BrowseSteps.tap(v)
    }

    /** Waits for the cards' pictures of [id] to load before a tap (one loading as the finger goes down moves the card from under it). */
    private fun pictures(id: Int) = AppStart.idleUntil {
        var loaded = true
        BrowseSteps.walk(BrowseSteps.windows().first()) { if (it.id == id && it.height == 0) loaded = false }
        loaded
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tryOnOpensWithItsTiles() {
        openTryOn { activity ->
            // The tile's button words, as drawn, stand out from its white box: dark pixels where "TRY IT ON" lies
            // (the home list composes a tile before it scrolls in: it is scrolled on to the screen's upper half first)
            val root = activity.window.decorView
            val list = (activity.findViewById<ComposeView>(R.id.compose_view).getChildAt(0) as ViewRootForTest).semanticsOwner
                .getAllSemanticsNodes(false).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            repeat(10) {
                if (BrowseSteps.bounds("TRY IT ON").let { it.isEmpty || it.bottom > root.height / 2 })
                    list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 160f).also { AppStart.idleUntil(5) { false } }
            }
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
        pictures(R.id.imgLook)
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
        pictures(R.id.imgProduct)
        BrowseSteps.click("Silk Foundation")
        BrowseSteps.click("Get started")
        // The engine's product panel: the price and the product's shades
        BrowseSteps.waitFor("Honey")
        assertTrue(listOf("£28.00", "Ivory", "Sand").all { it in BrowseSteps.texts() })
        // The panel's heart puts the shade on the user's wishlist on the stand-in, and a second tap takes it off
        val screen = BrowseSteps.windows().first()
        val heart = screen.findViewById<View>(R.id.ivWishlist)
        val listed = { "100005-01" in ProductSteps.occ("anna@example.com", "GET", "wishlist").toString() }
        for (on in listOf(true, false)) {
            AppStart.idleUntil { heart.isEnabled }
            press(heart)
            assertTrue(AppStart.idleUntil { listed() == on && heart.isSelected == on })
        }
        // A tap on the shade "Sand" shows it in the panel (its own price), and the panel's cart icon then adds it
        val shades = screen.findViewById<RecyclerView>(R.id.rvRelatedColors)
        press(shades.children.first { it.findViewById<TextView>(R.id.tvColorName).text.toString() == "Sand" })
        val cart = screen.findViewById<View>(R.id.bAddToCart)
        assertTrue(AppStart.idleUntil { cart.isShown && screen.findViewById<TextView>(R.id.tvPrice).text.toString() == "£30.00" })
        press(cart)
        assertTrue(AppStart.idleUntil { "100005-02" in ProductSteps.cartCodes("anna@example.com") })
        // On the Lips tab, a tap on a product card applies that shade (beside Sand) and shows its panel
        BrowseSteps.click("Lips")
        val cards = screen.findViewById<RecyclerView>(R.id.rvProducts)
        AppStart.idleUntil { cards.childCount > 0 }
        press(cards.getChildAt(0))
        assertTrue(AppStart.idleUntil { screen.findViewById<View>(R.id.iClProductInfo).isShown && "£12.00" in BrowseSteps.texts() })
        assertTrue("Long-wearing matte lipstick." in BrowseSteps.texts())
        val applied = FragmentManager.findFragment<SelverelFragment>(cards).viewModel.getSelectedProducts().map { it.id }
        assertEquals(setOf("100005-02", "100001-01"), applied.toSet())
    }

    @Test
    fun theSelfieComesBackWhenTheScreenIsRecreated() {
        val (activity, _) = BrowseSteps.start()
        val selfie = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        com.gartetra.makeup.ui.views.SelfieFragment.newInstance(selfie).show(activity.supportFragmentManager, "selfie_tag")
        AppStart.idleUntil(20) { false }
        // as on a rotation: the selfie dialog comes back, showing the selfie
        activity.recreate()
        val shown = {
            BrowseSteps.windows().mapNotNull { v -> generateSequence(v.context) { (it as? android.content.ContextWrapper)?.baseContext }
                .filterIsInstance<androidx.fragment.app.FragmentActivity>().firstOrNull { !it.isDestroyed } }
                .firstNotNullOfOrNull { it.supportFragmentManager.findFragmentByTag("selfie_tag") as com.gartetra.makeup.ui.views.SelfieFragment? }
                ?.takeIf { it.isResumed }?.binding?.imgPreview?.drawable as android.graphics.drawable.BitmapDrawable?
        }
        assertTrue(AppStart.idleUntil { activity.isDestroyed && shown()?.bitmap?.let { it.width == 40 && it.height == 60 } == true })
    }
}
