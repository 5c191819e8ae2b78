/*
 * Lets code use the name UserProfile for the type User2.
 */
package telrirel.com.beautycard.entities.user

typealias UserProfile = User2
