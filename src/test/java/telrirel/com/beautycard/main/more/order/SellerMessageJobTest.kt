package telrirel.com.beautycard.main.more.order

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.BrowseSteps
import telrirel.com.beautycard.main.more.MoreSteps

/**
 * More → Account → order history → a delivered order's marketplace consignment → message the seller: the form
 * (marketplaceOrderMessage-form) rendered, the topic chosen, the message sent and stored on the consignment.
 */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the seller header's typeface span reads the text paint's typeface
class SellerMessageJobTest {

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
    fun messageToTheSellerStored() {
        val screen = OrderSteps.openFromConsignment(R.id.btnAskSellerQuestion, R.id.sellerQuestionsFragment)
        val questions = screen.fragment as SellerQuestionsFragment
        check(AppStart.idleUntil(100) { questions.formContainer.adapter?.fieldContainers?.isNotEmpty() == true }) { screen.texts() }

        // the topic from the selector dialog, then the message
        val topic = questions.formContainer.adapter!!.fieldContainers.first { it.field?.name == "topic" }.binding.root
        MoreSteps.all(topic).first { it.hasOnClickListeners() }.performClick()
        screen.click("Where is my order?")
        MoreSteps.fillForm(questions.formContainer, mapOf("body" to "When will my soap arrive?"))
        BrowseSteps.click("Send")
        check(AppStart.idleUntil(100) { questions.questionSent }) { screen.texts() }

        val message = MoreSteps.api("users/current/orders/300100")["consignments"].asJsonArray.map { it.asJsonObject }
            .single { it.has("messages") }["messages"].asJsonArray.single().asJsonObject
        assertEquals("When will my soap arrive?", message["body"].asString)
        assertEquals("Where is my order?", message["topic"].asString) // the topic's label is sent
        assertEquals("SHOP", message["to"].asString)
    }
}
