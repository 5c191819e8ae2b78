// Stand-in for landscapist-coil's CoilImage: loads the model with coil-compose and reports the load states.
package com.skydoves.landscapist.coil

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.skydoves.landscapist.ImageOptions

sealed class CoilImageState {
    object None : CoilImageState()
    object Loading : CoilImageState()
    data class Success(val imageBitmap: ImageBitmap?) : CoilImageState()
    data class Failure(val reason: Throwable?) : CoilImageState()
}

@Composable
fun CoilImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    imageOptions: ImageOptions = ImageOptions(),
    onImageStateChanged: (CoilImageState) -> Unit = {},
    @DrawableRes previewPlaceholder: Int = 0,
    failure: @Composable (CoilImageState.Failure) -> Unit = {},
) {
    if (LocalInspectionMode.current && previewPlaceholder != 0) {
        Image(painterResource(previewPlaceholder), null, modifier, imageOptions.alignment, imageOptions.contentScale)
        return
    }
    val painter = rememberAsyncImagePainter(model = imageModel(), contentScale = imageOptions.contentScale)
    // A Success carries a bitmap only when coil's drawable is a BitmapDrawable. Any other drawable
    // gives a null imageBitmap.
    val state = when (val loaded = painter.state) {
        is AsyncImagePainter.State.Empty -> CoilImageState.None
        is AsyncImagePainter.State.Loading -> CoilImageState.Loading
        is AsyncImagePainter.State.Success -> CoilImageState.Success(
            (loaded.result.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.asImageBitmap()
        )
        is AsyncImagePainter.State.Error -> CoilImageState.Failure(loaded.result.throwable)
    }
    LaunchedEffect(state) { onImageStateChanged(state) }
    if (state is CoilImageState.Failure) {
        Box(modifier) { failure(state) }
    } else {
        Image(painter, null, modifier, imageOptions.alignment, imageOptions.contentScale)
    }
}
