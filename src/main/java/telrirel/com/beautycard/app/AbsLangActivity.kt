/*
 * Base activity that wraps its AppCompat delegate in a ViewPump delegate, passing Restring's
 * context wrapper so the activity's resources come from Restring.
 */
package telrirel.com.beautycard.app

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import dev.b3nedikt.restring.Restring

//base activity class to apply selected language
abstract class AbsLangActivity : AppCompatActivity() {

    /**
     * Lazy, so super.getDelegate() is called only once and every later getDelegate() call returns
     * this same wrapper.
     */
    private val appCompatDelegate: AppCompatDelegate by lazy {
        ViewPumpAppCompatDelegate(
            super.getDelegate(),
            this,
            Restring::wrapContext
        )
    }

    override fun getDelegate() = appCompatDelegate

}
