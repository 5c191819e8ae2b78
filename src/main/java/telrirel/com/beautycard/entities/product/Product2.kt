/*
 * Holds a product's code, name and optional thumbnail URL, with a factory that fills any omitted
 * argument with a placeholder.
 */
package telrirel.com.beautycard.entities.product

data class Product2(
    val code: String,
    val name: String,
    val thumbnailUrl: String?
) {

    /**
     * Every parameter has a default, so create() alone yields code "0", a placeholder name and a
     * null thumbnail.
     */
    companion object Factory {
        fun create(
            code: String = "0",
            name: String = "Name Name Name",
            thumbnailUrl: String? = null
        ): Product2 = Product2(
            code=code,
            name=name,
            thumbnailUrl=thumbnailUrl
        )
    }
}
