package com.gartetra.powerreviews.ui.common

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.coil.CoilImageState

/** 200 ms fade spec used by [AnimatedRemoteImage]. */
val fadeTweenSpec: TweenSpec<Float> = tween(durationMillis = 200, easing = FastOutSlowInEasing)

/**
 * Renders a remote image through Coil. Use [AnimatedRemoteImage] when fade-in is desired.
 */
@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    imageOptions: ImageOptions = ImageOptions(),
    observationInterval: Int = 0,
    onVisibilityChanged: (Boolean) -> Unit = {},
    onGraphicsState: (ImageBitmap) -> Unit = {}
) {
    // Only URLs beginning with "http" reach the image loader
    val safeUrl = url?.takeIf { it.startsWith("http") }

    // Every image state except Loading is reported as visible, so a failed load also counts as
    // visible, and the empty failure slot draws nothing.
    CoilImage(
        imageModel = { safeUrl },
        modifier = modifier,
        imageOptions = imageOptions,
        onImageStateChanged = { coilImageState ->
            if (coilImageState is CoilImageState.Success) {
                // The bitmap is forwarded only on Success and only when it is non-null.
                coilImageState.imageBitmap?.let(onGraphicsState)
            }
            onVisibilityChanged(coilImageState !is CoilImageState.Loading)
        },
        previewPlaceholder = observationInterval,
        failure = {}
    )

    // Previews load no remote images, so the image is reported visible right away.
    if (LocalInspectionMode.current) {
        SideEffect { onVisibilityChanged(true) }
    }
}

/**
 * Animated variant of [RemoteImage]: fades the rendered image in once it becomes visible,
 * driven by the same visibility-tracking callback.
 */
@Composable
fun AnimatedRemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    imageOptions: ImageOptions = ImageOptions(),
    observationInterval: Int = 0,
    onVisibilityChanged: (Boolean) -> Unit = {},
    onGraphicsState: (ImageBitmap) -> Unit = {}
) {
    // Starts false so the image stays fully transparent until the loader leaves the Loading state.
    var isVisible by remember { mutableStateOf(false) }
    // In previews the target is 1f from the start, so the image is shown without waiting for a
    // callback.
    val alpha by animateFloatAsState(
        targetValue = if (isVisible || LocalInspectionMode.current) 1f else 0f,
        animationSpec = fadeTweenSpec,
        label = "AnimatedRemoteImage"
    )

    // The local flag is set before the caller's callback runs, and the alpha is read inside
    // graphicsLayer, so the fade updates the layer rather than recomposing RemoteImage.
    RemoteImage(
        url = url,
        modifier = modifier.graphicsLayer { this.alpha = alpha },
        imageOptions = imageOptions,
        observationInterval = observationInterval,
        onVisibilityChanged = { isVisible = it; onVisibilityChanged(isVisible) },
        onGraphicsState = onGraphicsState
    )
}
