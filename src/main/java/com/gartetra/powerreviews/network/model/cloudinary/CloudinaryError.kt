/*
 * Empty error model with no fields, referenced by Cloudinary result types.
 */
package com.gartetra.powerreviews.network.model.cloudinary

class CloudinaryError constructor(
)
