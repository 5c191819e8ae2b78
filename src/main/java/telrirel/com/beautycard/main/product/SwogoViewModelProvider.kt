/*
 * Resolves the SwogoViewModel through Koin on every invocation. The view model store is read from
 * the owner provider when it is called. Creation extras come from the extras provider if one is
 * given, and otherwise from the fragment's defaults. The scope is taken from the fragment, and the
 * qualifier and parameters are passed through as given.
 */
package telrirel.com.beautycard.main.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.gartetra.swogo.SwogoViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class SwogoViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: (() -> ParametersHolder)?
) : () -> SwogoViewModel {

    override fun invoke(): SwogoViewModel {
        // The owner is obtained lazily here, so it is only looked up when the view model is
        // actually requested.
        val owner = ownerProvider().viewModelStore
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            SwogoViewModel::class,
            owner,
            null,
            extras,
            qualifier,
            scope,
            parametersProvider
        )
    }
}
