/*
 * Loads one page of reviews for the product from the Bazaarvoice Conversations API and feeds them
 * into the fragment's adapter. It builds a ReviewsRequest from the page and page size, then turns
 * the fragment's sortType and its ReviewFilterData list into sort and filter parameters. The
 * prepared call is stored in loadCallDisplay before it is loaded asynchronously. On success the
 * response goes through the app's review service: page zero replaces the list, later pages append
 * to it, and initNextPageListener is called.
 */
package telrirel.com.beautycard.main.product.review

import android.util.Log
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BVSDK
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.EqualityOperator
import com.bazaarvoice.bvandroidsdk.ReviewOptions
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.ReviewsRequest
import com.bazaarvoice.bvandroidsdk.SortOrder
import telrirel.com.beautycard.manager.ext.app

/**
 * page is zero-based, and page 0 counts as a fresh load that replaces the whole list.
 */
fun ProductReviewFragment.executeSearch(page: Int = 0, pageSize: Int = 20) {
    // Initialize the BVConversationsClient
    val client = BVConversationsClient.Builder(BVSDK.getInstance()).build()

    // Create the ReviewsRequest
    val productId = navArgs.productCode

    // The offset counts reviews, not pages: page 2 with pageSize 20 asks for reviews starting at
    // 40.
    val pageOffset = pageSize * page
    Log.d("Baazar", "Calling reviews for $productId from $pageSize to $pageOffset")
    val requestBuilder = ReviewsRequest.Builder(productId, pageSize, pageOffset)

    // MostRelevant is passed as a raw display parameter rather than through addSort; any other
    // value adds no sort.
    when (this.sortType) {
        SortTypesReview.MostRelevant -> {
            requestBuilder.addCustomDisplayParameter("sort", "relevancy:a1");
        }
        SortTypesReview.MostHelpful -> {
            requestBuilder.addSort(ReviewOptions.Sort.Helpfulness, SortOrder.DESC)
        }
        SortTypesReview.RatingAsc -> {
            requestBuilder.addSort(ReviewOptions.Sort.Rating, SortOrder.ASC)
        }
        SortTypesReview.RatingDesc -> {
            requestBuilder.addSort(ReviewOptions.Sort.Rating, SortOrder.DESC)
        }
        SortTypesReview.MostRecent -> {
            requestBuilder.addSort(ReviewOptions.Sort.SubmissionTime, SortOrder.DESC)
        }
        else -> Unit
    }

    // Selections of the same kind are gathered into one list, so each kind becomes a single EQ
    // filter with several values; for example, ratings 4 and 5 give one Rating filter holding
    // both.
    val ratingFilters = filters.filter { it.reviewFilter == ReviewFilter.RATING }.map { it.selectedValue }
    val localeFilters = filters.filter { it.reviewFilter == ReviewFilter.LOCALE }.map { it.selectedValue }

    // A kind with no selection adds no filter, so an empty list never narrows the results.
    if (ratingFilters.isNotEmpty()) {
        requestBuilder.addFilter(ReviewOptions.Filter.Rating, EqualityOperator.EQ, ratingFilters)
    }

    if (localeFilters.isNotEmpty()) {
        requestBuilder.addFilter(ReviewOptions.Filter.ContentLocale, EqualityOperator.EQ, localeFilters)
    }

    // This replaces any call stored in loadCallDisplay by an earlier search.
    loadCallDisplay = client.prepareCall(requestBuilder.build())
    loadCallDisplay?.loadAsync(object : ConversationsDisplayCallback<ReviewResponse> {
        override fun onSuccess(response: ReviewResponse) {
            // page == 0 tells updateLoadingState whether this was the first load.
            updateLoadingState(page == 0, false)

            adapter.setPage(page)

            // Handle the ReviewResponse with the adapter
            app.reviewService
                .mapReviews(lifecycleScope, response, { reviewList ->
                    if (page == 0) {
                        adapter.items = reviewList.toMutableList<Any>()
                        adapter.notifyDataSetChanged()
                    } else {
                        // The count is taken before appending, so the insert range starts at the
                        // first new row; 20 existing rows plus 20 new ones notify positions 20 to
                        // 39.
                        val size = adapter.itemCount
                        adapter.items.addAll(reviewList.toMutableList())
                        adapter.notifyItemRangeInserted(size, reviewList.size)
                    }

                    // The empty state is shown only while the adapter holds no items.
                    binding.resultEmptyView.isVisible = adapter.itemCount == 0

                    // An empty page passes false to setCanSearch, and a non-empty one passes true.
                    binding.recyclerView.setCanSearch(reviewList.isNotEmpty())
                }, onActionEvent)

            initNextPageListener()
        }

        // On failure only the loading state is reset. The list and page are left as
        // they were.
        override fun onFailure(exception: ConversationsException) {
            updateLoadingState(page == 0, false)
            binding.recyclerView.setLoading(false, false)
        }
    })
}
