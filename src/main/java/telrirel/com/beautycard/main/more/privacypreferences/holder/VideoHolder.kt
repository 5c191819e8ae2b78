/*
 * Plays a bundled raw video inside a list row. When the factory creates a holder, it gives that
 * holder its own ExoPlayer, sizes the player view to the screen width at the video's aspect ratio,
 * loads the raw resource and starts playback. Controls are turned off at creation. onBindItem
 * turns them back on and makes taps on the video surface show or hide them.
 */
package telrirel.com.beautycard.main.more.privacypreferences.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.gartetra.utils.getVideoSize
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.PrivacyPreferencesVideoBinding
import telrirel.com.beautycard.utils.getScreenWidth

class VideoHolder(binding: PrivacyPreferencesVideoBinding) :
    BindingViewHolder<VideoHolder.VideoItem, PrivacyPreferencesVideoBinding>(binding) {

    override fun onBindItem(item: VideoItem) {
        // Controls stay off from creation until the first bind; after that, a tap hides them when
        // they are fully visible and shows them otherwise.
        binding.videoView.useController = true
        binding.videoView.videoSurfaceView?.setOnClickListener {
            if (binding.videoView.isControllerFullyVisible) {
                binding.videoView.hideController()
            } else {
                binding.videoView.showController()
            }
        }
    }

    class VideoItem()

    companion object :
        BindingViewHolder.ItemFactory<PrivacyPreferencesVideoBinding, VideoHolder, VideoItem>() {

        override val itemType: Class<VideoItem> get() = VideoItem::class.java

        override fun createViewHolder(parent: ViewGroup): VideoHolder {
            val binding =
                PrivacyPreferencesVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = VideoHolder(binding)

            val playerView = binding.videoView
            val player = ExoPlayer.Builder(binding.root.context).build()
            playerView.player = player
            // When no size comes back, the view keeps the height set by the inflated layout.
            val size = getVideoSize(binding.root.context, R.raw.privacy_policy_video)
            size?.let { originalSize ->
                val newWidth = getScreenWidth()
                val lp = playerView.layoutParams
                // Height is the screen width divided by the video width, times the video height; a
                // 640x360 video on a 1280-wide screen gives 1280 / 640 * 360 = 720.
                lp.height = (newWidth / originalSize.x * originalSize.y).toInt()
                playerView.layoutParams = lp
            }

            playerView.controllerAutoShow = false
            playerView.useController = false

            player.setMediaSource(buildMediaSource(binding.root.context))
            // playWhenReady is set before prepare, so playback starts as soon as preparation
            // finishes, without another call.
            binding.videoView.player?.playWhenReady = true
            binding.videoView.player?.prepare()

            return holder
        }

        /**
         * Every request from the factory gets the same data source instance.
         */
        fun buildMediaSource(context: Context): MediaSource {
            // The raw resource is opened first so that its URI can be read back
            val rawDataSource = RawResourceDataSource(context)
            rawDataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.privacy_policy_video)))
            val uri = rawDataSource.uri
            // The instance is closed once its URI has been read; the factory below hands this same
            // instance back, and the player opens it again when it loads the media.
            rawDataSource.close()
            val mediaSource =
                ProgressiveMediaSource.Factory(DataSource.Factory { rawDataSource }).createMediaSource(
                    MediaItem.fromUri(uri!!)
                )
            return mediaSource
        }
    }
}
