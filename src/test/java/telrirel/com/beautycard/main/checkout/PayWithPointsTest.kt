/*
 * Tests the pay-with-points selector outside the app's own start-up. It runs plain Robolectric
 * with a bare Application and a bare AppCompatActivity that hosts an empty fragment. The dialog is
 * opened from that fragment and its SelectorDialog rows are read and clicked.
 */
package telrirel.com.beautycard.main.checkout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gartetra.asw.consumer2.network.model.order.payment.PayWithPointsEntry
import com.gartetra.asw.consumer2.network.model.order.payment.PayWithPointsPaymentMode
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import telrirel.com.beautycard.forms.SelectorDialog
import telrirel.com.beautycard.forms.SelectorItemHolder.SelectorItem
import telrirel.com.beautycard.main.checkout.payment.showPayWithPointsDialog

/** The pay-with-points choice: one row per entry, the current points preselected, the picked entry handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayWithPointsTest {

    @Test
    fun entriesOfferTheirPointsAndDiscountAndThePickedEntryIsReturned() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate; Material components inflated inside the
        // dialog need a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val host = Fragment()
        // commitNow attaches the host synchronously, so it has a fragment manager before the
        // dialog is shown from it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        val mode = Gson().fromJson("""{"entries":[{"points":0},
            {"points":250,"discount":{"formattedValue":"£2.50"}},
            {"points":500,"discount":{"formattedValue":"£5.00"}}]}""", PayWithPointsPaymentMode::class.java)
        var picked: PayWithPointsEntry? = null
        // The current value 250 matches the second entry, so only rows[1] is expected to be
        // selected.
        host.showPayWithPointsDialog(mode, 250) { picked = it }
        // Runs the queued main-looper work, including the fragment transaction that adds the
        // dialog, before looking it up by tag.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = host.parentFragmentManager.findFragmentByTag("FormFragment") as SelectorDialog
        val rows = (dialog.binding.recyclerView.adapter as MultiTypeAdapter).items.map { it as SelectorItem }
        assertEquals(listOf("0", "250", "500"), rows.map { it.code })
        // The row label is the format string filled with the entry's points and its formatted
        // discount: 250 and "£2.50".
        assertEquals(host.getString(telrirel.com.beautycard.R.string.PayWithPointsUsePoints, 250, "£2.50"), rows[1].name)
        assertEquals(listOf(false, true, false), rows.map { it.selected })
        // Calls the row's own selection callback, as a tap on it would, and expects the 500-point
        // entry back through the lambda.
        rows[2].onItemSelected(rows[2])
        assertEquals(500, picked?.points)
    }
}
