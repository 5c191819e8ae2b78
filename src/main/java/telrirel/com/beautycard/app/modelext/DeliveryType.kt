/*
 * Delivery types; cart code compares a cart's type against PICKUP_EXPRESS.
 */
package telrirel.com.beautycard.app.modelext

enum class DeliveryType {
    PICKUP_IN_STORE, PICKUP_EXPRESS, HOME, POST_POINT, EMAIL
}
