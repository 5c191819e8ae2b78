/*
 * Tests AutoSuggestionStorage's recent search terms. The in-memory searchTerms list is checked
 * after saves, and the terms are then reloaded into a second instance. Every instance writes to
 * the same SharedPreferences of the application context. Saves are checked for order,
 * de-duplication and a cap of ten. Reloads are checked to give five terms and to keep the stored
 * set whole when a later save follows.
 */
package telrirel.com.beautycard.main.autosuggestion

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The recent-search storage: new terms go first, a repeated term is not added twice, at most ten
 * are kept, and a reload gives back at most five of the stored terms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoSuggestionStorageTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Unconfined runs the storage's coroutines on the calling thread until they suspend.
     * SupervisorJob keeps one failed child from cancelling the scope.
     */
    private fun storage() = AutoSuggestionStorage(CoroutineScope(SupervisorJob() + Dispatchers.Unconfined))

    @Test
    fun newTermsGoFirstAndRepeatsAreKeptOnce() {
        val storage = storage()
        storage.saveSearchTerm(context, "lipstick")
        storage.saveSearchTerm(context, "mascara")
        storage.saveSearchTerm(context, "lipstick")
        // Trace: [lipstick], then [mascara, lipstick]; a repeated lipstick is neither added again
        // nor moved to the front.
        assertEquals(listOf("mascara", "lipstick"), storage.searchTerms)
    }

    @Test
    fun atMostTenTermsAreKept() {
        val storage = storage()
        (1..12).forEach { storage.saveSearchTerm(context, "term$it") }
        assertEquals(10, storage.searchTerms.size)
        assertEquals("term12", storage.searchTerms.first())
        // Trace: twelve saves give term12 down to term1, and the cap of ten drops term2 and term1,
        // leaving term3 last.
        assertEquals("term3", storage.searchTerms.last())
    }

    /** Saves term1..term8 through [saved], reloads them into [reader] and returns what it passed on. */
    private fun saveEightAndReload(saved: AutoSuggestionStorage, reader: AutoSuggestionStorage): List<String>? {
        (1..8).forEach { saved.saveSearchTerm(context, "term$it") }
        // Stays null until the callback runs, which is how the loop below knows the reload has
        // finished.
        var loaded: List<String>? = null
        reader.loadSearchTerm(context) { loaded = it }
        val deadline = System.currentTimeMillis() + 5_000
        // The main looper is idled for up to five seconds; on timeout null is returned, and the
        // caller's assertions fail.
        while (loaded == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return loaded
    }

    @Test
    fun reloadGivesAtMostFiveStoredTerms() {
        val saved = storage()
        val loaded = saveEightAndReload(saved, storage())
        assertEquals(5, loaded?.size)
        // Only membership is checked; which five of the eight stored terms come back is not fixed.
        assertTrue(saved.searchTerms.containsAll(loaded!!))
    }

    @Test
    fun aTermSavedAfterAReloadKeepsTheOtherStoredTerms() {
        val reader = storage()
        saveEightAndReload(storage(), reader)
        // The reader holds only the five reloaded terms, so this checks that a save adds to the
        // stored set instead of overwriting it with six.
        reader.saveSearchTerm(context, "term9")
        val stored = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getStringSet("SHARED_SAVE_TERMS", null)
        // The preference is a string set, so order is lost and all nine terms are compared as a
        // set.
        assertEquals((1..9).map { "term$it" }.toSet(), stored)
    }
}
