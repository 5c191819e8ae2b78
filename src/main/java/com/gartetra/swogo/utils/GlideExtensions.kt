/*
 * Loads an image URL into an ImageView with Glide, optionally showing the close icon as
 * placeholder or error drawable and reporting failures through onError.
 */
package com.gartetra.swogo.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.gartetra.swogo.R

fun ImageView.loadWithGlide(
  url: String?,
  withError: Boolean = true,
  withPlaceholder: Boolean = false,
  onError: (() -> Unit)? = null
) {
  // A null or blank url never reaches Glide, but it still counts as a failure and invokes onError.
  if (context == null || url.isNullOrBlank()) { onError?.invoke() ; return }

  var glideRequest = Glide.with(this@loadWithGlide).load(url)

  // The listener is attached only when onError is given.
  onError?.let { glideRequest = glideRequest.listener(object : RequestListener<Drawable> {

    override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<Drawable>,
      isFirstResource: Boolean
    ): Boolean {
      // Posting runs the callback later on the view's message queue, not inside Glide's failure
      // handling, and returning false lets Glide still show the error drawable.
      post { onError() }
      return false
    }

    override fun onResourceReady(
      resource: Drawable,
      model: Any,
      target: Target<Drawable>?,
      dataSource: DataSource,
      isFirstResource: Boolean
    ): Boolean { return false }

  }) }

  var requestOptions = RequestOptions()
  // Placeholder and error both use the same close icon.
  if (withError) requestOptions = requestOptions.error(R.drawable.swogo_ic_close)
  if (withPlaceholder) requestOptions = requestOptions.placeholder(R.drawable.swogo_ic_close)
  glideRequest = glideRequest.apply(requestOptions)

  glideRequest.into(this@loadWithGlide)
}
