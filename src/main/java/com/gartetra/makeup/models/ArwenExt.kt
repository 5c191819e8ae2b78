/*
 * Extension helpers that turn a category into a product list without repeats, and a product into
 * the group named by its own and related ids. Both rely on the related id list carried by each
 * ArwenProduct.
 */
package com.gartetra.makeup.models

import android.util.Log
import com.gartetra.makeup.common.helpers.filterProductsByIds
import com.gartetra.makeup.models.arwen.ArwenCategory
import com.gartetra.makeup.models.arwen.ArwenProduct
import com.gartetra.makeup.models.arwen.ArwenResponse

fun ArwenCategory.getProducts(): List<ArwenProduct> {
    val products = products ?: looks?.map { it.product }
    val list = mutableListOf<ArwenProduct>()
    val alreadyAddedIds = mutableListOf<String>()
    // Once a product is kept, its id and its related ids block any later product with those ids.
    // For example, with A (related B) followed by B, only A is kept.
    products?.forEach { it ->
        if (!alreadyAddedIds.contains(it.id)) {
            list.add(it)
            alreadyAddedIds.add(it.id)
            alreadyAddedIds.addAll(it.related?.toList() ?: emptyList())
        }
    }
    return list
}

fun ArwenProduct.getRelated(arwenResponse: ArwenResponse): List<ArwenProduct> {
    val ids = related?.toMutableList()?.apply {
        add(id)
        sort()
    }?.distinct()
    // ids is null only when related is null, because the product's own id is always added.
    return if (ids.isNullOrEmpty()) {
        emptyList()
    } else {
        arwenResponse.filterProductsByIds(ids).also { list ->
            Log.d("SelverelFragment", "Related List $ids - ${list.size} - ${list.map { it.id }}")
        }
    }
}
