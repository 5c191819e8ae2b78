/*
 * Names the two vote kinds and the string each sends.
 */
package com.gartetra.powerreviews.network.model.vote

import androidx.annotation.Keep

@Keep
enum class VoteType constructor(val value: String){
    HELPFUL("helpful"), UNHELPFUL("unhelpful")
}
