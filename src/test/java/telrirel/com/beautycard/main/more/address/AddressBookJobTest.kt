package telrirel.com.beautycard.main.more.address

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.more.MoreSteps
import telrirel.com.beautycard.main.more.address.holder.AddressViewHolder
import telrirel.com.beautycard.main.more.address.holder.SectionTitleViewHolder
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter

/** More → Account → address book: the list, an address added through the form, made the default, deleted by a swipe; a billing address added. */
@RunWith(AppStart.Runner::class)
class AddressBookJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    /** Opens the new-address form from the list's [button], fills and saves it, and waits for the list again. */
    private fun addAddress(screen: MoreSteps.Screen, button: Int, line1: String, town: String, postalCode: String) {
        screen.click(screen.activity.getString(button))
        screen.waitFor(R.id.addressDetailFragment)
        val detail = screen.fragment as AddressDetailFragment
        check(AppStart.idleUntil(100) { detail.binding.formListContainer.form.adapter?.fieldContainers?.isNotEmpty() == true })
        MoreSteps.fillForm(detail.binding.formListContainer.form, mapOf("firstName" to "Anna", "lastName" to "Smith",
            "line1" to line1, "town" to town, "postalCode" to postalCode))
        screen.activity.findViewById<View>(R.id.btnApply).performClick()
        screen.waitFor(R.id.addressesListFragment)
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** The stand-in's shipping addresses: line1 to whether it is the default. */
    private fun shipping() = MoreSteps.api("users/current/addresses")["addresses"].asJsonArray
        .associate { it.asJsonObject["line1"].asString to (it.asJsonObject["defaultAddress"]?.asBoolean ?: false) }

    /** The list row that shows [line]. */
    private fun row(screen: MoreSteps.Screen, line: String): View? {
        val list = screen.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { r -> MoreSteps.all(r).any { it is TextView && it.text.startsWith(line) } }
    }

    @Test
    fun listAddSetDefaultAndDelete() {
        val screen = MoreSteps.openMore()
        MoreSteps.openAccountRow(screen, R.string.AccountAddressBook, R.id.addressesListFragment)
        check(AppStart.idleUntil(100) { row(screen, "5 Castle Road") != null }) { screen.texts() }
        assertTrue(screen.texts().contains("10 Baker Street, London, NW1 6XE"))

        // a new delivery address through the form
        addAddress(screen, R.string.AddressesNewShippingAddress, "1 Park Row", "Leeds", "LS1 5HD")
        check(AppStart.idleUntil(100) { row(screen, "1 Park Row") != null }) { screen.texts() }
        assertEquals(mapOf("10 Baker Street" to true, "5 Castle Road" to false, "1 Park Row" to false), shipping())

        // another address made the default
        row(screen, "5 Castle Road")!!.findViewById<View>(R.id.btnMakeDefaultAddress).performClick()
        AppStart.idleUntil(100) { shipping()["5 Castle Road"] == true }
        assertEquals(mapOf("10 Baker Street" to false, "5 Castle Road" to true, "1 Park Row" to false), shipping())

        // a swipe deletes an address that is not the default
        AppStart.idleUntil(50) { row(screen, "1 Park Row")?.findViewById<View>(R.id.btnMakeDefaultAddress)?.isShown == true }
        // the simulated gesture on fake time is not always taken as a swipe: it is repeated until it is
        repeat(3) {
            row(screen, "1 Park Row")?.let { screen.swipeLeft(it) }
            AppStart.idleUntil(100) { row(screen, "1 Park Row") == null }
        }
        assertNull(row(screen, "1 Park Row"))
        assertNull(shipping()["1 Park Row"])
        assertEquals(2, shipping().size)

        // a new billing address through the form: listed once, under the billing addresses only
        addAddress(screen, R.string.AddressesNewBillingAddress, "2 Mill Lane", "York", "YO1 7HH")
        check(screen.reveal("2 Mill Lane, York, YO1 7HH")) { screen.texts() }
        val rows = (screen.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as MultiTypeAdapter).items
        val at = rows.indices.filter { (rows[it] as? AddressViewHolder.Model)?.address?.line1 == "2 Mill Lane" }
        assertEquals(1, at.size)
        assertTrue(at.single() > rows.indexOf(SectionTitleViewHolder.Model(R.string.AddressesBillingAddress)))
        assertNull(shipping()["2 Mill Lane"])
    }
}
