package com.gartetra.powerreviews.ui.read.tps

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.gartetra.powerreviews.R
import com.gartetra.powerreviews.utils.PreviewSampleData
import kotlinx.coroutines.flow.flowOf

/**
 * Each lambda here is built once and reused. reviewsScreenPreview wraps a fixed list in PagingData.from, so
 * its pages are static and nothing is loaded.
 */
public object TPSPowerReviewsReviewsScreenComposableSingletons {
    public val searchLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.power_reviews_search))
    }

    public val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = ""
        )
    }

    // Reviews screen filled with ten sample reviews.
    public val reviewsScreenPreview: @Composable () -> Unit = {
        TPSReviewsScreenComposable(
            resultUiState = flowOf(PagingData.from(List(10) { PreviewSampleData.sampleData }))
                .collectAsLazyPagingItems(),
            badgeColor = Color(0xFF008566),
            headlineColor = Color.Black,
            showFlagDialog = { },
            onVote = { _, _ -> },
        )
    }
}
