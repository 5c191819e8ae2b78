/*
 * Holds the state of a selfie editing screen: a source bitmap, a filtered copy of it, filter
 * preview thumbnails and a gallery save, with results and a loading flag published through
 * LiveData. Setting currentBitmap also writes it out through MakeupUtils and keeps the returned
 * File in savedFile. applyFilter filters currentBitmap in a coroutine and posts the result to
 * processedBitmap, and saveImage later writes whatever processedBitmap holds as a PNG into the
 * device gallery. Filtering, thumbnail generation and saving all raise and clear the same loading
 * flag, so overlapping jobs share it.
 */
package com.gartetra.makeup.ui.views

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gartetra.augmentedfaces.ResourceIds
import com.gartetra.makeup.common.settings.MakeUpSettingsManager
import com.gartetra.makeup.ui.ThumbnailItem
import com.gartetra.makeup.ui.filters.FilterPresets
import com.gartetra.makeup.ui.utils.MakeupUtils
import com.zomato.photofilters.imageprocessors.Filter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class SelfieViewModel(application: Application) : AndroidViewModel(application) {
    private val tag = javaClass.name
    /**
     * getDimension returns pixels as a float; the value is used as both width and height of each
     * square thumbnail.
     */
    private val thumbSize = application.resources.getDimension(ResourceIds.thumbnail_size)

    val saveImageResult by lazy {
        MutableLiveData<Boolean>()
    }

    val processedBitmap by lazy {
        MutableLiveData<Bitmap>()
    }

    val loading by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * The setter runs on every assignment, and it saves the bitmap synchronously on the caller's
     * thread. Assigning null only resets savedFile.
     */
    var currentBitmap: Bitmap? = null
        set(value) {
            field = value

            if (value != null) {
                val context = this.getApplication<Application>()
                savedFile = MakeupUtils.saveBitmap(value, context)
            } else {
                savedFile = null
            }
        }
    var savedFile: File? = null

    val thumbs by lazy {
        MutableLiveData<List<ThumbnailItem>>()
    }

    private var filterJob: Job? = null

    /**
     * When currentBitmap is null, nothing runs and loading is left unchanged. Cancelling the
     * previous job means a superseded filter's result is not posted once its withContext block
     * returns.
     */
    fun applyFilter(filter: Filter?) {
        currentBitmap?.let {
            filterJob?.cancel()
            filterJob = viewModelScope.launch {
                try {
                    loading.postValue(true)
                    // A null filter, or a filter that yields null, falls back to posting the
                    // unfiltered bitmap.
                    processedBitmap.postValue(processFilter(filter, it) ?: it)
                } catch (e: Exception) {
                    // CancellationException is rethrown so a cancelled job ends rather than
                    // posting the original bitmap over the newer job's result.
                    if (e is CancellationException) throw e
                    Log.e(tag, e.stackTraceToString())
                    processedBitmap.postValue(it)
                } finally {
                    loading.postValue(false)
                }
            }
        }
    }

    private suspend fun processFilter(filter: Filter?, bitmap: Bitmap): Bitmap? {
        return withContext(Dispatchers.IO) {
            // The filter runs on a square copy whose side is the source width, and its output is
            // stretched back to the source size. For example, 720×1280 is filtered at 720×720 and
            // then scaled back to 720×1280.
            filter?.processFilter(Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.width, false))?.let {
                Bitmap.createScaledBitmap(it, bitmap.width, bitmap.height, false)
            }
        }
    }

    fun loadThumbs(thumbImage: Bitmap) {
        generateThumbs(thumbImage)
    }

    private fun generateThumbs(bitmap: Bitmap) {
        viewModelScope.launch {
            // Setting value directly works here because viewModelScope launches on the main
            // dispatcher.
            loading.value = true

            val context = this@SelfieViewModel.getApplication<Application>()

            // Every preset item starts with the same source bitmap. resizeThumbs then replaces
            // each item's image with a new bitmap, so the source itself is never drawn on.
            val thumb = FilterPresets.getAllFilters(context).map {
                ThumbnailItem(it.name, bitmap, it.filter)
            }

            val resized = withContext(Dispatchers.Default) { resizeThumbs(thumb, thumbSize) }

            loading.value = false

            thumbs.postValue(resized)
        }
    }

    /**
     * Items are modified in place and returned in their original order. If an item fails, it is
     * still added, keeping whatever image it had when the exception was thrown.
     */
    private fun resizeThumbs(items: List<ThumbnailItem>, itemSize: Float): List<ThumbnailItem> {
        val resizedThumbs = ArrayList<ThumbnailItem>(items.size)

        for (thumb in items) {
            try {
                thumb.image = fitBitmap(thumb.image, itemSize.toInt(), itemSize.toInt())

                if (thumb.filter != null)
                    thumb.image = thumb.filter.processFilter(thumb.image)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("SelfieFragment", Unit.toString())
            }

            resizedThumbs.add(thumb)
        }
        return resizedThumbs
    }

    /**
     * Letterboxes the bitmap into a height×width canvas using the smaller of the two scale
     * factors. Note that height comes before width in the parameters. For a 200×100 source fitted
     * into 100×100, scale is 0.5, giving a 100×50 image with left 0 and top 25.
     */
    fun fitBitmap(bitmap: Bitmap, height: Int, width: Int): Bitmap {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        val scaleX = width.toFloat() / bitmapWidth
        val scaleY = height.toFloat() / bitmapHeight
        val scale = scaleX.coerceAtMost(scaleY)

        val scaledWidth = bitmapWidth * scale
        val scaledHeight = bitmapHeight * scale

        // Calculate the position to center the image
        val left = (width - scaledWidth) / 2
        val top = (height - scaledHeight) / 2

        val targetRect: RectF = RectF(left, top, left + scaledWidth, top + scaledHeight)
        val result = Bitmap.createBitmap(width, height, bitmap.config)
        val canvas: Canvas = Canvas(result)
        canvas.drawBitmap(bitmap, null, targetRect, null)



        return result
    }

    /**
     * The settings notification fires even when processedBitmap has no value. In that case nothing
     * is saved and no result is posted.
     */
    fun saveImage() {
        MakeUpSettingsManager.notifySelfieSavePhoto()
        processedBitmap.value?.let { bitmap ->
            viewModelScope.launch {
                try {
                    loading.postValue(true)
                    // writePng rethrows its errors, so write failures also reach this catch
                    // and report false.
                    saveImageInGallery(bitmap)
                    loading.postValue(false)
                    saveImageResult.postValue(true)
                } catch (e: Exception) {
                    loading.postValue(false)
                    saveImageResult.postValue(false)
                }
            }
        }
    }

    /**
     * On API 29 and above, a pending row is inserted under DCIM, the PNG is written through the
     * returned Uri, and then IS_PENDING is cleared with an update so the image becomes visible.
     */
    private suspend fun saveImageInGallery(bitmap: Bitmap) {
        withContext(Dispatchers.IO) {
            val context = this@SelfieViewModel.getApplication<Application>()
            // mark our file as pending, Because other apps should not be able to see it
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // only on API 29+ we need to mark file as IS_PENDING
                val imageContentValues = createImageValues().apply {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM
                    )
                    put(MediaStore.Images.Media.IS_PENDING, true)
                    put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                }

                val imageMediaStoreUri: Uri? = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageContentValues
                )

                imageMediaStoreUri?.let { uri ->
                    bitmap.writePng(context.contentResolver.openOutputStream(uri))

                    imageContentValues.put(MediaStore.Images.Media.IS_PENDING, false)

                    context.contentResolver.update(uri, imageContentValues, null, null)

                }
            } else {
                // On older APIs, the file is written directly into DCIM/Camera and its absolute
                // path is then registered through the DATA column.
                val imagesDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Camera"
                )
                if (!imagesDir.exists())
                    imagesDir.mkdirs()

                // The name is the current time in milliseconds. Two saves within the same
                // millisecond would target the same file, and FileOutputStream overwrites it.
                val fileName = "${System.currentTimeMillis()}.png"
                val imageFile = File(imagesDir, fileName)
                val fOut: OutputStream? = FileOutputStream(imageFile)
                bitmap.writePng(fOut)

                val imageContentValues = createImageValues().apply {
                    put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                }

                // add the image to the system gallery
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageContentValues
                )
            }
        }
    }

    /**
     * use closes the stream even when compress throws. A null stream writes nothing and raises no
     * error. PNG is lossless, so the quality argument of 100 has no effect.
     */
    private fun Bitmap.writePng(outputStream: OutputStream?) {
        try {
            outputStream?.use {
                this.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    private fun createImageValues(): ContentValues = ContentValues().apply {
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // DATE_ADDED is stored in seconds, while DATE_TAKEN above is stored in milliseconds.
        put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
    }
}
