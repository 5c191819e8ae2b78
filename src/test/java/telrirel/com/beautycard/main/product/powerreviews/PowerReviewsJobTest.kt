package telrirel.com.beautycard.main.product.powerreviews

import android.graphics.Bitmap
import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.gartetra.powerreviews.PowerReviews
import com.gartetra.powerreviews.PowerReviewsConfiguration
import com.gartetra.powerreviews.PowerReviewsDataSource
import com.gartetra.powerreviews.PowerReviewsInteractor
import com.gartetra.powerreviews.PowerReviewsInteractor.InteractorTemplateFieldUiState
import com.gartetra.powerreviews.PowerReviewsRepository
import com.gartetra.powerreviews.network.api.RetrofitFactory
import com.gartetra.powerreviews.network.model.template.TemplateField
import com.gartetra.powerreviews.usecase.PowerReviewsPagingUseCase
import com.gartetra.powerreviews.usecase.PowerReviewsUseCase
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.R
import telrirel.com.beautycard.main.login.AccountSteps
import telrirel.com.beautycard.main.product.ProductSteps
import telrirel.com.beautycard.main.product.ProductSteps.composeClick
import telrirel.com.beautycard.main.product.ProductSteps.composeTexts
import telrirel.com.beautycard.main.product.ProductSteps.hasText
import telrirel.com.beautycard.main.product.ProductSteps.node
import telrirel.com.beautycard.main.product.ProductSteps.nodes
import telrirel.com.beautycard.main.product.ProductSteps.openProduct
import telrirel.com.beautycard.main.product.ProductSteps.waitFor
import java.io.File

/**
 * The PDP's review block opens the review list of the stand-in's review service, a "helpful" vote is recorded
 * there, and a review written with stars is stored. Filling the form's only required field makes it complete.
 * Photos picked for a review are uploaded to the stand-in's media host, each in its own media field.
 */
@RunWith(AppStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
class PowerReviewsJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStart.server()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** The helpful votes of the product's reviews, as the review service counts them. */
    private fun helpfulVotes() = ProductSteps.root("GET", "m/1/l/en_GB/product/100001/reviews?paging.size=10").asJsonObject["results"]
        .asJsonArray[0].asJsonObject["reviews"].asJsonArray.sumOf { it.asJsonObject["metrics"].asJsonObject["helpful_votes"].asInt }

    /** Draws the windows as a frame would (the sheet's window lays out its list when drawn). */
    private fun frame() = ProductSteps.rootViews().forEach {
        it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun reviewListOpensFromThePdpAndAHelpfulVoteReachesTheReviewService() {
        val votes = helpfulVotes()
        val (activity, nav) = ProductSteps.startLoggedIn("anna@example.com")
        activity.openProduct(nav, "100001")
        val readAll = activity.getString(R.string.power_reviews_read_all_reviews)
        assertTrue(AppStart.idleUntil { composeTexts().any { it.contains(readAll) } })
        composeClick(hasText(readAll))

        activity.waitFor<PowerReviewsFragment>()
        // The newest review first, with its helpful / not helpful counts
        assertTrue(AppStart.idleUntil { composeTexts().containsAll(listOf("OK", "Needs reapplying after meals.")) })

        // The thumb-up button that follows the first "is this helpful?" question
        val question = activity.getString(R.string.power_reviews_is_this_helpful)
        val all = nodes()
        val at = all.indexOfFirst { hasText(question)(it) }
        all.drop(at).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppStart.idleUntil { helpfulVotes() == votes + 1 })

        // A review written on the form of the service's template: it can't be sent without stars; with them it is stored
        composeClick(hasText(activity.getString(R.string.SDSuperPointsRouletteButton).uppercase()))
        assertTrue(AppStart.idleUntil { frame(); composeTexts().contains("Nickname") })
        for ((label, value) in listOf("Review headline" to "Soft colour", "Comments" to "Lasts all day.", "Nickname" to "Anna")) {
            fun holds(n: SemanticsNode): Boolean = hasText(label)(n) || n.children.any { holds(it) }
            node { it.config.getOrNull(SemanticsActions.SetText) != null && holds(it) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        }
        val add = activity.getString(R.string.power_reviews_add_review).uppercase()
        val addButton = { nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any(hasText(add)) } }
        AppStart.idleUntil(10) { frame(); false }
        assertTrue(SemanticsProperties.Disabled in addButton().config)
        val stars = { nodes().let { all -> all.drop(all.indexOfFirst(hasText(activity.getString(R.string.power_reviews_overall_rating)))) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // Two stars, and the button enables
        stars()[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppStart.idleUntil { frame(); SemanticsProperties.Disabled !in addButton().config })
        addButton().config[SemanticsActions.OnClick].action!!.invoke()
        val submitted = { (AccountSteps.db().let { it.javaClass.getDeclaredField("reviewsData").apply { isAccessible = true }.get(it) } as JsonObject)["submitted"] }
        assertTrue(AppStart.idleUntil { submitted() != null })
        val review = submitted()!!.asJsonArray.single().asJsonObject
        assertEquals(listOf("Soft colour", "Anna", "2.0"), listOf("headline", "nickname", "rating").map { review[it].asString })
    }

    @Test
    fun fillingTheOnlyRequiredFieldCompletesTheReview() {
        AppStart.app()
        val repository = PowerReviewsRepository(PowerReviewsDataSource(PowerReviewsConfiguration(), RetrofitFactory()))
        val rating = TemplateField("rating", "simple", required = true)
        repeat(20) {
            // A form whose only required field is still empty
            val interactor = PowerReviewsInteractor(PowerReviewsUseCase(repository), PowerReviewsPagingUseCase(repository))
            interactor.updateNewReview(InteractorTemplateFieldUiState(field = rating))
            Thread.sleep(50)
            assertFalse(interactor.newReviewUiState.value.isComplete)
            // Filled from the background, as an uploaded photo fills its field
            runBlocking(Dispatchers.Default) { interactor.updateNewReview(InteractorTemplateFieldUiState(field = rating, value = 2)) }
            assertTrue("try $it", (1..50).any { Thread.sleep(2); interactor.newReviewUiState.value.isComplete })
        }
    }

    /** A photo of [size] bytes in the app's cache, shared as the photo picker shares one. */
    private fun photo(name: String, size: Int): Uri {
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(size) { 'x'.code.toByte() }) }
        return FileProvider.getUriForFile(app, "telrirel.com.beautycard.provider", file)
    }

    private fun waitUntil(done: () -> Boolean) = (1..1000).any { Thread.sleep(10); done() }

    /** The public ids of the uploaded photos, and of the photos the review's media fields hold. */
    private fun PowerReviewsInteractor.uploaded() = newReviewUiState.value.uploadedMediaList.map { it?.publicId }.toSet()
    private fun PowerReviewsInteractor.inFields() = newReviewUiState.value.templateFields.mapNotNull { it.compositeData?.raw?.publicId }.toSet()

    @Test
    fun aPickedPhotoIsUploadedIntoAMediaField() {
        val app = AppStart.app()
        val interactor = PowerReviews.interactor
        interactor.uploadFile(app, photo("a.png", 10))
        assertTrue(waitUntil { interactor.inFields().size == 1 })
        assertEquals(interactor.uploaded(), interactor.inFields())
    }

    @Test
    fun aSecondPhotoPickedWhileTheFirstUploadsLeavesTheFirstAsPicked() {
        val app = AppStart.app()
        val interactor = PowerReviews.interactor
        interactor.uploadFile(app, photo("small.png", 10))
        interactor.uploadFile(app, photo("large.png", 100_000))
        assertTrue(waitUntil { interactor.uploaded().size == 2 })
        // The media host counts the bytes of each request: one holds the small photo, the other the large one
        val sizes = interactor.newReviewUiState.value.uploadedMediaList.map { it!!.bytes!! }.sorted()
        assertTrue("$sizes", sizes[0] < 1_000 && sizes[1] > 100_000)
    }

    @Test
    fun aDeletedPhotoIsNoLongerInTheReview() {
        val app = AppStart.app()
        val interactor = PowerReviews.interactor
        interactor.uploadFile(app, photo("a.png", 10))
        assertTrue(waitUntil { interactor.inFields().size == 1 })
        interactor.deleteMedia(interactor.newReviewUiState.value.uploadedMediaList.single())
        assertTrue(waitUntil { interactor.uploaded().isEmpty() })
        Thread.sleep(200)
        assertEquals(emptySet<String>(), interactor.inFields())
    }

    @Test
    fun aPhotoAddedAfterADeleteKeepsTheOtherPhotos() {
        val app = AppStart.app()
        val interactor = PowerReviews.interactor
        for ((i, name) in listOf("a.png", "b.png").withIndex()) {
            interactor.uploadFile(app, photo(name, 10))
            assertTrue(waitUntil { interactor.inFields().size == i + 1 })
        }
        interactor.deleteMedia(interactor.newReviewUiState.value.uploadedMediaList.first())
        assertTrue(waitUntil { interactor.uploaded().size == 1 })
        interactor.uploadFile(app, photo("c.png", 10))
        assertTrue(waitUntil { interactor.uploaded().size == 2 && interactor.uploaded().all { it in interactor.inFields() } })
        Thread.sleep(200)
        assertEquals(interactor.uploaded(), interactor.inFields())
    }
}
