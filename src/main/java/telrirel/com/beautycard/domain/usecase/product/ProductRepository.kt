/*
 * Contract for loading products by their codes, suspending while fetching.
 */
package telrirel.com.beautycard.domain.usecase.product

import telrirel.com.beautycard.entities.product.Product2

interface ProductRepository {
    suspend fun fetchProducts(productCodes: List<String>): List<Product2>
}
