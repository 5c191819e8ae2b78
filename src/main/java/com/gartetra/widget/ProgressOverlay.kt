/*
 * Full-area loading overlay that fades a container in and pops a progress indicator over it, then
 * reverses this to hide. It starts gone and fully transparent, with the indicator scaled to zero.
 * show makes it visible before animating, while hide animates first and only then resets and hides
 * it. Being visible also makes it focusable and clickable, so it takes touches meant for views
 * underneath.
 */
package com.gartetra.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import telrirel.com.resources.ColorIds
import telrirel.com.resources.LayoutIds
import telrirel.com.resources.databinding.LoaderBinding

class ProgressOverlay(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    class AnimationEndListener(private val onEnd: ()->Unit): Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) = onEnd()
    }

    private val binding: LoaderBinding

    init {
        removeAllViews()

        setBackgroundResource(ColorIds.alpha_white)

        binding = LoaderBinding.bind(LayoutInflater.from(context).inflate(
            LayoutIds.view_progress_container,
            this,
            true
        ))

        resetViews()

        // A high elevation keeps it drawn above sibling views.
        z = 999f
        visibility = View.GONE
    }

    override fun setVisibility(visibility: Int) {
        val value = visibility == View.VISIBLE
        isFocusable = value
        isClickable = value
        super.setVisibility(visibility)
    }

    fun setVisible(value: Boolean) {
        when(value) {
            true -> show()
            false -> hide()
        }
    }

    fun cancelAnimations() {
        binding.root.animate()?.cancel()
        binding.progressBar.animate()?.cancel()
    }

    fun animateShow(onEnd: ()->Unit) {
        binding.root.clearAnimation()
        binding.progressBar.clearAnimation()

        binding.progressBar.animate()?.apply {
            alpha(1f)
            scaleX(1f)
            scaleY(1f)
            duration = 125
            // The indicator waits for the 125 ms container fade, so onEnd fires about 250 ms after
            // show starts.
            startDelay = 125
            setListener(AnimationEndListener(onEnd))
            start()
        }

        binding.root.animate()?.apply {
            alpha(1f)
            duration = 125
            startDelay = 0
            // Clears a listener left on this reused animator by an earlier call, so an old
            // callback does not fire again.
            setListener(null)
            start()
        }
    }

    fun show(onShown: (()->Unit)? = null) {
        visibility = View.VISIBLE
        animateShow { onShown?.invoke() }
    }

    fun resetViews() {
        binding.progressBar.alpha = 0f
        binding.progressBar.scaleX = 0f
        binding.progressBar.scaleY = 0f
        binding.root.alpha = 0f
    }

    fun animateHide(onEnd: ()->Unit)  {
        binding.root.clearAnimation()
        binding.progressBar.clearAnimation()

        binding.progressBar.animate()?.apply {
            alpha(0f)
            scaleX(0f)
            scaleY(0f)
            duration = 125
            startDelay = 0
            // Drops the end listener set by animateShow, so a hide does not rerun the show
            // callback.
            setListener(null)
            start()
        }

        binding.root.animate()?.apply {
            alpha(0f)
            duration = 125
            // The container fade starts 60 ms in and ends near 185 ms, after the indicator has
            // shrunk, so onEnd is tied to it.
            startDelay = 60
            setListener(AnimationEndListener(onEnd))
            start()
        }
    }

    fun hide(onHidden: (()->Unit)? = null) {
        animateHide {
            // Restores the starting state so the next show animates from zero again.
            resetViews()
            visibility = View.GONE
            onHidden?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        cancelAnimations()
        super.onDetachedFromWindow()
    }
}
