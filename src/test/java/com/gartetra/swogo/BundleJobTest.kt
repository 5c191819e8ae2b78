package com.gartetra.swogo

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.swogo.databinding.SwogoItemProductBinding
import com.gartetra.swogo.ui.holder.ItemSwogoProductHolder
import com.gartetra.swogo.ui.holder.TotalPriceHolder
import com.gartetra.swogo.view.SwogoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.product.ProductDetailFragment
import telrirel.com.beautycard.main.product.ProductSteps
import telrirel.com.beautycard.main.product.ProductSteps.openProduct
import telrirel.com.beautycard.main.product.ProductSteps.rowView
import telrirel.com.beautycard.main.product.ProductSteps.waitFor
import telrirel.com.beautycard.main.product.swogo.SwogoAlternativesFragment
import telrirel.com.beautycard.main.product.swogo.SwogoVariantSelectorDialog

/**
 * The PDP shows the stand-in's "frequently bought together" bundle under the product; a row is swapped for an
 * alternative, a row's shade is changed, the button puts the rows shown in the cart, and a tap on a row opens its page.
 */
@RunWith(AppStart.Runner::class)
class BundleJobTest {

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

    @Test
    fun bundleRowsAreSwappedAndTheShownProductsGoToTheCartInOneRequest() {
        val (activity, nav) = ProductSteps.startLoggedIn(user)
        val pdp = activity.openProduct(nav, "200001")
        val container = pdp.binding.swogoContainer
        assertTrue(AppStart.idleUntil { container.swogoViews.isNotEmpty() })
        assertEquals(1, container.swogoViews.size)

        // Rows: the product itself (once it has loaded), the serum, the foundation (three shades), the total, the button
        val list = all(container.swogoViews[0]).filterIsInstance<RecyclerView>().first()
        assertTrue(AppStart.idleUntil { prices(list) == listOf("£18.50", "£32.00", "£28.00", "£78.50") })

        // The serum's alternatives (the other skincare in stock): the sun lotion takes its place
        row(list, 1).alternativesText.performClick()
        val alternatives = activity.waitFor<SwogoAlternativesFragment>().binding.recyclerView
        assertTrue(AppStart.idleUntil { alternatives.adapter!!.itemCount == 2 })
        (0 until 2).map { alternatives.rowView(it) }.first { "Sun Lotion SPF 50" in texts(it) }
            .findViewById<View>(R.id.btnSelect).performClick()
        assertTrue(AppStart.idleUntil { prices(list) == listOf("£18.50", "£9.99", "£28.00", "£56.49") })
        assertEquals("Sun Lotion SPF 50", row(list, 1).titleText.text.toString())

        // The foundation's shade box: Sand, priced £30, takes Ivory's place
        row(list, 2).swogoItemVariantsContainer.root.performClick()
        val shades = activity.waitFor<SwogoVariantSelectorDialog>().binding.recyclerView
        assertTrue(AppStart.idleUntil { shades.adapter!!.itemCount == 3 })
        (0 until 3).map { shades.rowView(it) }.first { "Sand" in texts(it) }.performClick()
        assertTrue(AppStart.idleUntil { prices(list) == listOf("£18.50", "£9.99", "£30.00", "£58.49") })
        assertEquals("Sand", row(list, 2).swogoItemVariantsContainer.variantNameText.text.toString())

        // The button puts the rows shown in the cart
        all(list.rowView(list.adapter!!.itemCount - 1)).filterIsInstance<Button>().first().performClick()
        assertTrue(AppStart.idleUntil { ProductSteps.cartCodes(user).containsAll(listOf("200001", "200003", "100005-02")) })

        // A tap on the second row opens its product's page
        row(list, 1).contentLayout.performClick()
        assertTrue(AppStart.idleUntil { activity.waitFor<ProductDetailFragment>().productDetailViewModel.product?.code == "200003" })

        // A chosen shade's page shows its product's bundle, priced from the shade
        nav.popBackStack(R.id.mainFragment, false)
        AppStart.idleUntil(5) { false }
        val shade = activity.openProduct(nav, "100001-03").binding.swogoContainer
        assertTrue(AppStart.idleUntil { shade.swogoViews.isNotEmpty() })
        val shadeList = all(shade.swogoViews[0]).filterIsInstance<RecyclerView>().first()
        assertTrue(AppStart.idleUntil { prices(shadeList) == listOf("£12.00", "£6.00", "£18.00") })
    }

    private fun row(list: RecyclerView, position: Int): SwogoItemProductBinding {
        list.rowView(position)
        return (list.findViewHolderForAdapterPosition(position) as ItemSwogoProductHolder).binding
    }

    private fun texts(view: View): List<String> = all(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** The prices shown in a bundle's rows, the total last. */
    private fun prices(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).mapNotNull {
        list.rowView(it)
        when (val holder = list.findViewHolderForAdapterPosition(it)) {
            is ItemSwogoProductHolder -> holder.binding.priceText.text.toString()
            is TotalPriceHolder -> holder.binding.priceText.text.toString()
            else -> null
        }
    }
}
