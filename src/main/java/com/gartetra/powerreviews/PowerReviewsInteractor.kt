/*
 * Keeps two kinds of UI state as StateFlows: a paged list of product reviews and a form for
 * writing a new review. Each is updated from coroutines launched on one MainScope. getTemplate
 * fills the form with empty field states. updateNewReview swaps in edited fields and then rechecks
 * completeness. uploadFile copies a picked file and uploads it; on success a media field is added
 * through updateNewReview, and deleteMedia later removes it again. postReview submits the filled
 * fields and resets them. getProductReviews replaces any earlier review query and streams pages
 * into resultUiState.
 */
package com.gartetra.powerreviews

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.gartetra.powerreviews.network.model.cloudinary.CloudinaryUploadResult
import com.gartetra.powerreviews.network.model.paging.SortType
import com.gartetra.powerreviews.network.model.product.review.FlagType
import com.gartetra.powerreviews.network.model.template.CompositeData
import com.gartetra.powerreviews.network.model.template.RawData
import com.gartetra.powerreviews.network.model.template.ReviewField
import com.gartetra.powerreviews.network.model.template.Template
import com.gartetra.powerreviews.network.model.template.TemplateChoice
import com.gartetra.powerreviews.network.model.template.TemplateField
import com.gartetra.powerreviews.network.model.vote.VoteType
import com.gartetra.powerreviews.usecase.PowerReviewsPagingUseCase
import com.gartetra.powerreviews.usecase.PowerReviewsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import java.io.FileOutputStream

/**
 * PowerReviewsInteractor is a class that represents the interactor
 * layer of the library
 */
@Keep
class PowerReviewsInteractor(
    private val powerReviewsUseCase: PowerReviewsUseCase,
    private val getAllReviewsUseCase: PowerReviewsPagingUseCase
) {

    /**
     * Every coroutine in this class starts here, and the scope is never cancelled in this class.
     * Launches without an explicit dispatcher run on the main thread. Because MainScope uses a
     * supervisor job, one failed child does not cancel the others.
     */
    private val coroutineScope = MainScope()

    /**
     * Checks whether every required field has been filled in
     */
    private fun checkIsReviewComplete() {
        // update may run its lambda more than once if another coroutine changes the state at the
        // same time, so the lambda only computes and does nothing else.
        coroutineScope.launch(Dispatchers.Default) {
            _newReviewUiState.update { uiState ->
                val isComplete = uiState.templateFields
                    .filter { it.field?.required == true }
                    .all {
                        // A field counts as answered by its type: "simple" needs value, while
                        // "collection" and "composite" need a non-empty values list. With no
                        // required fields, all() on the empty list gives true, so isComplete
                        // becomes true. Example: two required fields, one "simple" with value 3
                        // and one "collection" with values = [], give false.
                        when (it.field?.fieldType) {
                            "simple" -> it.value != null
                            "collection", "composite" -> !it.values.isNullOrEmpty()
                            else -> false
                        }
                    }
                uiState.copy(isComplete = isComplete)
            }
        }
    }

    private fun getCompositeTemplateFieldUiState(uploadedMediaUploadResult: CloudinaryUploadResult?): InteractorTemplateFieldUiState {
        // The index is the lowest one that no media field holds, so the first image gets
        // "media_image_0", and an upload after a delete does not take the key of a media field
        // still there. Any other resource type gets an empty key and input type.
        val keys = newReviewUiState.value.templateFields.map { it.field?.key }
        val index = generateSequence(0) { it + 1 }.first { "media_image_$it" !in keys && "media_videourl_$it" !in keys }
        val key = when (uploadedMediaUploadResult?.resourceType) {
            "image" -> "media_image_" + index
            "video" -> "media_videourl_" + index
            else -> ""
        }
        val inputType = when (uploadedMediaUploadResult?.resourceType) {
            "image" -> "Image"
            "video" -> "NativeVideo"
            else -> ""
        }
        // The id equals the key, and updateNewReview matches fields by id. A new media key
        // therefore makes it append a new field rather than overwrite an existing one.
        val field = TemplateField(
            fieldType = "composite",
            key = key,
            id = key,
            inputType = inputType
        )
        val compositeData = when (uploadedMediaUploadResult?.resourceType) {
            "image" -> {
                // An image keeps its size, publicId and secure URL in raw, and its byte size is
                // set to 0. None of this depends on the key index, so the same upload result
                // always rebuilds equal data.
                CompositeData(
                    raw = RawData(
                        height = uploadedMediaUploadResult.height,
                        width = uploadedMediaUploadResult.width,
                        publicId = uploadedMediaUploadResult.publicId,
                        size = 0,
                        url = uploadedMediaUploadResult.secureUrl
                    )
                )
            }

            "video" -> {
                val videoUrl = uploadedMediaUploadResult.secureUrl ?: ""
                // replaceAfter keeps the URL up to and including "video/upload/" and swaps the
                // rest for the thumbnail path. Example: "x/video/upload/v1/clip.mp4" with publicId
                // "clip" becomes "x/video/upload/t_media_lib_thumb/clip.jpg". If the delimiter is
                // missing, the URL is returned unchanged. A null URL gives "".
                val videoThumbnailUrl = uploadedMediaUploadResult.secureUrl?.replaceAfter(
                    "video/upload/",
                    "t_media_lib_thumb/${uploadedMediaUploadResult.publicId}.jpg"
                ) ?: ""
                CompositeData(
                    videoUrl = videoUrl,
                    videoThumbnailUrl = videoThumbnailUrl
                )
            }

            else -> {
                // A null result or an unknown resource type gives empty data, still wrapped in a
                // field with an empty key.
                CompositeData()
            }
        }
        return InteractorTemplateFieldUiState(
            field = field,
            compositeData = compositeData
        )
    }

    private fun getTemplateFields(template: Template?): List<InteractorTemplateFieldUiState> {

        // A null template or null field list yields no fields. Each template field starts with no
        // value, values or composite data.
        return template?.fields?.map {
            InteractorTemplateFieldUiState(
                field = it
            )
        } ?: emptyList()
    }

    private fun uploadMedia(fileExtension: String, file: File) {
        // The order is: progress on, upload, delete the temp file, progress off, then record the
        // outcome. The temp file is deleted whether or not the upload succeeded.
        coroutineScope.launch(Dispatchers.Default) {
            _newReviewUiState.update {
                it.copy(isInProgress = true)
            }
            val uploadResult = powerReviewsUseCase.uploadMedia(fileExtension, file)
            file.delete()
            _newReviewUiState.update {
                it.copy(isInProgress = false)
            }
            // body() is appended as it is, since the list's element type allows null. The matching
            // media field is added through updateNewReview, which also reruns the completeness
            // check.
            if (uploadResult.isSuccessful) {
                _newReviewUiState.update {
                    it.copy(
                        uploadedMediaList = it.uploadedMediaList + uploadResult.body()
                    )
                }
                updateNewReview(
                    getCompositeTemplateFieldUiState(uploadResult.body())
                )
            } else {
                _newReviewUiState.update {
                    it.copy(hasError = true)
                }
            }
        }
    }

    /**
     * Deletes an uploaded media file
     */
    fun deleteMedia(media: CloudinaryUploadResult?) {
        // A null media gives an empty token, which is still passed to deleteFile.
        val deleteToken = media?.deleteToken ?: ""
        coroutineScope.launch(Dispatchers.Default) {
            _newReviewUiState.update {
                it.copy(uploadMediaInProgress = true)
            }
            val isDeleted = powerReviewsUseCase.deleteFile(deleteToken)
            _newReviewUiState.update {
                it.copy(uploadMediaInProgress = false)
            }

            if (isDeleted) {
                // The media field that holds the deleted item goes with it, so it is not submitted
                val compositeData = getCompositeTemplateFieldUiState(media).compositeData
                _newReviewUiState.update {
                    it.copy(
                        uploadedMediaList = it.uploadedMediaList.filter { uploaded -> uploaded != media },
                        templateFields = it.templateFields.filter { field -> field.compositeData != compositeData }
                    )
                }
            } else {
                _newReviewUiState.update {
                    it.copy(uploadedMediaHasError = true)
                }
            }
        }
    }

    /**
     * flags a review based on ID and type/concern
     */
    fun flagReview(reviewId: Int, contactEmail: String, flagType: FlagType, flagComment: String) {
        coroutineScope.launch(Dispatchers.Default) {
            // Nothing is done with the outcome, and no UI state changes.
            powerReviewsUseCase.reportReview(reviewId, contactEmail, flagType, flagComment)
        }
    }

    /**
     * Initiates a state flow contains the paged review results
     */
    private val _resultUiState = MutableStateFlow<PagingData<PagingResult>>(PagingData.empty())
    val resultUiState: StateFlow<PagingData<PagingResult>> =
        _resultUiState.asStateFlow()

    /**
     * Initiates a state flow contains the review list ui state
     */
    private val _uiState = MutableStateFlow(PowerReviewsUiState())
    val uiState: StateFlow<PowerReviewsUiState> =
        _uiState.asStateFlow()

    /**
     * Collects the reviews last asked for; a new getProductReviews call cancels it
     */
    private var productReviewsJob: Job? = null

    /**
     * Gets product reviews for product code
     */
    fun getProductReviews(
        productCode: String,
        query: String? = null,
        sort: SortType? = null,
        filter: String? = null,
        bucket: String? = null,
    ) {
        productReviewsJob?.cancel()
        // Runs on the main dispatcher, unlike the other launches here.
        productReviewsJob = coroutineScope.launch {
            _uiState.update {
                it.copy(isInProgress = true)
            }
            val params = PowerReviewsUseCase.ReviewParams(
                productCode,
                query,
                sort,
                filter
            )
            // cachedIn(this) ties the page cache to this job, so cancelling the job drops the
            // cache. collect keeps running while pages arrive. isInProgress is cleared on the
            // first emission and again on every later one. distinctUntilChanged skips an emission
            // equal to the previous one.
            powerReviewsUseCase.getPagedReviews(params).distinctUntilChanged().cachedIn(this).collect { pagingData ->
                _resultUiState.value = pagingData
                _uiState.update {
                    it.copy(isInProgress = false)
                }
            }
        }
    }

    /**
     * Initiates a state flow contains new review form ui state screen item
     */
    private val _newReviewUiState = MutableStateFlow(NewReviewUiState())
    val newReviewUiState: StateFlow<NewReviewUiState> =
        _newReviewUiState.asStateFlow()


    /**
     * Loads the new review template for a product id
     */
    fun getTemplate(productId: String) {
        coroutineScope.launch(Dispatchers.Default) {
            _newReviewUiState.update {
                // The whole form state is replaced, not copied. The previous template, fields,
                // uploaded media and error and completeness flags are cleared before loading.
                NewReviewUiState(isInProgress = true)
            }
            val template = powerReviewsUseCase.getProduct(productId)
            _newReviewUiState.update {
                it.copy(
                    isInProgress = false,
                    template = template,
                    templateFields = getTemplateFields(template),
                )
            }
        }
    }

    /**
     * posts review
     */
    fun postReview(
        fields: List<ReviewField>,
        pageId: String,
    ) {
        // A field is sent only if it has a value, at least one choice or composite data. Example:
        // a field with value null, choices [] and no composite data is left out.
        val templateFieldUiStates = fields.filter {
            it.value != null || !it.choices.isNullOrEmpty() || it.compositeData != null
        }
        coroutineScope.launch(Dispatchers.Default) {
            powerReviewsUseCase.submitTemplateFields(
                templateFieldUiStates,
                pageId
            )
            // This runs after submitTemplateFields returns. The fields are rebuilt empty from the
            // stored template, and the other state, including uploadedMediaList and isComplete,
            // stays as it was.
            _newReviewUiState.update {
                it.copy(templateFields = getTemplateFields(it.template))
            }
        }
    }

    /**
     * Updates new review
     */
    fun updateNewReview(
        value: InteractorTemplateFieldUiState,
    ) {
        coroutineScope.launch(Dispatchers.Default) {
            // A field is found by id. A null id on both sides also counts as a match.
            _newReviewUiState.update { uiState ->
                val templateFieldUiState =
                    uiState.templateFields.find { it.field?.id == value.field?.id }
                val templateFields = if (templateFieldUiState != null) {
                    // The matched field is replaced in place, so the field order stays the same.
                    // Any other entry equal to it is replaced too. An unmatched value is appended
                    // at the end.
                    uiState.templateFields.map { field ->
                        if (field == templateFieldUiState) {
                            value
                        } else {
                            field
                        }
                    }
                } else {
                    uiState.templateFields + value
                }
                uiState.copy(
                    templateFields = templateFields
                )
            }
            // The completeness check is its own coroutine, launched once the update has been
            // applied, so it reads the updated templateFields.
            checkIsReviewComplete()
        }
    }

    /**
     * Copies the picked file into the cache directory and uploads it
     */
    fun uploadFile(
        context: Context,
        uri: Uri
    ) {
        // The upload type is the MIME type's main part, so "image/jpeg" gives "image". It is empty
        // when the type is unknown or cannot be parsed.
        val fileExtension =
            context.contentResolver.getType(uri)?.toMediaTypeOrNull()?.type ?: ""
        // Every call writes to its own temp file in cacheDir, so a file picked while another one
        // uploads does not overwrite it; uploadMedia deletes it once sent. If openInputStream
        // returns null, the file is left empty and is still uploaded.
        val tempFile = File.createTempFile("temp", null, context.cacheDir)
        // use closes the output stream even if copying throws.
        FileOutputStream(tempFile).use { outputStream ->
            context.contentResolver.openInputStream(uri)?.use { it.copyTo(outputStream) }
        }
        // This returns at once, because the upload runs in its own coroutine.
        uploadMedia(fileExtension, tempFile)
    }

    /**
     * Sends a vote for a review, with nothing done with the outcome and no UI state changed.
     */
    fun voteReview(id: Int, voteType: VoteType) {
        coroutineScope.launch(Dispatchers.Default) {
            powerReviewsUseCase.voteReview(id, voteType)
        }
    }

    /**
     * Of these fields, only isInProgress is changed in this class, by getProductReviews.
     */
    data class PowerReviewsUiState(
        val isInProgress: Boolean = false,
        val hasError: Boolean = false,
        val productId: String? = null,
        val selectedSortType: SortType = SortType.NEWEST,
        val selectedRating: Int? = null,
    )

    /**
     * The new-review form state. uploadedMediaList and the media fields in templateFields are kept
     * in step by uploadMedia and deleteMedia.
     */
    data class NewReviewUiState(
        val isInProgress: Boolean = false,
        val hasError: Boolean = false,
        val template: Template? = null,
        val templateFields: List<InteractorTemplateFieldUiState> = emptyList(),
        val uploadedMediaList: List<CloudinaryUploadResult?> = emptyList(),
        val uploadMediaInProgress: Boolean = false,
        val uploadedMediaHasError: Boolean = false,
        val isComplete: Boolean = false
    )

    /**
     * A form field's state. Every copy builds a new instance, so templateField always matches the
     * current field, value, values and compositeData.
     */
    data class InteractorTemplateFieldUiState(
        val isInProgress: Boolean = false,
        val hasError: Boolean = false,
        val field: TemplateField? = null,
        val value: Any? = null,
        val values: MutableList<TemplateChoice>? = null,
        val compositeData: CompositeData? = null,
    ) {
        /**
         * Missing template attributes become empty strings. values is passed on as the choices.
         */
        val templateField = ReviewField(
            id = field?.id ?: "",
            compositeType = field?.compositeType ?: "",
            fieldType = field?.fieldType ?: "",
            label = field?.label ?: "",
            key = field?.key ?: "",
            value = value,
            choices = values,
            compositeData = compositeData
        )
    }
}
