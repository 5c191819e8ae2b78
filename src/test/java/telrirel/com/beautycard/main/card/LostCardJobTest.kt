/*
 * Follows the lost-card flow from the card screen: "Loyalty health" leads to "Card lost", then
 * lostCardStep1, then lostCardStep2, whose form comes from the server. The test requires that no
 * extra-action icon is shown on the form. The reason picker must list its three options below its
 * title, and one is chosen and sent. After sending, lostCardStep2Fragment must show its title and
 * message. Finally, the user record read from the server must carry a card number other than
 * 6338000000000011.
 */
package telrirel.com.beautycard.main.card

import org.junit.After
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.AccountSteps
import telrirel.com.beautycard.main.login.AccountSteps.waitFor
import telrirel.com.beautycard.main.mycard.CardSteps

/** Report a lost card from the card sheet: intro, the lost-or-stolen-card form, done; the stand-in's card number changes. */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LostCardJobTest {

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
    fun lostCardIsReplaced() {
        val (activity, tabs) = CardSteps.start("anna@example.com")
        assertTrue(AppStart.idleUntil(100) { CardSteps.shows(activity, "Loyalty health") })
        CardSteps.click(activity, "Loyalty health")
        assertTrue(AppStart.idleUntil(50) { CardSteps.shows(activity, "Card lost") })
        CardSteps.click(activity, "Card lost")
        assertTrue(AppStart.idleUntil(50) { tabs.currentDestination?.id == R.id.lostCardStep1 })
        assertEquals("Report a lost card", activity.findViewById<android.widget.TextView>(R.id.btnGoToStepOne).text.toString())
        activity.findViewById<View>(R.id.btnGoToStepOne).performClick()
        // The lost-or-stolen-card form from the stand-in: pick the reason, leave the new number empty, send.
        assertTrue(AppStart.idleUntil(100) { tabs.currentDestination?.id == R.id.lostCardStep2 && CardSteps.shows(activity, "What happened") })
        // Walks the whole window's view tree; any shown view with this id makes the list non-empty
        // and is printed in the failure message.
        assertEquals(emptyList<View>(), AccountSteps.allViews(activity.window.decorView).filter { it.id == R.id.ibExtraAction && it.isShown }) // no stray check boxes
        CardSteps.clickField(activity, "What happened")
        assertTrue(AppStart.idleUntil(20) { CardSteps.shows(activity, "Stolen") })
        // the picker lists every option under its title
        val picker = AccountSteps.find(activity.supportFragmentManager.fragments, telrirel.com.beautycard.forms.SelectorDialog::class.java)!!.requireView()
        val list = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Compares laid-out positions, so the title's bottom edge must not reach below the list's
        // top edge.
        assertTrue(picker.findViewById<View>(R.id.txtTitle).bottom <= list.top)
        // Only attached child rows are read, each cast to TextView, so an option not laid out
        // would be missing from this list.
        assertEquals(listOf("Lost", "Stolen", "Damaged"), (0 until list.childCount).map { (list.getChildAt(it) as android.widget.TextView).text.toString() })
        CardSteps.click(activity, "Lost")
        val send = activity.findViewById<android.widget.TextView>(R.id.btnUpdate)
        assertEquals("Send", send.text.toString())
        assertTrue(AppStart.idleUntil(20) { send.isEnabled })
        send.performClick()

        // The confirmation is a separate destination from lostCardStep2, and its binding is read
        // below.
        assertTrue(AppStart.idleUntil(100) { tabs.currentDestination?.id == R.id.lostCardStep2Fragment })
        // waitFor is the AccountSteps extension imported above; it returns the fragment whose
        // binding holds the title.
        val done = activity.waitFor<LostCardStep2Fragment>().binding
        assertEquals(activity.getString(R.string.LostCardStep2Title), done.title.text.toString())
        assertTrue(CardSteps.shows(activity, activity.getString(R.string.LostCardStep2Message)))
        val user = CardSteps.api("users/current")
        assertNotEquals("6338000000000011", user.getAsJsonObject("loyaltyInformation")["cardNumber"].asString)
    }
}
