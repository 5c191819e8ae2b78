/*
 * Exercises the claim-missing-points form from the card screen's toolbar menu through to the
 * server's points balance. The seeded user lands on the card tab, and the menu item navigates to
 * claimPointsFragment. The four fields are filled through their TextInputLayouts, and the date
 * picker's preset date is accepted. Once the submit button is enabled and clicked, the test polls
 * the server's user record until the balance moves and checks the added points. It then checks the
 * success dialog's text and backs out to confirm the toolbar shows the card's title again.
 */
package telrirel.com.beautycard.main.card

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.appbar.MaterialToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.mycard.CardSteps

/**
 * Claim missing points with the claim-points form, opened from the card screen's menu; the claim reaches the
 * stand-in and adds the points.
 */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ClaimPointsJobTest {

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
    fun claimAddsThePointsOfTheReceipt() {
        val (activity, tabs) = CardSteps.start("anna@example.com")
        assertTrue(AppStart.idleUntil(100) { tabs.currentDestination?.id == R.id.myCardFragment })
        // The card screen's menu entry.
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)
        // Kept so the last assertion can compare against the title the shared toolbar showed
        // before the form opened.
        val cardTitle = toolbar.title
        assertEquals("Claim missing points", toolbar.menu.findItem(R.id.btnClaimPoints).title)
        toolbar.menu.performIdentifierAction(R.id.btnClaimPoints, 0)
        assertTrue(AppStart.idleUntil(100) { CardSteps.shows(activity, "Receipt number") })
        assertEquals(R.id.claimPointsFragment, tabs.currentDestination?.id)

        type(activity, "Receipt number", "R-123456")
        type(activity, "Store number", "1001")
        type(activity, "Amount spent", "12.50")
        CardSteps.clickField(activity, "Date of purchase")
        // The result of this wait is not asserted, so a picker that never opens fails on the cast
        // in the next line.
        AppStart.idleUntil(5) { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val submit = activity.findViewById<View>(R.id.submitReceiptBtn)
        // Clicking before the form enables the button would not submit, so the enabled state is
        // awaited first.
        assertTrue(AppStart.idleUntil(20) { submit.isEnabled })
        submit.performClick()
        // The balance starts at 2500 for this user, and the wait ends as soon as it differs. If
        // the server never updates, this line does not fail; the assertEquals below does.
        AppStart.idleUntil(100) { CardSteps.api("users/current").getAsJsonObject("loyaltyInformation")["pointsBalance"].asString != "2500" }

        // £12.50 at 4 points per pound: 50 points on top of Anna's 2500.
        assertEquals("2550", CardSteps.api("users/current").getAsJsonObject("loyaltyInformation")["pointsBalance"].asString)
        // The success dialog tells the answer's message.
        AppStart.idleUntil(20) { ShadowDialog.getLatestDialog() is AlertDialog }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("50 points from receipt R-123456 have been added to your card.",
            done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Back on the card, the title is the card's again.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.idleUntil(100) { tabs.currentDestination?.id == R.id.myCardFragment })
        assertEquals(cardTitle, toolbar.title)
    }

    /**
     * Finds the input layout by its label and sets text on its inner EditText; the cast and !!
     * fail the case if the label resolves to another kind of view or the layout has no edit text.
     */
    private fun type(activity: androidx.fragment.app.FragmentActivity, label: String, value: String) {
        (CardSteps.field(activity, label) as TextInputLayout).editText!!.setText(value)
    }
}
