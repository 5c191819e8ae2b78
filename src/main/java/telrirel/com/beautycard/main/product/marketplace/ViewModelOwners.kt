package telrirel.com.beautycard.main.product.marketplace

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
internal val Fragment.selfOwnerProducer: () -> Fragment
    get() = { this }
