package com.gartetra.swogo

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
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
import telrirel.com.beautycard.main.product.ProductSteps
import telrirel.com.beautycard.main.product.ProductSteps.openProduct
import telrirel.com.beautycard.main.product.ProductSteps.rowView

/** J21: the PDP shows the stand-in's "frequently bought together" bundle under the product, and its button puts the bundle in the cart. */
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
    fun bundleOfTheProductIsShownAndGoesToTheCartInOneRequest() {
        val (activity, nav) = ProductSteps.startLoggedIn(user)
        val pdp = activity.openProduct(nav, "200001")
        val container = pdp.binding.swogoContainer
        assertTrue(AppStart.idleUntil { container.swogoViews.isNotEmpty() })
        assertEquals(1, container.swogoViews.size)

        // Rows: the product itself (once it has loaded), the bundled serum, the total, the button
        val list = all(container.swogoViews[0]).filterIsInstance<RecyclerView>().first()
        assertTrue(AppStart.idleUntil { list.adapter!!.itemCount >= 3 })
        // Each product's price and the total (product without variants)
        assertTrue(AppStart.idleUntil { prices(list) == listOf("£18.50", "£32.00", "£50.50") })
        all(list.rowView(list.adapter!!.itemCount - 1)).filterIsInstance<Button>().first().performClick()

        assertTrue(AppStart.idleUntil { ProductSteps.cartCodes(user).contains("200002") })

        // A chosen shade's page shows its product's bundle, priced from the shade
        nav.popBackStack()
        AppStart.idleUntil(5) { false }
        val shade = activity.openProduct(nav, "100001-03").binding.swogoContainer
        assertTrue(AppStart.idleUntil { shade.swogoViews.isNotEmpty() })
        val shadeList = all(shade.swogoViews[0]).filterIsInstance<RecyclerView>().first()
        assertTrue(AppStart.idleUntil { prices(shadeList) == listOf("£12.00", "£6.00", "£18.00") })
    }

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
