/*
 * Shows an inflated error layout on top of a host view and removes it again when the user taps
 * retry. show() inflates the layout, fills in the optional debug message from the ApiResponse,
 * adds it to the host when the host is a ViewGroup, and plays an expand animation. A retry tap
 * plays a collapse animation, and only when that animation ends does it detach the layout, drop
 * the attach-state listener and call onRetry. show() must run before anything else, because every
 * other path reads the binding it sets.
 */
package telrirel.com.beautycard.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.gartetra.asw.consumer2.network.network.ApiResponse
import telrirel.com.beautycard.R
import telrirel.com.beautycard.databinding.ErrorStateBinding
import telrirel.com.beautycard.utils.ViewVisibilityUtils

class ErrorView(val view: View, private val apiResponse: ApiResponse<*, *>? = null) {

    /**
     * The inflated layout, kept so the collapse callback can remove exactly this view from the
     * host.
     */
    private var errorView: View? = null
    /**
     * Kept so a later show() or a finished retry can unregister the previous listener and never
     * stack two on the host.
     */
    private var detachListener: View.OnAttachStateChangeListener? = null
    lateinit var binding: ErrorStateBinding

    /**
     * Disabling the root and the button stops repeated taps during the collapse from starting a
     * second animation and a second onRetry.
     */
    private fun collapseAndRetry(onRetry: () -> Unit) {
        binding.root.isEnabled = false
        binding.btnRetry.isEnabled = false

        val anim = AnimationUtils.loadAnimation(binding.root.context, R.anim.collapse_to_center)

        binding.root.startAnimation(anim)

        // The listener is attached after start but still gets onAnimationEnd, so the order on
        // retry is removal from the host, then listener cleanup, then onRetry.
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) { }
            override fun onAnimationEnd(animation: Animation?) {
                (view as? ViewGroup?)?.removeView(this@ErrorView?.errorView)
                detachListener?.let { view.removeOnAttachStateChangeListener(it) }
                onRetry()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        });
    }

    fun show(onRetry: () -> Unit) {
        // Null when the host is not a ViewGroup; the layout is then inflated without a parent and
        // never added.
        val hostGroup = view as? ViewGroup
        val inflatedView: View? = LayoutInflater.from(view.context)
            .inflate(R.layout.view_error, hostGroup, false)

        inflatedView?.let { inflated ->
            errorView = inflated
            binding = ErrorStateBinding.bind(inflated)
        }

        // The debug line appears only when there is a response and it carries a message; a null
        // response or a null message hides it.
        val message = apiResponse?.errorMessage
        ViewVisibilityUtils.setVisibilityOrGone( binding.txtDebugError, message != null)
        binding.txtDebugError.text = message

        hostGroup?.addView(errorView)

        binding.btnRetry.setOnClickListener {
            this.collapseAndRetry(onRetry)
        }

        val animExpand = AnimationUtils.loadAnimation(binding.root.context, R.anim.expand_from_center)
        binding.root.startAnimation(animExpand);

        // Stops a running expand or collapse animation once the host leaves the window. The
        // listener stays registered until a retry removes this error view.
        detachListener?.let { view.removeOnAttachStateChangeListener(it) }
        val listener = object: View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                binding.root.clearAnimation()
            }
        }
        detachListener = listener
        view.addOnAttachStateChangeListener(listener)
    }

    companion object {
        /**
         * A null host gives a null ErrorView, so callers can chain create(...)?.show { }.
         */
        fun create(hostView: View?, apiResponse: ApiResponse<*, *>? = null): ErrorView? {
            hostView ?: return null

            return ErrorView(hostView, apiResponse)
        }
    }
}
