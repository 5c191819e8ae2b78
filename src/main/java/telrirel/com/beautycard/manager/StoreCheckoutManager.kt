/*
 * Holds one StoresManager for checkout, built on first use of the companion and separate from the
 * locator's.
 */
package telrirel.com.beautycard.manager

/**
 * Singleton [StoresManager] used for checkout.
 */
@Suppress("LeakingThis")
class StoreCheckoutManager private constructor() : StoresManager() {

    companion object {
        private val instance = StoreCheckoutManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
