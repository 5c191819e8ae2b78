/*
 * Shows a shop's reviews in a list. On view creation it binds the layout, shows the progress
 * overlay and starts a coroutine that loads shop detail for the product code from the navigation
 * arguments. It then fills the adapter and hides the overlay. The view model carries the loaded
 * shop and evaluations from loadShopDetail to showReviews, so showReviews must run only after that
 * load returns.
 */
package telrirel.com.beautycard.main.product.marketplace

import androidx.core.view.isVisible
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.gartetra.widget.ProgressOverlay
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import telrirel.com.beautycard.R
import telrirel.com.beautycard.app.analytics.BloomreachAnalytics
import telrirel.com.beautycard.app.analytics.bloomreachAnalytics
import telrirel.com.beautycard.app.fragment.AbsProductHandlerFragment
import telrirel.com.beautycard.databinding.RatingsBinding
import telrirel.com.beautycard.main.product.ProductDetailViewModel

class MarketplaceReviewsFragment :
    AbsProductHandlerFragment(R.layout.fragment_marketplace_detail_reviews) {

    /**
     * Set in onViewCreated; the progressOverlay getter reads it, so touching the overlay earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RatingsBinding

    private val args: MarketplaceReviewsFragmentArgs by navArgs()

    private val viewModel: ProductDetailViewModel by viewModel()

    private val reviewsAdapter = ReviewsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = RatingsBinding.bind(view)
        binding.progressOverlay.isVisible = true

        binding.recyclerViewRatings.adapter = reviewsAdapter

        // Tied to the fragment's lifecycleScope, so the load and the UI update are cancelled once
        // that lifecycle is destroyed.
        lifecycleScope.launch {
            viewModel.loadShopDetail(args.productCode)

            // Switches to the main thread because showReviews changes views and the adapter.
            withContext(Dispatchers.Main) { showReviews() }
        }
    }

    private fun showReviews() {
        val shopDetail = viewModel.marketShopDetail
        bloomreachAnalytics.trackPageOther(
            BloomreachAnalytics.ProductsPageTitle.MarketplaceShopReviews.value
                .format(shopDetail?.name)
        )

        // Null evaluations become an empty list, so the adapter is cleared rather than left with
        // stale rows.
        val reviews = (viewModel.evaluations?.map {
            EvaluationViewHolder.EvaluationModel(it)
        } ?: emptyList())
        reviewsAdapter.items.clear()
        reviewsAdapter.items.addAll(mutableListOf<Any>().apply { addAll(reviews) })
        // A full refresh is used because the whole item list is replaced at once.
        reviewsAdapter.notifyDataSetChanged()

        binding.progressOverlay.isVisible = false
    }

    override val progressOverlay: ProgressOverlay get() = binding.progressOverlay

    /**
     * Registers EvaluationViewHolder as the only factory this adapter provides.
     */
    private class ReviewsAdapter : MultiTypeAdapter() {
        override fun provideFactories() = listOf(EvaluationViewHolder)
    }

}
