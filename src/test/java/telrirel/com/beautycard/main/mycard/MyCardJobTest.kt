package telrirel.com.beautycard.main.mycard

import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.mycard.data.MyCardViewModel

/** The My Card tab shows the logged-in user's tier progress, and its card sheet the card number, points and QR. */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyCardJobTest {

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
    fun cardTabShowsTierProgressAndTheCardSheetTheCard() {
        val (activity, tabs) = CardSteps.start("anna@example.com")
        assertEquals(R.id.myCardFragment, tabs.currentDestination?.id)
        // Anna (TT1) has spent 800 points of the 1500-point tier threshold: £7 left at 100 points per pound.
        assertTrue(AppStart.idleUntil(100) { CardSteps.shows(activity, "Hello Anna") && CardSteps.shows(activity, "£7") })

        CardSteps.click(activity, "Loyalty health")
        assertTrue(AppStart.idleUntil(50) { CardSteps.shows(activity, "6338000000000011") })
        val texts = CardSteps.texts(activity)
        assertTrue(texts.toString(), texts.any { "2500" in it } && texts.any { "£25" in it })
        // The standard card's number and "Card lost" link read against the card (a large-text contrast at least)
        assertTrue(CardSteps.contrast("6338000000000011") >= 3)
        assertTrue(CardSteps.contrast("Card lost") >= 3)

        val fragment = CardSteps.current(activity)
        val qr = fragment.getViewModel<MyCardViewModel>().state.value.userData.getValueOrNull()!!.cardQr.bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val read = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals("6338000000000011", read.text)
    }
}
