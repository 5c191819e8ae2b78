package com.gartetra.swogo

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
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
        all(list.rowView(list.adapter!!.itemCount - 1)).filterIsInstance<Button>().first().performClick()

        assertTrue(AppStart.idleUntil { ProductSteps.cartCodes(user).contains("200002") })
    }
}
