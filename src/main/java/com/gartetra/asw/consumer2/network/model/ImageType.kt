package com.gartetra.asw.consumer2.network.model

// generated-model
enum class ImageType {
    PRIMARY,
    GALLERY
}
