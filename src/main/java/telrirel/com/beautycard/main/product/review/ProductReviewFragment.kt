/*
 * Lists a product's reviews in a paged RecyclerView and handles voting on or reporting a review,
 * the sort and filter screens, and the write-a-review button. onViewCreated binds the view and
 * adapter and reads any sort or filters stored in the previous back-stack store. It loads page 0
 * when those values changed or the list is empty. onResume registers the next-page listener, which
 * loads the page after the adapter's current one. Every load goes through updateLoadingState,
 * which shows the full-screen overlay only for the first page.
 */
package telrirel.com.beautycard.main.product.review

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.bazaarvoice.bvandroidsdk.LoadCallDisplay
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.ReviewsRequest
import com.gartetra.widget.recyclerhelper.paged.PagedAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ReviewListBinding
import telrirel.com.beautycard.main.product.review.holder.ReviewHolder
import telrirel.com.beautycard.manager.ext.getApp
import telrirel.com.beautycard.utils.getPreviousBackStackViewModelStore
import telrirel.com.beautycard.utils.slideNavOptions
import telrirel.com.beautycard.utils.navigateSafely

class ProductReviewFragment : Fragment(R.layout.fragment_product_review) {

    val navArgs: ProductReviewFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated, so initNextPageListener and updateLoadingState must not run
     * before the view exists.
     */
    lateinit var binding: ReviewListBinding

    var loadCallDisplay: LoadCallDisplay<ReviewsRequest, ReviewResponse>? = null
    val adapter: PagedAdapter = ReviewPagingAdapter()

    /**
     * Finds the review model at the holder's current adapter position and does nothing if the cast
     * fails or the id is null. The review service callback passes the new selection state, which
     * is written into the model before that row is redrawn.
     */
    val onActionEvent = { holder: ReviewHolder, action: ReviewHolder.Action ->
        val item = adapter.getItems()[holder.bindingAdapterPosition] as? ReviewHolder.Model
        val reviewId = item?.review?.id

        if (reviewId != null) {
            // Any other action value falls through to the empty branch and is ignored.
            when (action) {
                ReviewHolder.Action.POSITIVE -> getApp().reviewService.onPositiveAction(reviewId) {
                    item?.isPositiveSelected = it
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                }
                ReviewHolder.Action.NEGATIVE -> getApp().reviewService.onNegativeAction(reviewId) {
                    item?.isNegativeSelected = it
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                }
                ReviewHolder.Action.REPORT -> getApp().reviewService.onReportAction(reviewId) {
                    item?.isReportSelected = it
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                }
                else -> {}
            }
        }
    }

    /**
     * An offset of 0 counts as the first page. For example, loadPage(3) calls
     * updateLoadingState(false, true), which leaves the overlay alone and calls
     * recyclerView.setLoading(true, true).
     */
    private fun loadPage(offset: Int = 0) {
        updateLoadingState(offset == 0, true)
        executeSearch(
            offset,
        )
    }

    /**
     * Skips the request while a load is already running. Otherwise it posts the load to run later
     * rather than inside the callback, so with current page 2 it calls loadPage(3).
     */
    internal fun initNextPageListener() {
        binding.recyclerView.setNextPageCalled {
            if (!binding.recyclerView.isLoading()) {
                binding.recyclerView.post {
                    loadPage(adapter.getCurrentPage() + 1)
                }
            }
        }
    }

    internal fun updateLoadingState(
        isFirstPage: Boolean,
        isLoading: Boolean,
    ) {
        if (isFirstPage) {
            binding.progressOverlay.setVisible(isLoading)
        }
        // The second argument is the inverse of isFirstPage, so a first-page load calls
        // setLoading(true, false).
        binding.recyclerView.setLoading(isLoading, !isFirstPage)
    }

    /**
     * These are null until onCreateOptionsMenu has inflated the menu.
     */
    private var sortMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null

    /**
     * These can only be changed inside this class, from results in the back-stack store. They are
     * passed to the sort and filter screens so those screens open with the current choice.
     */
    var sortType: SortTypesReview = SortTypesReview.MostRelevant
        private set
    var filters: List<ReviewFilterData> = emptyList()
        private set

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_reviews, menu)
        sortMenuItem = menu.findItem(R.id.btnSort)
        filterMenuItem = menu.findItem(R.id.btnFilter)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Both buttons navigate with slide options, and the returned value still comes from the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btnSort -> navigateSafely(
                ProductReviewFragmentDirections.actionToReviewSort(sortType),
                slideNavOptions
            )
            R.id.btnFilter -> navigateSafely(
                ProductReviewFragmentDirections.actionToReviewFilters(
                    filters.toTypedArray()
                ),
                slideNavOptions
            )
        }
        return super.onOptionsItemSelected(item)
    }

    class ReviewPagingAdapter : PagedAdapter() {
        override fun getItemFactories() =
            listOf(
                ReviewHolder,
            )
    }

    /**
     * The next-page listener is registered on every resume, before the superclass call.
     */
    override fun onResume() {
        initNextPageListener()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This makes the fragment receive onCreateOptionsMenu and onOptionsItemSelected.
        setHasOptionsMenu(true)

        binding = ReviewListBinding.bind(view).apply {
            recyclerView.adapter = adapter
        }

        // The page reloads only when the stored sort differs from the current one, so coming back
        // with the same sort does not reload.
        getPreviousBackStackViewModelStore()?.also { backStore ->
            val sort = backStore.get<SortTypesReview>("ARG_SELECTED_SORT")
            if (sort != null && sortType != sort) {
                Log.d(
                    "ProductsListFragment",
                    "-- Sort results ${sortType.description} -> ${sort.description}"
                )
                sortType = sort
                lifecycleScope.launch(
                    context = Dispatchers.Main
                ) {
                    loadPage(0)
                }
            }
        }

        getPreviousBackStackViewModelStore()?.also { backStore ->
            val applyFilter = backStore.get<List<ReviewFilterData>>("ARG_SELECTED_FILTERS")
            // Lists are compared by equality, so a filter list equal to the current one causes no
            // reload.
            if (applyFilter != null && applyFilter != filters) {
                filters = applyFilter
                lifecycleScope.launch(
                    context = Dispatchers.Main
                ) {
                    loadPage(0)
                }
            }
        }

        // The adapter is a field, so it can keep rows when the view is recreated; the first load
        // runs only while it holds no items.
        if (adapter.isEmpty()) {
            loadPage()
        }

        binding.btnWriteAReview.setOnClickListener {
            navigateSafely(
                ProductReviewFragmentDirections.actionProductReviewToAddReview(
                    navArgs.productCode
                ),
            )
        }
        binding.resultEmptyView.showMessage(R.string.ReviewsEmpty, false)
    }

}
