/*
 * Starts slide and flip animations on a view. The slide helpers load XML animations by resource
 * id, clear any running animation first and apply an optional delay or duration. The rotate
 * helpers flip a view 180 degrees around its centre in 250 ms and keep the final angle.
 */
package telrirel.com.beautycard.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import telrirel.com.resources.AnimationIds

fun View.animateInFromBottom(duration: Long = 250L) {
    clearAnimation()
    val anim = AnimationUtils.loadAnimation(this.context, AnimationIds.move_in_bottom)
    anim?.duration = duration
    startAnimation(anim)
}

/**
 * A null duration keeps the duration from the XML animation, and delay becomes the start offset.
 */
fun View.animateInFromBottomWithDuration(delay: Long = 0, duration: Long? = null) {
    clearAnimation()
    startAnimation(AnimationUtils.loadAnimation(this.context, AnimationIds.move_in_bottom)?.apply {
        startOffset = delay
        duration?.let {
            setDuration(it)
        }
    })
}

fun View.animateInFromTop(offset: Long = 0) {
    clearAnimation()
    startAnimation(AnimationUtils.loadAnimation(this.context, AnimationIds.move_in_top)?.apply {
        startOffset = offset
    })
}

fun View.animateOutToBottom(offset: Long = 0) {
    clearAnimation()
    startAnimation(AnimationUtils.loadAnimation(this.context, AnimationIds.move_out_bottom)?.apply {
        startOffset = offset
    })
}

fun View.animateOutToTop(offset: Long = 0) {
    clearAnimation()
    startAnimation(AnimationUtils.loadAnimation(this.context, AnimationIds.move_out_top)?.apply {
        startOffset = offset
    })
}

/**
 * Turns from 180 back to 0 degrees, undoing rotateDown; fillAfter holds the end angle after the
 * animation finishes.
 */
fun View.rotateUp() {
    RotateAnimation(180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).run {
        duration = 250L
        fillAfter = true
        startAnimation(this)
    }
}

fun View.rotateDown() {
    RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).run {
        duration = 250L
        fillAfter = true
        startAnimation(this)
    }
}
