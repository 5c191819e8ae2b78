/*
 * Loads product reviews through powerReviewsInteractor and shows them in a Compose view hosted in
 * binding.powerReviewsContainer, along with a bottom sheet for writing a review. initPowerReviews
 * fetches reviews on the fragment's lifecycle scope and then calls reloadPowerReviewsView, which
 * sets the composition content. That content collects the interactor's flows for the review list,
 * the write-review state and the new-review draft. A remembered flag opens and closes the
 * write-review sheet. The see-all action builds a title from the first loaded review and navigates
 * to the full reviews screen.
 */
package telrirel.com.beautycard.main.product

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.gartetra.powerreviews.ReviewsResult
import com.gartetra.powerreviews.ui.read.sd.SDPowerReviewsPDPComposable
import com.gartetra.powerreviews.ui.write.bottomsheet.PowerReviewsWriteReviewBottomSheet
import com.gartetra.utils.getOrNull
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.app.modelext.getPrimaryOrThumbnailUrl
import telrirel.com.beautycard.utils.navigateSafely
import telrirel.com.beautycard.utils.openConfigUrl
import telrirel.com.beautycard.utils.toAbsoluteImageUrl
import telrirel.com.beautycard.widget.RemoteImage
import kotlinx.coroutines.launch

fun ProductDetailFragment.initPowerReviews() {
    lifecycleScope.launch {
        // The identifier is the product's baseProduct when the product is loaded, otherwise
        // productCode, otherwise an empty string. reloadPowerReviewsView runs only after this call
        // returns, because both run in sequence inside the coroutine.
        powerReviewsInteractor.getProductReviews(productDetailViewModel.product?.baseProduct ?: productDetailViewModel.productCode.orEmpty())
        reloadPowerReviewsView()
    }
}

fun ProductDetailFragment.reloadPowerReviewsView() {
    binding.powerReviewsContainer.apply {
        // The composition is disposed when the container detaches from the window. Each call to
        // setContent replaces whatever content was set before.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        setContent {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
            // collectAsLazyPagingItems exposes the paged reviews as LazyPagingItems.
            val writeReviewUiState by powerReviewsInteractor.uiState.collectAsStateWithLifecycle()
            val reviewsUiState = powerReviewsInteractor.resultUiState.collectAsLazyPagingItems()
            val newReviewUiState by powerReviewsInteractor.newReviewUiState.collectAsStateWithLifecycle()

            // The flag survives recompositions but starts at false again whenever
            // reloadPowerReviewsView sets new content, so any open sheet closes.
            val isVisible = remember {
                mutableStateOf(false)
            }

            // Arguments are passed by position: the write-review state, the paged reviews, accent
            // and text colors, white, then three callbacks.
            SDPowerReviewsPDPComposable(
                writeReviewUiState,
                reviewsUiState,
                colorResource(id = R.color.colorAccent),
                colorResource(id = R.color.text_black),
                Color.White,
                {
                    // Opens the full reviews screen, using the currently loaded items to build its
                    // title.
                    navigateToReviewsFromItems(items = reviewsUiState)
                },
                {
                    // The template request uses productCode only, not baseProduct, and the sheet
                    // is shown straight away without waiting for the template.
                    powerReviewsInteractor.getTemplate(productDetailViewModel.productCode ?: "")
                    isVisible.value = true
                },
                {

                }
            )

            // The bottom sheet is composed only while the flag is true.
            AnimatedVisibility(visible = isVisible.value) {
                PowerReviewsWriteReviewBottomSheet(
                    {
                        // The header slot shows the product image at 84dp next to its name. The
                        // name is centered and falls back to empty text when no product is loaded.
                        Row(
                            modifier = Modifier.padding(16.dp)
                        ) {
                            RemoteImage(
                                productDetailViewModel.product?.getPrimaryOrThumbnailUrl().toAbsoluteImageUrl(),
                                Modifier.size(84.dp)
                            )

                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = productDetailViewModel.product?.name.orEmpty(),
                                    modifier = Modifier.align(Alignment.Center),
                                    style = TextStyle(
                                        color = colorResource(id = R.color.text_black),
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                            }
                        }
                    },
                    newReviewUiState,
                    colorResource(id = R.color.colorAccent),
                    colorResource(id = R.color.text_black),
                    colorResource(id = R.color.messageGray),
                    Color.White,
                    { uri ->
                        powerReviewsInteractor.uploadFile(requireContext(), uri)
                    },
                    { media ->
                        powerReviewsInteractor.deleteMedia(media)
                    },
                    { tag ->
                        // Links tapped in the review form map to the help pages from the app config
                        val key = when (tag) {
                            "policy" -> SDConfigKey.HelpPrivacyPolicy
                            "terms" -> SDConfigKey.HelpTermsAndCondition
                            else -> null
                        }
                        // Tags other than "policy" and "terms" are ignored. When the fragment has
                        // no context, nothing is opened.
                        if (key != null) {
                            context?.let { it.openConfigUrl(key) }
                        }
                    },
                    { templateFields ->
                        isVisible.value = false
                        // The sheet is hidden before the review is posted, so it closes even if
                        // posting later fails.
                        powerReviewsInteractor.postReview(templateFields, productDetailViewModel.productCode ?: "")
                    },
                    { newReview ->
                        powerReviewsInteractor.updateNewReview(newReview)
                    },
                    remember(isVisible) {
                        {
                            // Keyed on the state object, which never changes, so the same dismiss
                            // lambda is reused on every recomposition.
                            isVisible.value = false
                        }
                    }
                )
            }
        }
    }
}

private fun ProductDetailFragment.navigateToReviewsFromItems(
    items: LazyPagingItems<ReviewsResult>
) {
    // The title is formatted with the review count and the average rating from the first item's
    // rollup. For example, a count of 12 and an average of 4.5 fill the placeholders in that
    // order. When the first item or its rollup is missing, both values fall back to 0.
    val formattedTitle = getString(R.string.PowerReviewsFragmentTitle).format(
        items.getOrNull(0)?.rollup?.reviewCount ?: 0,
        items.getOrNull(0)?.rollup?.averageRating ?: 0
    )
    // The product identifier uses the same baseProduct-then-productCode fallback as the initial
    // fetch. The image URL, product name and formatted title are passed along with it.
    navigateSafely(
        ProductDetailFragmentDirections.actionToPowerReviewsFragment(
            productDetailViewModel.product?.baseProduct ?: productDetailViewModel.productCode.orEmpty(),
            productDetailViewModel.product?.getPrimaryOrThumbnailUrl().toAbsoluteImageUrl(),
            productDetailViewModel.product?.name.orEmpty(),
            formattedTitle
        )
    )
}
