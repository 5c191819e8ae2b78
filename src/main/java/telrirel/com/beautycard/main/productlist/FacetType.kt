/*
 * Kinds of product facet that config codes are mapped onto.
 */
package telrirel.com.beautycard.main.productlist

enum class FacetType {
    COLOR, RATING, PRICE;
}
