/*
 * Passes a list of product codes straight to ProductRepository and returns its products unchanged.
 */
package telrirel.com.beautycard.domain.usecase.product

import telrirel.com.beautycard.entities.product.Product2

class GetProductsUseCase(private val productRepository: ProductRepository) {

    suspend fun getProducts(productCodes: List<String>): List<Product2> {
        return productRepository.fetchProducts(productCodes)
    }
}
