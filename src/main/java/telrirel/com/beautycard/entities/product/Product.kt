/*
 * Lets code use the name Product for the type Product2.
 */
package telrirel.com.beautycard.entities.product

typealias Product = Product2
