package telrirel.com.beautycard.main.product

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.gartetra.form.holder.BaseFieldContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.MainFragmentDirections
import telrirel.com.beautycard.main.product.ProductSteps.composeClick
import telrirel.com.beautycard.main.product.ProductSteps.hasText
import telrirel.com.beautycard.main.product.ProductSteps.waitFor

/** J35: the e-gift card opens on its own screen; its filled form sends the card to the stand-in's cart (POST egiftcards). */
@RunWith(AppStart.Runner::class)
class GiftCardJobTest {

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

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** Types [text] into the form field [name] of the screen (its input is the row's last text field). */
    private fun GiftCardDetailFragment.type(name: String, text: String) {
        val row = adapter.findContainer<BaseFieldContainer<*>>(name)!!.binding.root
        all(row).filterIsInstance<EditText>().last().setText(text)
    }

    @Test
    fun filledGiftCardFormPutsTheCardInTheCart() {
        ProductSteps.occ(user, "POST", "users/current/carts") // the user's (empty) basket
        val (activity, nav) = ProductSteps.startLoggedIn(user)
        nav.navigate(MainFragmentDirections.actionToProductDetail("500001"))
        val gift = activity.waitFor<GiftCardDetailFragment>()
        assertTrue(AppStart.idleUntil { gift.formContainer.hasCurrentStep() && gift.adapter.findContainer<Any>("amount") != null })

        AppStart.idleUntil(30) { false } // the form and the card settle before typing
        gift.type("amount", "25")
        gift.type("recipientName", "Dana")
        gift.type("recipientEmail", "dana@example.com")
        gift.type("senderName", "Anna")
        gift.type("message", "Happy birthday")
        assertTrue(AppStart.idleUntil(20) { gift.formContainer.providedForm.invoke()["recipientEmail"] == "dana@example.com" })
        composeClick(hasText(activity.getString(R.string.addToBasket)))

        val cart = { runCatching { ProductSteps.occ(user, "GET", "users/current/carts/current").asJsonObject }.getOrNull() }
        assertTrue(AppStart.idleUntil { ProductSteps.cartCodes(user) == listOf("500001") })
        val entry = cart()!!["entries"].asJsonArray[0].asJsonObject
        assertEquals(true, entry["egiftCard"].asBoolean)
        assertTrue(entry["configurationInfos"].toString().contains("dana@example.com"))
    }
}
