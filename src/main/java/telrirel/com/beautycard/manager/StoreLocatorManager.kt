package telrirel.com.beautycard.manager

/**
 * Singleton [StoresManager] used by the store locator.
 */
class StoreLocatorManager private constructor() : StoresManager() {

    companion object {
        /**
         * One shared instance, kept apart from the checkout singleton's.
         */
        private val instance = StoreLocatorManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
