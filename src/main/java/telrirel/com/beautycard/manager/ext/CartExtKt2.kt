/*
 * Null-safe emptiness checks on a cart; a non-null cart whose entries list is null counts as
 * neither empty nor not empty.
 */
package telrirel.com.beautycard.manager.ext

import com.gartetra.asw.consumer2.network.model.cart.Cart

fun Cart?.isCartEmpty(): Boolean{
    return this != null && entries?.isEmpty() == true
}

fun Cart?.isCartNotEmpty(): Boolean{
    return this != null && entries.isNullOrEmpty()!!.not()
}

fun Cart?.isCartNullOrEmpty(): Boolean{
    return if (this == null) {
        return true
    } else {
        isCartEmpty()
    }
}
