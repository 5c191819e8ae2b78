/*
 * Fetches product details for a list of codes through productController and turns them into
 * Product2 entities.
 */
package telrirel.com.beautycard.main.data.repositories.product

import telrirel.com.beautycard.domain.usecase.product.ProductRepository
import telrirel.com.beautycard.entities.product.Product2
import telrirel.com.beautycard.main.data.ext.unwrapOrThrow
import telrirel.com.beautycard.main.data.repositories.product.mapper.toProductEntity
import telrirel.com.beautycard.manager.ext.productController

class ProductRepositoryImpl : ProductRepository {
    override suspend fun fetchProducts(productCodes: List<String>): List<Product2> {
        // The body is a map whose values are the products; a null body gives an empty list, a
        // failed call throws through unwrapOrThrow, and products lacking code or name are dropped.
        return productController.getProductsDetail(productCodes, "BASIC,images(FULL)")
            .unwrapOrThrow().orEmpty().values.toList().mapNotNull { it.toProductEntity() }
    }
}
