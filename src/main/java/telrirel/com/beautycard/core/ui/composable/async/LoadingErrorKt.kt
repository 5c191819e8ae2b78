/*
 * Switches between content, a loading indicator and the error layout for one Resource, each inside
 * its own AnimatedVisibility, stacked in a centred Box. The visibility of each layer is recomputed
 * from the Resource on every recomposition. The last error is kept in remembered state, so the
 * error layout still has something to draw while it scales out.
 */
package telrirel.com.beautycard.core.ui.composable.async

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import telrirel.com.beautycard.domain.datatypes.Resource
import telrirel.com.beautycard.domain.error.AppException

@Composable
fun <T> LoadingError(
    data: Resource<T?>,
    modifier: Modifier = Modifier,
    showLoading: Boolean = true,
    loadingSettings: LoadingSettings = LoadingDefaults.settings(),
    onRetryClicked: () -> Unit,
    composable: @Composable (T & Any) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Set only when an Error arrives and never cleared, so after a retry the previous
        // exception keeps the error layer filled during its exit animation.
        var error by remember { mutableStateOf<AppException?>(null) }
        // The effect runs after composition, so on the first frame with an Error the error layer
        // is visible but error is still null and draws nothing until the state change recomposes.
        LaunchedEffect(key1 = data) {
            if (data is Resource.Error) {
                error = data.error
            }
        }

        // Later siblings draw above earlier ones, so the loading layer covers the content and the
        // error layout covers both.
        AnimatedVisibility(
            visible = data.getValueOrNull() != null,
            enter = fadeIn(animationSpec = tween(durationMillis = 1000, delayMillis = 0)),
            exit = fadeOut(animationSpec = tween(durationMillis = 1000, delayMillis = 0)),
            content = {
                data.getValueOrNull()?.let {
                    // Because of the null check, once the value becomes null the 1000ms fade-out
                    // has no content left to show.
                    composable(it)
                }
            }
        )
        AnimatedVisibility(
            visible = data.isLoading() && showLoading,
            enter = fadeIn(animationSpec = tween(durationMillis = 400, delayMillis = 0)),
            exit = fadeOut(animationSpec = tween(durationMillis = 400, delayMillis = 0)),
            content = {
                Loading(
                    modifier = Modifier.fillMaxSize(),
                    settings = loadingSettings
                )
            }
        )
        AnimatedVisibility(
            visible = data.isFailure(),
            enter = scaleIn(animationSpec = tween(durationMillis = 400, delayMillis = 0)),
            exit = scaleOut(animationSpec = tween(durationMillis = 400, delayMillis = 0)),
            content = {
                error?.let { error ->
                    Error(
                        error = error,
                        modifier = Modifier.fillMaxSize(),
                        onRetry = onRetryClicked,
                    )
                }
            }
        )
    }
}
