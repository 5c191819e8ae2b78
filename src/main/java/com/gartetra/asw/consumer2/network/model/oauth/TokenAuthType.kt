package com.gartetra.asw.consumer2.network.model.oauth

// generated-model
enum class TokenAuthType {
    GUEST,
    USER
}
