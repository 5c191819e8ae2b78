/*
 * Inflates the loader item layout with no parent in a bare ComponentActivity, and checks that
 * LoaderBinding.bind holds the very progress bar that the id from ViewIds finds, and that this id
 * equals R.id.progressBar.
 */
package telrirel.com.resources.databinding

import android.app.Application
import android.view.View
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telrirel.com.beautycard.R
import telrirel.com.resources.LayoutIds
import telrirel.com.resources.ViewIds

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoaderBindingTest {

    @Test
    fun bindsTheProgressBarThatThePinnedIdFinds() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // The theme is set before inflation because inflation resolves theme attributes from the
        // activity's current theme.
        activity.setTheme(R.style.AppTheme)
        val root = activity.layoutInflater.inflate(LayoutIds.view_item_loader, null)

        val binding = LoaderBinding.bind(root)

        assertEquals(R.id.progressBar, ViewIds.progressBar)
        assertSame(root.findViewById<View>(ViewIds.progressBar), binding.progressBar)
    }
}
