/*
 * Joins an address's non-null title, first name and last name into one display name.
 */
package telrirel.com.beautycard.app.modelext

import com.gartetra.asw.consumer2.network.model.address.Address

fun Address.formatFullName() : String = buildString {
    title?.let { append(title) }
    firstName?.let {
        // isBlank tests the builder, not the name, so a space goes in only after earlier text.
        if (isBlank().not()) append(" ")
        append(firstName)
    }
    lastName?.let {
        if (isBlank().not()) append(" ")
        append(lastName)
    }
}
