// Stand-in for landscapist's ImageOptions (how a loaded image is placed).
package com.skydoves.landscapist

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

data class ImageOptions(
    val alignment: Alignment = Alignment.Center,
    val contentScale: ContentScale = ContentScale.Crop,
)
