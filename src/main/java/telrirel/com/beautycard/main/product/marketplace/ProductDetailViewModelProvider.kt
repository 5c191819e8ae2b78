/*
 * Resolves a ProductDetailViewModel through Koin and keeps it in the ViewModelStore of whatever
 * owner the caller supplies, using the fragment's Koin scope and creation extras.
 */
package telrirel.com.beautycard.main.product.marketplace

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import telrirel.com.beautycard.main.product.ProductDetailViewModel

/**
 * Helper factory to obtain [ProductDetailViewModel] with a custom store owner.
 */
@OptIn(KoinInternalApi::class)
internal fun Fragment.productDetailViewModel(
    qualifier: Qualifier? = null,
    ownerProducer: () -> ViewModelStoreOwner,
    extrasProducer: (() -> CreationExtras?)? = null,
    parameters: ParametersDefinition? = null
): ProductDetailViewModel {
    val viewModelStore = ownerProducer().viewModelStore
    // Caller-provided extras take priority; if the producer is absent or returns null, the
    // fragment's default creation extras are used.
    val extras = extrasProducer?.invoke() ?: defaultViewModelCreationExtras
    // Koin definitions are looked up in the fragment's own scope.
    val scope = getKoinScope()
    return resolveViewModel(
        ProductDetailViewModel::class,
        viewModelStore,
        extras = extras,
        qualifier = qualifier,
        scope = scope,
        parameters = parameters
    )
}
