// Stand-in for Insider's InsiderProduct (a product sent to the recommendations service).
package com.useinsider.insider;

public class InsiderProduct {
    private final String productID;
    final String name;
    final String[] taxonomy;
    final String imageUrl;
    final double price;
    final String currency;

    InsiderProduct(String productID, String name, String[] taxonomy, String imageUrl, double price, String currency) {
        this.productID = productID;
        this.name = name;
        this.taxonomy = taxonomy;
        this.imageUrl = imageUrl;
        this.price = price;
        this.currency = currency;
    }

    public String getProductID() {
        return productID;
    }
}
