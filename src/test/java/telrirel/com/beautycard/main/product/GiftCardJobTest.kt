package telrirel.com.beautycard.main.product

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import com.gartetra.form.holder.BaseFieldContainer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.cart.holder.CartProductHolder
import telrirel.com.beautycard.main.tab.CartSteps.openCartTab
import telrirel.com.beautycard.main.tab.CartSteps.rows
import telrirel.com.beautycard.main.tab.CartSteps.viewOf
import telrirel.com.resources.databinding.GiftCardFormEditTextBinding
import telrirel.com.beautycard.main.product.ProductSteps.composeClick
import telrirel.com.beautycard.main.product.ProductSteps.hasText
import telrirel.com.beautycard.main.product.ProductSteps.waitFor

/**
 * The e-gift card opens from the product list on its own screen; its filled form sends the card to the stand-in's
 * cart (POST egiftcards), where it travels by e-mail alone; edited from the cart, it stays there with the new values.
 */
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
    fun giftCardFromTheListAloneInTheCartAndEdited() {
        ProductSteps.occ(user, "POST", "users/current/carts") // the user's (empty) basket
        val (activity, _) = BrowseSteps.start(user)
        // the card from a searched product list (the purchase setting on)
        val gift = openCard(activity)
        fillCard(gift)
        composeClick(hasText(activity.getString(R.string.addToBasket)))

        val cart = { runCatching { ProductSteps.occ(user, "GET", "users/current/carts/current").asJsonObject }.getOrNull() }
        assertTrue(AppStart.idleUntil { ProductSteps.cartCodes(user) == listOf("500001") })
        val entry = cart()!!["entries"].asJsonArray[0].asJsonObject
        assertEquals(true, entry["egiftCard"].asBoolean)
        assertTrue(entry["configurationInfos"].toString().contains("dana@example.com"))

        // the cart holding the card alone: e-mail delivery set and accepted
        BrowseSteps.waitFor(activity.getString(R.string.DialogErrorPositiveMessage)) // the "added to your basket" message
        BrowseSteps.click(activity.getString(R.string.DialogErrorPositiveMessage))
        activity.onBackPressedDispatcher.onBackPressed()
        val cartTab = activity.openCartTab()
        assertTrue(AppStart.idleUntil { cart()!!["deliveryMode"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("code")?.asString == "uk-email-sd" })

        // edited from the cart: the form filled with the card's amount and date, a new message saved
        val list = cartTab.binding.recyclerViewCart
        assertTrue(AppStart.idleUntil { list.rows().any { it is CartProductHolder.Model } })
        list.viewOf { it is CartProductHolder.Model }.findViewById<View>(R.id.btnEditEntry).performClick()
        val edit = activity.waitFor<GiftCardDetailFragment>()
        assertTrue(AppStart.idleUntil { edit.formContainer.hasCurrentStep() && edit.formContainer.providedForm.invoke()["amount"] == "25" })
        assertTrue(edit.formContainer.providedForm.invoke()["deliveryDate"].toString().isNotEmpty())
        edit.type("message", "Happy birthday, Dana")
        AppStart.idleUntil(10) { false }
        composeClick(hasText(activity.getString(R.string.save)))
        assertTrue(AppStart.idleUntil { cart()!!["entries"].toString().contains("Happy birthday, Dana") })
        assertEquals(listOf("500001"), ProductSteps.cartCodes(user))
    }

    @Test
    fun sendDatePickedWestOfUtcIsTheDayPicked() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val (activity, _) = BrowseSteps.start(user)
            val gift = openCard(activity)
            assertTrue(AppStart.idleUntil { gift.formContainer.hasCurrentStep() && gift.adapter.findContainer<Any>("deliveryDate") != null })
            // the date picker opens on today; its day confirmed, then the hour the time picker offers
            val date = gift.adapter.findContainer<BaseFieldContainer<*>>("deliveryDate")!!.binding as GiftCardFormEditTextBinding
            date.formEditField.etField!!.performClick()
            val pickers = activity.supportFragmentManager
            fun confirm(tag: String, button: Int) {
                assertTrue(tag, AppStart.idleUntil { (pickers.findFragmentByTag(tag) as? DialogFragment)?.dialog?.findViewById<View>(button) != null })
                (pickers.findFragmentByTag(tag) as DialogFragment).requireDialog().findViewById<View>(button).performClick()
            }
            confirm("datePicker", R.id.confirm_button)
            confirm("timePicker", R.id.material_timepicker_ok_button)
            val today = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            assertTrue(date.formEditField.text, AppStart.idleUntil { date.formEditField.text.startsWith("$today, ") })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theCardsEditSheetIsBuiltAgainWhenTheScreenIsRecreated() {
        ProductSteps.occ(user, "POST", "users/current/carts")
        ProductSteps.occ(user, "POST", "users/current/carts/current/egiftcards",
            """{"productCode":"500001","amount":"25","recipientName":"Dana","recipientEmail":"dana@example.com","senderName":"Anna","message":"Hi"}""")
        val (activity, _) = BrowseSteps.start(user)
        val list = activity.openCartTab().binding.recyclerViewCart
        assertTrue(AppStart.idleUntil { list.rows().any { it is CartProductHolder.Model } })
        list.viewOf { it is CartProductHolder.Model }.findViewById<View>(R.id.btnEditEntry).performClick()
        activity.waitFor<GiftCardDetailFragment>()

        // as on a rotation: the sheet comes back with the card's form, and saving it still closes it
        activity.recreate()
        val sheet = { liveActivities()
            .firstNotNullOfOrNull { ProductSteps.find(it.supportFragmentManager.fragments, EditGiftCardDialogFragment::class.java) } }
        val form = { sheet()?.let { ProductSteps.find(it.childFragmentManager.fragments, GiftCardDetailFragment::class.java) } }
        assertTrue(AppStart.idleUntil { activity.isDestroyed && form()?.formContainer?.hasCurrentStep() == true &&
            form()!!.formContainer.providedForm.invoke()["amount"] == "25" })
        form()!!.type("message", "Happy birthday, Dana")
        AppStart.idleUntil(10) { false }
        composeClick(hasText(activity.getString(R.string.save)))
        assertTrue(AppStart.idleUntil { ProductSteps.occ(user, "GET", "users/current/carts/current").toString().contains("Happy birthday, Dana") })
        assertTrue(AppStart.idleUntil { sheet() == null })
    }

    /** The activities that the shown windows belong to and that are not destroyed: the one a recreation made. */
    private fun liveActivities() = BrowseSteps.windows().mapNotNull { v -> generateSequence(v.context) { (it as? android.content.ContextWrapper)?.baseContext }
        .filterIsInstance<androidx.fragment.app.FragmentActivity>().firstOrNull { !it.isDestroyed } }

    /** The E-Gift Card opened from the product list that a search for "gift" shows. */
    private fun openCard(activity: androidx.fragment.app.FragmentActivity): GiftCardDetailFragment {
        BrowseSteps.clickId(activity, R.id.menu_home)
        BrowseSteps.find(SearchView::class.java).apply { isIconified = false; setQuery("gift", true) }
        BrowseSteps.waitFor("E-Gift Card")
        BrowseSteps.click("E-Gift Card")
        return activity.waitFor<GiftCardDetailFragment>()
    }

    /** The card's form filled for Dana, sent now. */
    private fun fillCard(gift: GiftCardDetailFragment) {
        assertTrue(AppStart.idleUntil { gift.formContainer.hasCurrentStep() && gift.adapter.findContainer<Any>("amount") != null })
        AppStart.idleUntil(30) { false } // the form and the card settle before typing
        gift.type("amount", "25")
        gift.type("recipientName", "Dana")
        gift.type("recipientEmail", "dana@example.com")
        gift.type("senderName", "Anna")
        gift.type("message", "Happy birthday")
        // "send now" fills the delivery date and time
        val date = gift.adapter.findContainer<BaseFieldContainer<*>>("deliveryDate")!!.binding as GiftCardFormEditTextBinding
        all(date.auxiliaryFormEditField).filterIsInstance<CompoundButton>().first { it.isShown }.performClick()
        assertTrue(AppStart.idleUntil(20) { gift.formContainer.providedForm.invoke()["recipientEmail"] == "dana@example.com" })
    }

    /** The card from the searched product list, its form filled, and its preview opened; returns the card's screen. */
    private fun openPreview(activity: androidx.fragment.app.FragmentActivity): GiftCardDetailFragment {
        val gift = openCard(activity)
        fillCard(gift)
        composeClick(hasText(activity.getString(R.string.GiftCardPreview)))
        return gift
    }

    @Test
    fun theCardsPreviewShowsItsValue() {
        val (activity, _) = BrowseSteps.start(user)
        openPreview(activity)
        val value = activity.getString(R.string.YourGiftCardValue) + " " + java.util.Currency.getInstance("GBP").symbol + "25"
        assertTrue(AppStart.idleUntil { value in ProductSteps.composeTexts() })
    }

    @Test
    fun theCardsPreviewIsBuiltAgainWhenTheScreenIsRecreated() {
        val (activity, _) = BrowseSteps.start(user)
        val gift = openPreview(activity)
        assertTrue(AppStart.idleUntil { ProductSteps.find(gift.childFragmentManager.fragments, GiftCardDetailDialogFragment::class.java) != null })

        // as on a rotation: the preview comes back over the card's screen
        activity.recreate()
        assertTrue(AppStart.idleUntil { activity.isDestroyed && liveActivities()
            .any { ProductSteps.find(it.supportFragmentManager.fragments, GiftCardDetailDialogFragment::class.java)?.dialog?.isShowing == true } })
    }
}
