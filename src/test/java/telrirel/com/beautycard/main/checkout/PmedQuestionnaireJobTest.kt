/*
 * Tests a cart with two entries, one of which needs a P-Med questionnaire. The test goes from the
 * cart to the questions step, opens that entry's form and answers each question "No". It then
 * checks that the step lets the user continue and that the server cart holds the answers.
 * CartSteps seeds the cart and finds views; the form's selector sheets are driven through their
 * TextViews.
 */
package telrirel.com.beautycard.main.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.form.holder.DatePickerFieldHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.forms.SelectorDialog
import telrirel.com.beautycard.main.checkout.holder.CheckoutMissingQuestionnaireProductsHolder
import telrirel.com.beautycard.main.tab.CartSteps
import telrirel.com.beautycard.main.tab.CartSteps.cart
import telrirel.com.beautycard.main.tab.CartSteps.openCartTab
import telrirel.com.beautycard.main.tab.CartSteps.rows
import telrirel.com.beautycard.main.tab.CartSteps.viewOf
import telrirel.com.beautycard.main.tab.CartSteps.waitFor

/** The P-Med entry's questionnaire form filled in at checkout and uploaded; the step then lets the user go on to delivery. */
@RunWith(AppStart.Runner::class)
class PmedQuestionnaireJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    private val user = "anna@example.com"

    /**
     * Collects the TextViews in the tree depth-first. Buttons are TextViews too, so a tappable
     * "No" option is found this way.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun questionnaireAnsweredAtCheckoutIsUploadedForTheEntry() {
        // Seeds two entries of one unit each. The second, 400001, is the one expected to lack a
        // questionnaire and is read back at index 1 of the cart's entries.
        CartSteps.seedCart(user, "100001" to 1, "400001" to 1)
        CartSteps.returningUser(user)
        val (activity, _) = AppStart.start()
        val cart = activity.openCartTab()
        assertTrue(AppStart.idleUntil { cart.binding.recyclerViewCart.rows().isNotEmpty() })
        cart.binding.btnContinue.performClick()
        val nav = cart.findNavController()
        // After Continue the app goes either straight to the P-Med step or to an interstitial. For
        // the interstitial, the test waits until its continue button is shown, and the next line
        // taps it.
        AppStart.idleUntil { nav.currentDestination?.id == R.id.pmedCheckoutFragment || activity.findViewById<View>(R.id.btnContinue)?.let { it.isShown && nav.currentDestination?.id == R.id.checkoutInterstitialFragment } == true }
        if (nav.currentDestination?.id == R.id.checkoutInterstitialFragment) activity.findViewById<View>(R.id.btnContinue).performClick()

        val step = activity.waitFor<CheckoutStepQuestionsFragment>()
        assertTrue(AppStart.idleUntil { step.binding.recyclerViewCart.rows().any { it is CheckoutMissingQuestionnaireProductsHolder.Model } })
        // Continue stays disabled while a questionnaire is missing.
        assertFalse(step.binding.btnContinue.isEnabled)
        val products = step.binding.recyclerViewCart.rows().filterIsInstance<CheckoutMissingQuestionnaireProductsHolder.Model>().single()
        assertEquals(listOf("400001"), products.entries.map { it.product?.code })
        // The product row listed under the banner, and its questionnaire button tapped
        val list = step.binding.recyclerViewCart.viewOf { it is CheckoutMissingQuestionnaireProductsHolder.Model }
            .findViewById<RecyclerView>(R.id.missingQuestionnairesRecyclerView)
        // The nested product list lays out its rows separately from the outer list, so the test
        // waits for its single row.
        assertTrue(AppStart.idleUntil { list.childCount == 1 })
        val row = list.getChildAt(0)
        assertEquals(products.entries.single().product?.name, row.findViewById<TextView>(R.id.productNameTv).text.toString())
        row.findViewById<View>(R.id.questionnaireButton).performClick()

        val form = activity.waitFor<CheckoutProductQuestionnaireFragment>()
        // Each P-Med question is a drop-down (the form's pmed holders): tap it, pick "No" in the selector sheet
        assertTrue(AppStart.idleUntil { form.adapter.fieldContainers.size == 3 && !form.binding.progressOverlay.isShown })
        // Each field container is treated as a DatePickerFieldHolder; tapping its container opens
        // a SelectorDialog tagged "FormFragment".
        form.adapter.fieldContainers.forEach { holder ->
            (holder as DatePickerFieldHolder).binding.container.performClick()
            assertTrue(AppStart.idleUntil { (form.parentFragmentManager.findFragmentByTag("FormFragment") as? SelectorDialog)?.view != null })
            val sheet = form.parentFragmentManager.findFragmentByTag("FormFragment") as SelectorDialog
            sheet.binding.recyclerView.scrollToPosition(1)  // the small test screen shows one row: scroll to the second
            assertTrue(AppStart.idleUntil { sheet.requireView().texts().any { it.text == "No" } })
            sheet.requireView().texts().first { it.text == "No" }.performClick()
            // The test waits for the sheet to close before the next field. Otherwise the next
            // lookup by tag could return the old sheet.
            assertTrue(AppStart.idleUntil { form.parentFragmentManager.findFragmentByTag("FormFragment") == null })
        }
        assertTrue(AppStart.idleUntil { form.binding.saveAndCloseButton.isEnabled })
        form.binding.saveAndCloseButton.performClick()

        val back = activity.waitFor<CheckoutStepQuestionsFragment>()
        assertTrue(AppStart.idleUntil { back.binding.btnContinue.isEnabled })
        // The answers are read from the server cart's second entry. The option labelled "No" is
        // stored as the value "no".
        val answers = cart(user)["entries"].asJsonArray[1].asJsonObject["questionnaire"].asJsonObject["questionAnswers"].asJsonObject["entry"].asJsonArray
        assertEquals(3, answers.size())
        assertTrue(answers.all { it.asJsonObject["value"].asString == "no" })
        // The cart-level flag is expected to flip once every required questionnaire is uploaded.
        assertTrue(cart(user)["questionnaireCompleted"].asBoolean)
    }
}
