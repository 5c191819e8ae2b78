/*
 * Builds full URLs from relative paths using base URLs read from config, and loads images into
 * ImageViews with Glide, with a placeholder drawable for empty URLs. toAbsoluteImageUrl and
 * toWebUrl strip one leading slash before prefixing, while loadImageRequest prefixes the url as
 * given.
 */
package telrirel.com.beautycard.utils

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.gartetra.asw.consumer2.network.model.product.Product
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader.getStringConfig
import telrirel.com.resources.DrawableIds

fun Product.getProductImageUrl(): String = this.url.toWebUrl()

/**
 * A relative path gets the image base URL, so "/img/a.jpg" becomes the base plus "img/a.jpg",
 * while an absolute URI with a scheme is kept. If parsing throws, the base is still prefixed, and
 * if that throws too, the result is empty.
 */
fun String?.toAbsoluteImageUrl(): String {
    var url = this

    if (!url.isNullOrEmpty() && url.startsWith("/")) {
        url = url.substring(1)
    }

    try {
        val imageUrl = Uri.parse(url)
        if (!imageUrl.isAbsolute) {
            url = getStringConfig(SDConfigKey.ImageBaseUrl) + url
        }
    } catch (e: Exception) {
        try {
            url = getStringConfig(SDConfigKey.ImageBaseUrl) + url
        } catch (e: Exception) {
            url = ""
        }
    }

    return url.toString()
}

fun String?.toWebUrl(): String {
    var url = this

    if (!url.isNullOrEmpty() && url.startsWith("/")) {
        url = url.substring(1)
    }

    try {
        if (url == null || !(url.startsWith("https://") || url.startsWith("http://"))) {
            url = getStringConfig(SDConfigKey.WebBaseUrl) + url.orEmpty()
        }
    } catch (e: Exception) {
        url = getStringConfig(SDConfigKey.WebBaseUrl) + url.orEmpty()
    }

    return url.toString()
}

/**
 * Neither strips a leading slash nor checks for an absolute URL, so with useBaseUrl true the base
 * is prefixed to any non-empty url.
 */
fun ImageView.loadImageRequest(url: String?, useBaseUrl: Boolean): RequestBuilder<Drawable> {
    return when (useBaseUrl && !url.isNullOrEmpty()) {
        true -> Glide.with(this)
            .load(getStringConfig(SDConfigKey.ImageBaseUrl) + url)
        else -> Glide.with(this).load(url)
    }
}

fun ImageView.loadProductImage(url: String?) {
    when {
        url.isNullOrEmpty() -> {
            loadPlaceholderImage()
                .into(this)
        }
        else -> loadImageRequest(url, true)
            .placeholder(DrawableIds.product_img_placeholder)
            .error(DrawableIds.product_img_placeholder)
            .into(this)
    }
}

/**
 * An empty url loads the product placeholder; the placeholder argument is used only for the
 * loading and error states.
 */
fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Int = DrawableIds.placeholder_store_only) {
    when {
        url.isNullOrEmpty() -> {
            loadPlaceholderImage()
                    .into(this)
        }
        else -> loadImageRequest(url, true)
                .placeholder(placeholder)
                .error(placeholder)
                .into(this)
    }
}

fun ImageView.loadImageOrPlaceholder(url: String?, useBaseUrl: Boolean = true) {
    when {
        url.isNullOrEmpty() -> {
            loadPlaceholderImage()
                    .into(this)
        }
        else -> loadImageRequest(url, useBaseUrl).into(this)
    }
}

fun ImageView.loadPlaceholderImage(): RequestBuilder<Drawable> {
    return Glide.with(this)
        .load(DrawableIds.product_img_placeholder)
}

object ImageLoaders {
    fun default(url: String?) = url.toAbsoluteImageUrl()
}
