/*
 * Extends UseCase with a Flow of paged PagingResult items and Any as its type arguments, keeping
 * the PowerReviewsRepository passed in at construction.
 */
package com.gartetra.powerreviews.usecase

import androidx.paging.PagingData
import com.gartetra.powerreviews.PagingResult
import com.gartetra.powerreviews.PowerReviewsRepository
import com.gartetra.powerreviews.base.UseCase
import kotlinx.coroutines.flow.Flow

class PowerReviewsPagingUseCase(
    private val repository: PowerReviewsRepository
) : UseCase<Flow<PagingData<PagingResult>>, Any>()
