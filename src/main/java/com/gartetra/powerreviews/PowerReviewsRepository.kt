/*
 * Passes review calls from callers to PowerReviewsDataSource. One method builds a paged Flow of
 * review items, and each of the others forwards a single suspend call. uploadMedia and
 * deleteByToken return the data source's Response unchanged, and getTemplate unwraps it to its
 * body. The submit, vote and flag calls return nothing to the caller.
 */
package com.gartetra.powerreviews

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.gartetra.powerreviews.network.model.cloudinary.CloudinaryDeleteResult
import com.gartetra.powerreviews.network.model.cloudinary.CloudinaryUploadResult
import com.gartetra.powerreviews.network.model.paging.SortType
import com.gartetra.powerreviews.network.model.product.review.FlagType
import com.gartetra.powerreviews.network.model.template.RequestTemplateField
import com.gartetra.powerreviews.network.model.template.Template
import com.gartetra.powerreviews.network.model.vote.VoteType
import com.gartetra.powerreviews.utils.CallType
import java.io.File
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class PowerReviewsRepository(private val powerReviewsDataSource: PowerReviewsDataSource) {

    // GET product\merchant reviews
    fun getProductReviews(productId: String, sortType: SortType?, filterData: String?, searchQuery: String?): Flow<PagingData<PagingResult>> {
        // Each call makes a new Pager. Its factory builds a fresh PowerReviewsPagingSource with
        // the same arguments whenever paging restarts. With pageSize 10 and the library's default
        // initial load of three pages, 30 items are fetched first. The next page is requested once
        // the list is within 2 items of its loaded end.
        return Pager(
            config = PagingConfig(pageSize = 10, prefetchDistance = 2),
            pagingSourceFactory = { PowerReviewsPagingSource(powerReviewsDataSource, productId, sortType, filterData, searchQuery, CallType.PRODUCT_REVIEWS) }
        ).flow
    }

    // GET review template
    suspend fun getTemplate(productId: String): Template? {
        // body() is null when the response is not successful, so a null result can mean an HTTP
        // error as well as an empty body.
        return powerReviewsDataSource.getProductTemplate(productId).body()
    }

    // POST review
    suspend fun submitReview(fields: List<RequestTemplateField>, pageId: String) {
        // The parameter order is reversed here: pageId goes first to the data source.
        powerReviewsDataSource.saveTemplate(pageId, fields)
    }

    // POST vote product review content
    suspend fun voteReview(ugcId: Int, voteType: VoteType) {
        powerReviewsDataSource.submitVote(ugcId, voteType)
    }

    // 3rd party upload
    suspend fun uploadMedia(type: String, media: File): Response<CloudinaryUploadResult> {
        return powerReviewsDataSource.uploadMedia(type, media)
    }

    // 3rd Party delete by token
    suspend fun deleteByToken(deleteToken: String): Response<CloudinaryDeleteResult> {
        return powerReviewsDataSource.deleteCloudinaryMedia(deleteToken)
    }

    // POST flag product review content
    suspend fun flagReview(ugcId: Int, contactEmail: String, flagType: FlagType, flagComment: String) {
        powerReviewsDataSource.submitFlag(ugcId, contactEmail, flagType, flagComment)
    }

}
