/*
 * Holds the process-wide wiring of the reviews SDK. setConfiguration builds the data source,
 * repository, both use cases and the interactor in dependency order from one configuration and a
 * shared RetrofitFactory. It then sets initializedState to true. clear drops the stored
 * configuration and resets the flag to false.
 */
package com.gartetra.powerreviews

import androidx.annotation.Keep
import com.gartetra.powerreviews.network.api.RetrofitFactory
import com.gartetra.powerreviews.network.tracking.TrackingHelper
import com.gartetra.powerreviews.usecase.PowerReviewsPagingUseCase
import com.gartetra.powerreviews.usecase.PowerReviewsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Keep
object PowerReviews {

    private var config: PowerReviewsConfiguration? = null
    private var powerReviewsTracking: TrackingHelper? = null
    private var reviewsRepository: PowerReviewsRepository? = null
    private var allReviewsUseCase: PowerReviewsPagingUseCase? = null
    private var reviewsUseCase: PowerReviewsUseCase? = null
    private var dataSource: PowerReviewsDataSource? = null
    /**
     * One factory instance is kept for the object's lifetime, so every data source built by
     * setConfiguration creates its services from it.
     */
    private val apiHandler = RetrofitFactory()

    /**
     * Reading this before the first setConfiguration throws, because it is lateinit.
     */
    lateinit var interactor: PowerReviewsInteractor
        private set

    private val _isInitialized = MutableStateFlow(false)
    val initializedState: StateFlow<Boolean> = _isInitialized.asStateFlow()

    fun setConfiguration(config: PowerReviewsConfiguration) {
        this.config = config
        dataSource = PowerReviewsDataSource(config, apiHandler)
        reviewsRepository = PowerReviewsRepository(dataSource!!)
        allReviewsUseCase = PowerReviewsPagingUseCase(reviewsRepository!!)
        reviewsUseCase = PowerReviewsUseCase(reviewsRepository!!)
        interactor = PowerReviewsInteractor(reviewsUseCase!!, allReviewsUseCase!!)
        // Set last, so a collector that sees true can already read interactor.
        _isInitialized.value = true
    }

    fun clear() {
        config = null
        _isInitialized.value = false
    }

    /**
     * Builds a new TrackingHelper on each call rather than returning a stored one.
     */
    fun getTrackingInteractor(): TrackingHelper {
        return TrackingHelper()
    }

}
