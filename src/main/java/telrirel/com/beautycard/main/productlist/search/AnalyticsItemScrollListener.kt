/*
 * Reports which adapter positions have stayed on screen, for an impression event that remote
 * config can switch on or off. On each scroll it checks the config and the list's visibility and
 * notes the first and last visible positions. It then waits the configured time and, if those
 * positions are unchanged, records each position between them. New positions are batched to
 * itemsToTrack after a second with no further additions. All work runs on the main dispatcher, so
 * the position lists are only touched from the main thread.
 */
package telrirel.com.beautycard.main.productlist.search

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartetra.widget.recyclerhelper.MultiTypeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader

class AnalyticsItemScrollListener(
    val adapter: MultiTypeAdapter,
    private val bypassCheckVisibileRect: Boolean = false,
    val itemsToTrack: (List<Int>) -> Unit
) : RecyclerView.OnScrollListener() {
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the scope for later scrolls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Positions here are never removed, so each one is reported at most once for the life of this
     * listener.
     */
    private val trackedPositions = mutableListOf<Int>()
    private val pendingPositions = mutableListOf<Int>()
    private var pendingJob: Job? = null

    fun attach(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(this)
    }

    fun detach(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(this)
    }

    private fun trackItem(position: Int) {
        if (trackedPositions.contains(position)) return
        trackedPositions.add(position)
        pendingPositions.add(position)

        trackItemList()
    }

    // Sends the pending positions once no new position has been added for a second
    private fun trackItemList() {
        pendingJob?.cancel()
        pendingJob = scope.launch {
            delay(1000)
            if (pendingPositions.isNotEmpty()) {
                Log.d("AnalyticsScroll", "Sent parameters $pendingPositions")
                // The callback receives the live list, which is cleared right after it returns, so
                // it must copy whatever it keeps.
                itemsToTrack(pendingPositions)
                pendingPositions.clear()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firebaseConfigData =
            ConfigReader.getMapConfig(SDConfigKey.AnalyticsFirebase)?.get(
                "view_item_impression"
            ) as? HashMap<*, *>

        // Only a Boolean true enables tracking; a missing key or a string value stops here.
        if (firebaseConfigData?.get("enabled") != true) return

        val rect = Rect()
        recyclerView.parent.let {
            (it as? View)?.getHitRect(rect)
        }

        if (bypassCheckVisibileRect || recyclerView.getLocalVisibleRect(rect)) {
            // GridLayoutManager extends LinearLayoutManager. Any other manager gives null, and no
            // positions are tracked.
            val layoutManager = when (val layoutManager = recyclerView.layoutManager) {
                is GridLayoutManager -> layoutManager
                is LinearLayoutManager -> layoutManager
                else -> null
            }

            val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition()

            // Positions are tracked only if they are still the visible ones after the configured wait
            scope.launch {
                try {
                    // waitingSeconds is read as seconds, so 1.5 waits 1500 ms. A missing value
                    // waits 1000 ms, and a non-numeric one throws into the catch below.
                    delay(firebaseConfigData?.get("waitingSeconds")?.toString()?.toDouble()?.times(1000)?.toLong() ?: 1000)
                    if (firstVisiblePosition == layoutManager?.findFirstVisibleItemPosition()
                        && lastVisiblePosition == layoutManager?.findLastVisibleItemPosition()
                    ) {
                        if (firstVisiblePosition != null &&
                            firstVisiblePosition != RecyclerView.NO_POSITION &&
                            lastVisiblePosition != null &&
                            lastVisiblePosition != RecyclerView.NO_POSITION &&
                            firstVisiblePosition <= lastVisiblePosition
                        ) {
                            (firstVisiblePosition..lastVisiblePosition).forEach { position ->
                                if (position < adapter.items.size) {
                                    trackItem(position)
                                }
                            }
                        }
                    }
                } catch(e : Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

        }
    }

    companion object
}
