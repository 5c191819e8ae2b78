/*
 * Shows a countdown from 3 to 1 over the view's contents, shrinking and fading the timer text once
 * per second, then runs an optional callback. A single AnimatorSet plays the alpha and both scale
 * animators together. The first animator's repeat and end callbacks update the digit and finish
 * the run. alreadyCountingDown turns a second start call into a no-op until the current run ends.
 */
package com.gartetra.makeup.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.gartetra.augmentedfaces.databinding.ViewCountdownBinding

class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {


    /**
     * Set on start and cleared in onAnimationEnd; while true, startCountdown returns without doing
     * anything.
     */
    var alreadyCountingDown = false
    var currentAnimationCount = 0
    private val binding = ViewCountdownBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        binding.root.visibility = View.GONE
    }

    fun startCountdown(onFinished: (() -> Unit)? = null) {
        val startTime = 3
        if (!alreadyCountingDown) {
            alreadyCountingDown = true
            binding.root.visibility = View.VISIBLE
            // While counting, the view is clickable, so touches on it are consumed instead of
            // reaching the views behind it.
            isClickable = true
            isFocusableInTouchMode = true
            binding.txtTimer.clearAnimation()
            currentAnimationCount = 0
            binding.txtTimer.text = startTime.toString()
            val set = AnimatorSet()
            val alpha = ObjectAnimator.ofFloat(binding.txtTimer, View.ALPHA, 1f, 0f)
            val scaleX = ObjectAnimator.ofFloat(binding.txtTimer, View.SCALE_X, 1f, 0f)
            val scaleY = ObjectAnimator.ofFloat(binding.txtTimer, View.SCALE_Y, 1f, 0f)
            set.playTogether(alpha, scaleX, scaleY)
            set.childAnimations.forEach {
                if (it is ObjectAnimator) {
                    // Two repeats give three one-second runs: the text shows 3, then 2 after the
                    // first repeat, then 1 after the second, and the end callback fires at about
                    // 3000 ms.
                    it.repeatCount = 2
                    it.repeatMode = ObjectAnimator.RESTART
                    it.duration = 1000
                }
            }
            // Each repeat of the first animator counts one second down
            set.childAnimations.firstOrNull()?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    alreadyCountingDown = false
                    isFocusableInTouchMode = false
                    isClickable = false
                    onFinished?.let { it() }
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    currentAnimationCount++
                    binding.txtTimer.text = (startTime - currentAnimationCount).toString()
                }
            })
            set.start()
        }
    }
}
