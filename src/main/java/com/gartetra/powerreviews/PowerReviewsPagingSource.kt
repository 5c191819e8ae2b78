/*
 * Feeds Paging 3 with review items, one PagingResult per review, keyed by item offset. A load
 * fetches one product's reviews with the stored sort, filter and search, or the merchant-wide list
 * for any other CallType, including null. Only the first result group of a response is used, and
 * its page ID, paging info and rollup are copied into every item. IO and HTTP failures become
 * LoadResult.Error; other exceptions propagate.
 */
package com.gartetra.powerreviews

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.gartetra.powerreviews.network.model.paging.SortType
import com.gartetra.powerreviews.utils.CallType
import retrofit2.HttpException
import java.io.IOException

class PowerReviewsPagingSource(
    private val powerReviewsDataSource: PowerReviewsDataSource,
    private val productCode: String?,
    private val sortType: SortType?,
    private val filterData: String?,
    private val searchQuery: String?,
    private val type: CallType?
) : PagingSource<Int, PagingResult>() {

    override fun getRefreshKey(state: PagingState<Int, PagingResult>): Int? = state.anchorPosition

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PagingResult> {
        return try {
            val pageNumber = params.key
            val response = if (type == CallType.PRODUCT_REVIEWS) {
                powerReviewsDataSource.getProductReviews(
                    productCode.orEmpty(),
                    sortType = sortType,
                    filterData = filterData,
                    searchQuery = searchQuery,
                    pageKey = pageNumber
                )
            } else powerReviewsDataSource.getAllReviews()

            val reviewsPageResponse = response.body()
            // A non-successful response has a null body, which yields an empty page rather than an
            // error.
            val result = (reviewsPageResponse?.results).orEmpty().firstOrNull()
            val paging = reviewsPageResponse?.paging
            val pageId = result?.pageId
            val reviews = result?.reviews

            val sourceList = (reviews ?: emptyList()).map {
                PagingResult(
                    pageId = pageId, paging = paging, it, result?.rollup
                )
            }

            // Keys are item offsets derived from the 1-based page number
            val prevKey =
                if (paging == null || paging.currentPageNumber == 1) null else (paging.currentPageNumber * paging.pageSize) - paging.pageSize * 2
            // With currentPageNumber 3 and pageSize 10, prevKey is 30 − 20 = 10 and nextKey is 30.
            // An empty list or missing paging info stops further appends.
            val nextKey =
                if (sourceList.isEmpty() || paging == null) null else (paging.currentPageNumber * paging.pageSize)

            LoadResult.Page(sourceList, prevKey, nextKey)
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
