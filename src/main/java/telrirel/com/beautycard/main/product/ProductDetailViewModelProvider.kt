/*
 * Resolves the ProductDetailViewModel through Koin each time it is invoked. The store comes from
 * the owner provider. Creation extras come from the extras provider or, when that provider is
 * null, from the fragment's default extras. The Koin scope is taken from the fragment, and the
 * qualifier and parameters are passed through unchanged.
 */
package telrirel.com.beautycard.main.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ProductDetailViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: (() -> ParametersHolder)?
) : () -> ProductDetailViewModel {

    override fun invoke(): ProductDetailViewModel {
        // The owner provider is called at invoke time, not at construction, so the owner is read
        // only when the view model is requested.
        val owner = ownerProvider().viewModelStore
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            ProductDetailViewModel::class,
            owner,
            null,
            extras,
            qualifier,
            scope,
            parametersProvider
        )
    }
}
