/*
 * Renders a media-attachment field: a label, then a horizontally scrolling row with one cropped
 * thumbnail per uploaded Cloudinary result, followed by a dashed tile that asks for another
 * upload. The composable keeps no state of its own. The caller owns the list, receives delete and
 * upload requests through the two callbacks, and recomposes it with the changed list. Thumbnail
 * addresses come from resolveThumbnailUrl, which uses the secure URL for images and builds a
 * derived jpg URL for videos.
 */
package com.gartetra.powerreviews.ui.write.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartetra.powerreviews.R
import com.gartetra.powerreviews.network.model.cloudinary.CloudinaryUploadResult
import com.gartetra.powerreviews.ui.common.AnimatedRemoteImage
import com.skydoves.landscapist.ImageOptions

@Composable
internal fun PowerReviewsCompositeFieldComposable(
    uploadedMediaList: List<CloudinaryUploadResult>,
    textColor: Color,
    frameColor: Color,
    modifier: Modifier = Modifier,
    onUploadMedia: () -> Unit,
    onDeleteMedia: (CloudinaryUploadResult) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.power_reviews_add_media),
            style = TextStyle(
                color = textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            ),
        )

        LazyRow(
            modifier = Modifier,
        ) {
            // Built once in the row's content lambda and reused by the add tile's drawBehind; the
            // width is in pixels, not dp, and the dash pattern is 10 on, 10 off, starting at phase
            // 0.
            val stroke = Stroke(
                width = 2f,
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(10f, 10f),
                    0f
                ),
            )
            // Items are addressed only by position, and the delete button passes the same list
            // element that its thumbnail shows.
            items(uploadedMediaList.size) { index ->
                Box {
                    // The 24dp top and end padding makes the outer Box larger than the image, so
                    // the close button aligned to the outer Box's top-end corner overlaps the
                    // thumbnail's corner instead of covering its middle.
                    Box(
                        modifier = Modifier
                            .padding(top = 24.dp, end = 24.dp)
                            .size(104.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        AnimatedRemoteImage(
                            url = resolveThumbnailUrl(uploadedMediaList[index]),
                            modifier = Modifier.fillMaxSize(),
                            imageOptions = ImageOptions(
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop,
                            ),
                        )
                    }

                    IconButton(
                        onClick = { onDeleteMedia(uploadedMediaList[index]) },
                        modifier = Modifier.align(Alignment.TopEnd)
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.Close,
                            contentDescription = null,
                        )
                    }
                }
            }

            // The add tile always comes after the thumbnails, so an empty list shows only this
            // tile.
            item {
                Box(
                    modifier = Modifier
                        .padding(top = 24.dp, end = 24.dp)
                        .size(104.dp)
                        .drawBehind {
                            // It is drawn after padding and size, so the dashed outline fits the
                            // 104dp tile; with no corner radius given, the corners are square.
                            drawRoundRect(
                                color = frameColor,
                                style = stroke,
                            )
                        }
                        .clickable {
                            // A new thumbnail appears only once the caller passes a list that
                            // contains the new upload.
                            onUploadMedia()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        modifier = Modifier.size(24.dp),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

// Videos are shown through the thumbnail image Cloudinary derives from the upload.
fun resolveThumbnailUrl(cloudinaryUploadResult: CloudinaryUploadResult?): String? {
    // A null argument makes both safe-call comparisons false and falls through to null; the
    // resource types must match exactly, including case.
    return when {
        cloudinaryUploadResult?.resourceType == "image" -> cloudinaryUploadResult.secureUrl
        // Keeps the URL up to and including the "video/upload/" segment and appends the thumbnail
        // transformation plus "<publicId>.jpg". A null secureUrl gives null.
        cloudinaryUploadResult?.resourceType == "video" ->
            cloudinaryUploadResult.secureUrl?.let {
                // For example, a secureUrl of "a/video/upload/v1/x.mp4" with publicId "x" gives
                // "a/video/upload/t_media_lib_thumb/x.jpg"; if the segment is absent,
                // substringBefore returns the whole URL and the suffix is appended to it.
                it.substringBefore("video/upload/") +
                    "video/upload/t_media_lib_thumb/${cloudinaryUploadResult.publicId}.jpg"
            }

        else -> null
    }
}
