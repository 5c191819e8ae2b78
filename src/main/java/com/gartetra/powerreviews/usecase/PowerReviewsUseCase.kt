package com.gartetra.powerreviews.usecase

import androidx.paging.PagingData
import com.gartetra.powerreviews.PagingResult
import com.gartetra.powerreviews.PowerReviewsRepository
import com.gartetra.powerreviews.base.UseCase
import com.gartetra.powerreviews.network.model.paging.SortType
import com.gartetra.powerreviews.network.model.product.review.FlagType
import com.gartetra.powerreviews.network.model.template.RequestTemplateField
import com.gartetra.powerreviews.network.model.template.Template
import com.gartetra.powerreviews.network.model.vote.VoteType
import com.gartetra.powerreviews.network.model.cloudinary.CloudinaryUploadResult
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import java.io.File

/**
 * Paged reviews are requested through ReviewParams. The other methods forward straight to the repository
 * and catch nothing, so its exceptions reach the caller.
 */
class PowerReviewsUseCase(
    private val repository: PowerReviewsRepository
) : UseCase<Flow<PagingData<PagingResult>>, PowerReviewsUseCase.ReviewParams>() {
    data class ReviewParams(
        val productId: String,
        val searchQuery: String?,
        val sortType: SortType?,
        val filters: String?
    )

    /**
     * The repository takes sortType and filters before searchQuery, which differs from the order
     * in ReviewParams. Because filters and searchQuery are both String?, swapping them here would still
     * compile and silently mix them up.
     */
    suspend fun getPagedReviews(params: ReviewParams): Flow<PagingData<PagingResult>> =
        repository.getProductReviews(
            params.productId,
            params.sortType,
            params.filters,
            params.searchQuery
        )

    suspend fun voteReview(ugcId: Int, voteType: VoteType) {
        repository.voteReview(ugcId, voteType)
    }

    suspend fun reportReview(ugcId: Int, contactEmail: String, flagType: FlagType, flagComment: String) {
        repository.flagReview(ugcId, contactEmail, flagType, flagComment)
    }

    suspend fun getProduct(productId: String): Template? {
        return repository.getTemplate(productId)
    }

    /**
     * @param pageId A unique identifier for the product page.
     */
    suspend fun submitTemplateFields(
        fields: List<RequestTemplateField>,
        pageId: String
    ) {
        repository.submitReview(fields, pageId)
    }

    /**
     * Upload a review media file through Cloudinary.
     *
     * @param type The upload type.
     * @param media The file to upload.
     * Returns the Retrofit [Response] of the upload request.
     */
    suspend fun uploadMedia(
        type: String,
        media: File
    ): Response<CloudinaryUploadResult> {
        return repository.uploadMedia(
            type,
            media
        )
    }

    /**
     * Delete an uploaded Cloudinary resource by its deletion token.
     *
     * @param deleteToken The deletion token of the uploaded resource.
     * Returns true only if the request succeeded and its result is "ok".
     */
    suspend fun deleteFile(deleteToken: String): Boolean {
        // A non-2xx response yields false, and so does a null body. Only a successful response
        // whose body result equals "ok" yields true. Exceptions from this call are not caught.
        val response = repository.deleteByToken(deleteToken)
        return if (response.isSuccessful) {
            response.body()?.result == "ok"
        } else {
            false
        }
    }
}
