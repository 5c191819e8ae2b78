/*
 * Performs the network calls of the reviews SDK, filling in merchant ID, API keys and locale from
 * the configuration so callers pass only per-request values. Three Retrofit services are created
 * from the factory, one per base URL. Review reads go to the read host; template, submit, vote and
 * flag calls go to the write host; media upload and deletion go to the media host. Review fetches
 * switch to Dispatchers.IO, and the calls that return something hand back the raw Response,
 * leaving status and body handling to callers such as the paging source.
 */
package com.gartetra.powerreviews

import com.gartetra.powerreviews.network.api.PowerReviewsApi
import com.gartetra.powerreviews.network.api.RetrofitFactory
import com.gartetra.powerreviews.network.model.PowerReviewsResult
import com.gartetra.powerreviews.network.model.cloudinary.CloudinaryDeleteResult
import com.gartetra.powerreviews.network.model.cloudinary.CloudinaryUploadResult
import com.gartetra.powerreviews.network.model.paging.SortType
import com.gartetra.powerreviews.network.model.product.review.FlagType
import com.gartetra.powerreviews.network.model.product.review.SubmitFlagRequest
import com.gartetra.powerreviews.network.model.product.review.SubmitVoteRequest
import com.gartetra.powerreviews.network.model.template.RequestTemplateField
import com.gartetra.powerreviews.network.model.template.ReviewSubmitFields
import com.gartetra.powerreviews.network.model.template.Template
import com.gartetra.powerreviews.network.model.vote.VoteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

class PowerReviewsDataSource(
    private val config: PowerReviewsConfiguration,
    private val apiHandler: RetrofitFactory,
) {

    /**
     * Lazy, so no service is built until its first request.
     */
    private val readService: PowerReviewsApi by lazy {
        apiHandler.createApi(baseUrl = config.readBaseUrl)
    }
    private val writeService: PowerReviewsApi by lazy {
        apiHandler.createApi(baseUrl = config.writeBaseUrl)
    }
    private val cloudinaryService: PowerReviewsApi by lazy {
        apiHandler.createApi(baseUrl = config.cloudinaryBaseUrl)
    }

    /**
     * Fetches one merchant-wide page of 10 reviews with the current epoch milliseconds as the
     * date. It takes no page key, so each call asks for the same page.
     */
    suspend fun getAllReviews(): Response<PowerReviewsResult> =
        withContext(Dispatchers.IO) {
            readService.getMerchantReviews(
                merchantId = config.merchantId.orEmpty(),
                apiKey = config.readApiKey.orEmpty(),
                date = System.currentTimeMillis(),
                null,
                null,
                pageSize = 10,
                null
            )
        }

    /**
     * A null productCode becomes an empty page ID, and a null sortType omits the sort. pageKey is
     * sent as pageFrom, the item offset computed by the paging source, with a fixed page size of
     * 10.
     */
    suspend fun getProductReviews(
        productCode: String?,
        sortType: SortType?,
        filterData: String?,
        searchQuery: String?,
        pageKey: Int?,
    ): Response<PowerReviewsResult> =
        withContext(Dispatchers.IO) {
            readService.getProductReviews(
                merchantId = config.merchantId.orEmpty(),
                locale = config.locale,
                pageId = productCode.orEmpty(),
                apiKey = config.readApiKey.orEmpty(),
                sort = sortType?.value,
                pageSize = 10,
                pageFrom = pageKey,
                imageOnly = null,
                filters = filterData,
                search = searchQuery
            )
        }

    /**
     * Requests the review form template for one product from the write host, with no variant.
     */
    suspend fun getProductTemplate(productId: String): Response<Template> =
        writeService.getReviewTemplate(
            apiKey = config.writeApiKey.orEmpty(),
            merchantId = config.merchantId.orEmpty(),
            pageId = productId,
            locale = config.locale,
            variantId = null
        )

    /**
     * Wraps the filled-in fields in ReviewSubmitFields and posts them for the page. Nothing from
     * the call is returned to the caller.
     */
    suspend fun saveTemplate(pageId: String, fields: List<RequestTemplateField>) {
        writeService.submitReview(
            apiKey = config.writeApiKey.orEmpty(),
            merchantId = config.merchantId.orEmpty(),
            pageId = pageId,
            locale = config.locale,
            variantId = null,
            disclosureCode = null,
            fields = ReviewSubmitFields(fields)
        )
    }

    @Throws(Exception::class)
    suspend fun uploadMedia(type: String, media: File): Response<CloudinaryUploadResult> {
        // The file is sent as a multipart form part named file, keeping its own file name.
        val requestFile = media.asRequestBody(MultipartBody.FORM)
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", media.name, requestFile)
        // type picks both endpoint and preset. "image" sends the configured preset code unchanged,
        // while "video" appends _video, so a preset reviews becomes reviews_video. Any other value
        // throws before a request is made.
        return when (type) {
            "image" -> cloudinaryService.uploadImage(
                file = body,
                preset = MultipartBody.Part.createFormData(
                    "upload_preset",
                    config.mediaHostingPresetCode.orEmpty()
                )
            )

            "video" -> cloudinaryService.uploadVideo(
                file = body,
                preset = MultipartBody.Part.createFormData(
                    "upload_preset",
                    config.mediaHostingPresetCode.orEmpty() + "_video"
                )
            )

            else -> throw Exception("Invalid media type")
        }

    }

    /**
     * Sends a vote for one UGC item carrying only the merchant ID and the vote type's wire value.
     * No API key is passed and no result is returned.
     */
    suspend fun submitVote(ugcId: Int, voteType: VoteType) {
        writeService.voteUgc(
            submitVoteRequest = SubmitVoteRequest(
                ugcId = ugcId,
                merchantId = config.merchantId.orEmpty(),
                voteType = voteType.value
            )
        )
    }

    /**
     * Reports one UGC item with the contact email, the flag type's wire value and the comment,
     * using the write key.
     */
    suspend fun submitFlag(ugcId: Int, contactEmail: String, flagType: FlagType, flagComment: String) {
        writeService.flagUgc(
            apiKey = config.writeApiKey.orEmpty(),
            submitFlagRequest = SubmitFlagRequest(
                ugcId = ugcId,
                merchantId = config.merchantId,
                contactEmail = contactEmail,
                flagType = flagType.value,
                flagComment = flagComment
            )
        )
    }

    /**
     * Deletes previously uploaded media by its delete token and returns the raw response.
     */
    suspend fun deleteCloudinaryMedia(deleteToken: String): Response<CloudinaryDeleteResult> =
        cloudinaryService.deleteByToken(
            token = deleteToken
        )

}
