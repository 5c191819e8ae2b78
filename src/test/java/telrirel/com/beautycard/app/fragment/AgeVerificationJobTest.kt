/*
 * Checks that adding an age-restricted product first shows an age warning and puts nothing in the
 * cart until OK is tapped. A logged-in user opens the product page and taps add to basket. The
 * test reads the dialog's texts and confirms the cart on the stub server is still empty. It then
 * taps OK and waits for the product to reach the cart.
 */
package telrirel.com.beautycard.app.fragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.product.ProductSteps
import telrirel.com.beautycard.main.product.ProductSteps.openProduct
import telrirel.com.beautycard.main.product.ProductSteps.waitFor

/** An age-restricted product asks a user without a verified age to confirm before it reaches the stand-in's cart. */
@RunWith(AppStart.Runner::class)
class AgeVerificationJobTest {

    /**
     * The stub server is started once for the class; a later call resets it instead of starting it
     * again.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    /**
     * Stops Koin so that the next test's app can start its own Koin context.
     */
    @After
    fun stopApp() {
        stopKoin()
    }

    private val user = "anna@example.com"

    @Test
    fun restrictedProductIsAddedOnlyAfterTheAgeWarningIsConfirmed() {
        val (activity, nav) = ProductSteps.startLoggedIn(user)
        val pdp = activity.openProduct(nav, "400002")
        pdp.binding.btnAddToBasket.performClick()

        // The add tap only opens this dialog; nothing is sent to the cart yet.
        val dialog = activity.waitFor<AgeVerificationDialogFragment>()
        assertEquals(activity.getString(R.string.AgeRestrictedWarningAlertMessage), dialog.binding.messageText.text.toString())
        assertEquals(activity.getString(R.string.AgeRestrictedWarningAlertTitle), dialog.binding.titleText.text.toString())
        assertEquals(listOf("OK", "Cancel"), listOf(dialog.binding.okButton.text.toString(), dialog.binding.cancelButton.text.toString()))
        // The condition never holds, so this runs all 10 steps of fake time, giving any early add
        // request time to reach the server before the cart is read.
        AppStart.idleUntil(10) { false }
        assertEquals(emptyList<String>(), ProductSteps.cartCodes(user))

        dialog.binding.okButton.performClick()
        // Only the OK tap lets the add request through, and the cart then holds exactly this one
        // product.
        assertTrue(AppStart.idleUntil { ProductSteps.cartCodes(user) == listOf("400002") })
    }
}
