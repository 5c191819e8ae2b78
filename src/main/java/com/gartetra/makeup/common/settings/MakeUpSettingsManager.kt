/*
 * Acts as a process-wide hub that relays makeup UI events to registered listener objects and holds
 * the icons the UI shows. Callers register Listener subclasses in the singleton's listeners, and
 * the companion's notify functions send each event to them through forEachListener. Callback-style
 * events hand the same completion lambda to every listener, so the manager itself never decides a
 * result. Image resolution instead asks the listeners in turn and keeps the first non-blank
 * answer.
 */
package com.gartetra.makeup.common.settings

import com.gartetra.augmentedfaces.DrawableResourceIds
import com.gartetra.makeup.common.ArwenManager
import com.gartetra.makeup.common.helpers.ListenerHandler
import com.gartetra.makeup.models.arwen.ArwenProduct

class MakeUpSettingsManager {

    /**
     * Must be assigned before it is first read, because reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arwenManager: ArwenManager
    val listeners = ListenerHandler<Listener>()

    /**
     * The setter stores the new value, then tells the singleton's listeners. The initial value
     * comes from the initializer, which skips the setter, so no event fires at construction.
     */
    var  cartIcon = DrawableResourceIds.icon_cart
        set(value) {
            field = value
            notifyCartIconUpdated(field)
        }
    val  resetIcon = DrawableResourceIds.icon_reset

    /**
     * Every hook has an empty body, so a subclass overrides only the events it handles and ignores
     * the rest.
     */
    open class Listener {

        open fun onAddToCart(
            product: ArwenProduct,
            shadeProduct: Any?,
            onCompletion: ((success: Boolean) -> Unit)?
        ) {}

        open fun onShowProductPDP(product: ArwenProduct) {}

        open fun onGetWishlistStatus(
            product: ArwenProduct,
            onCompletion: (isInWishlist: Boolean) -> Unit
        ) {}

        open fun onChangeWishlistStatus(
            product: ArwenProduct,
            status: Boolean,
            onCompletion: (success: Boolean, wishStatus: Boolean) -> Unit
        ) {}

        open fun onMakeupStatusChanged() {}
        open fun onStart() {}
        open fun onOpenCart() {}
        open fun onSplit(isSplit: Boolean) {}

        open fun onShowLook(lookName: String?, products: List<ArwenProduct>) {
        }

        open fun onCartIconUpdated(icon: Int) {
        }

        open fun onBack() {
        }

        open fun onFiltersChanged() {
        }

        open fun onSelfieCalled() {
        }

        open fun onPlacementChanged(
            shape: String
        )
        {
        }

        open fun onSelfieSavePhoto() {
        }

        /**
         * The empty default counts as blank in resolveFirstImage, so a listener that does not
         * override this never supplies an image.
         */
        open fun resolveImage(base64String: String): String = ""
    }

    companion object {
        /**
         * Exposes the shared object to Java as a static getter. Every notify function below goes
         * through this one object, so events reach only listeners registered on it.
         */
        @JvmStatic
        val instance = MakeUpSettingsManager()

        fun notifyCartIconUpdated(icon: Int) {
            instance.listeners.forEachListener{ it.onCartIconUpdated(icon) }
        }

        // Returns the first non-blank image resolved by a listener, or null if none resolved one.
        fun resolveFirstImage(base64String: String): String? {

            // Each listener's answer is checked in iteration order, and the loop returns the first
            // non-blank one. For example, answers "", " " and "img" yield "img".
            instance.listeners.listeners.map {
                it.resolveImage(base64String)
            }.forEach{
                if (!it.isBlank()){
                    return it
                }
            }

            return null
        }

        /**
         * The manager never calls onCompletion itself, so whether and how often it runs is up to
         * the listeners that receive it.
         */
        fun notifyOnAddToCart(
            product: ArwenProduct,
            shadeProduct: Any?,
            onCompletion: ((success: Boolean) -> Unit)?
        ) {
            instance.listeners.forEachListener { it.onAddToCart(product, shadeProduct, onCompletion) }
        }

        fun notifyOnBack() {
            instance.listeners.forEachListener { it.onBack() }
        }

        fun notifyOnChangeWishlistStatus(product: ArwenProduct, status: Boolean, onCompletion: (success: Boolean, wishStatus: Boolean) -> Unit) {
            instance.listeners.forEachListener { it.onChangeWishlistStatus(product, status, onCompletion) }
        }

        fun notifyOnFiltersChanged() {
            instance.listeners.forEachListener { it.onFiltersChanged() }
        }

        fun notifyOnGetWishlistStatus(product: ArwenProduct, onCompletion: (isInWishlist: Boolean) -> Unit) {
            instance.listeners.forEachListener { it.onGetWishlistStatus(product, onCompletion) }
        }

        fun notifyOnMakeupStatusChanged() {
            instance.listeners.forEachListener { it.onMakeupStatusChanged() }
        }

        fun notifyOnPlacementChanged(shape: String) {
            instance.listeners.forEachListener { it.onPlacementChanged(shape) }
        }

        fun notifyOnSelfieCalled() {
            instance.listeners.forEachListener { it.onSelfieCalled() }
        }

        fun notifyOnShowLook(lookName: String?, products: List<ArwenProduct>) {
            instance.listeners.forEachListener { it.onShowLook(lookName, products) }
        }

        fun notifyOnShowProductPDP(product: ArwenProduct) {
            instance.listeners.forEachListener { it.onShowProductPDP(product) }
        }

        fun notifyOnStart() {
            instance.listeners.forEachListener { it.onStart() }
        }

        fun notifyOpenCart() {
            instance.listeners.forEachListener { it.onOpenCart() }
        }

        fun notifySelfieSavePhoto() {
            instance.listeners.forEachListener { it.onSelfieSavePhoto() }
        }

        fun notifySplit(isSplit: Boolean) {
            instance.listeners.forEachListener { it.onSplit(isSplit) }
        }
    }
}
