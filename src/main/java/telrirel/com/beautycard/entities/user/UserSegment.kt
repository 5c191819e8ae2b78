package telrirel.com.beautycard.entities.user

/**
 * A CRM segment of the user, by its code.
 */
data class UserSegment(val name: String)
