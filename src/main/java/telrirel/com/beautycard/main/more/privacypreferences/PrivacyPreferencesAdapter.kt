/*
 * Drives the privacy preferences list by handing the base multi-type adapter three item factories
 * (consent, video and privacy header rows). It also ties the video player to the row's visibility:
 * playback starts whenever a video row is attached to the window and pauses when it is detached.
 * The latest video holder is exposed through selectedHolder so the owning fragment can release its
 * player when the view is destroyed.
 */
package telrirel.com.beautycard.main.more.privacypreferences

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.gartetra.widget.recyclerhelper.BindingViewHolder
import com.gartetra.widget.recyclerhelper.BindingViewHolder.ItemFactory
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import telrirel.com.beautycard.databinding.PrivacyPreferencesVideoBinding
import telrirel.com.beautycard.main.more.privacypreferences.holder.ConsentHolder
import telrirel.com.beautycard.main.more.privacypreferences.holder.PrivacyHeaderHolder
import telrirel.com.beautycard.main.more.privacypreferences.holder.VideoHolder

class PrivacyPreferencesAdapter : MultiTypeAdapter() {

    // Last created video holder, so its player can be released when the view is destroyed
    internal var selectedHolder: VideoHolder? = null
    /**
     * Returned unchanged by provideFactories.
     */
    private val holderTypes = listOf(
        ConsentHolder,
        VideoHolder,
        PrivacyHeaderHolder

    )

    override fun provideFactories(): List<ItemFactory<out ViewBinding, out BindingViewHolder<out Any, out ViewBinding>, out Any>> {
        return holderTypes
    }

    /**
     * Only the most recently created VideoHolder is kept; an earlier one is replaced and is no
     * longer reachable for releasing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*, *> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        if (viewHolder is VideoHolder) {
            selectedHolder = viewHolder
        }
        return viewHolder
    }

    /**
     * Playback resumes each time the video row scrolls back into view; if the binding is not a
     * PrivacyPreferencesVideoBinding, or there is no player, the as? cast and null checks skip it
     * silently.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder<*, *>) {
        super.onViewAttachedToWindow(holder)
        if (holder is VideoHolder) {
            val videoView = (holder.binding as? PrivacyPreferencesVideoBinding)
                ?.videoView
            videoView?.player?.play()
        }
    }

    /**
     * The player is paused before the base detach handling runs.
     */
    override fun onViewDetachedFromWindow(holder: BindingViewHolder<*, *>) {
        if (holder is VideoHolder) {
            val videoView = (holder.binding as? PrivacyPreferencesVideoBinding)
                ?.videoView
            videoView?.player?.pause()
        }
        super.onViewDetachedFromWindow(holder)
    }

}
