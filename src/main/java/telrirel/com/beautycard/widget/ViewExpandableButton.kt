/*
 * A clickable header row with a label, optional subtext and an arrow that shows or hides the
 * second child of this layout. XML attributes set the label, icon, background, subtext, arrow
 * visibility and whether the row can expand and starts expanded. A tap flips expanded, animates
 * the arrow and updates the child. Label strings go through Restring because getResources is
 * overridden.
 */
package telrirel.com.beautycard.widget

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import dev.b3nedikt.restring.Restring
import telrirel.com.beautycard.Styleables
import telrirel.com.beautycard.databinding.ExpandableButtonBinding
import telrirel.com.beautycard.utils.ViewVisibilityUtils
import telrirel.com.beautycard.utils.rotateDown
import telrirel.com.beautycard.utils.rotateUp

class ViewExpandableButton(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding: ExpandableButtonBinding =
        ExpandableButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both default to true and are replaced by the attributes read in init.
     */
    var expanded: Boolean = true
    var expandable: Boolean = true
    /**
     * Index 0 is the inflated binding root, so the first view declared in XML becomes this child.
     */
    var expandableChild: View? = null

    init {

        readAttributes(attrs)

        // A row that cannot expand gets no toggle listener, and its arrow is fixed at 270 degrees.
        if (expandable) {
            binding.root.setOnClickListener {
                expanded = !expanded
                updateArrow(expanded)
                updateChildVisibility()
            }

            // Sets the starting angle without animation: 180 when expanded, 0 when collapsed.
            // Later taps animate through rotateUp and rotateDown.
            updateArrowRotation()

        } else {
            binding.imgArrow.rotation = 270.0f
        }
    }

    private fun readAttributes(attributes: AttributeSet?) {
        // Without attributes, the defaults stay: expanded and expandable are true, and the label
        // keeps its layout text.
        attributes ?: return

        // indices into the ViewExpandableButton styleable
        val typedArray =
            context.obtainStyledAttributes(attributes, Styleables.ViewExpandableButton, 0, 0)
        try {
            val isExpandable = typedArray.getBoolean(3, true)
            expanded = typedArray.getBoolean(4, true)

            // A resource id of 0 means no attribute, and passing 0 clears the end drawable.
            typedArray.getResourceId(1, 0).let {
                binding.txtLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, it, 0)
            }

            // -1 marks a missing attribute, and the layout's own background is then kept.
            typedArray.getResourceId(2, -1).let {
                if (it != -1) {
                    binding.root.setBackgroundResource(it)
                }
            }

            typedArray.getResourceId(0, -1).let {
                if (it != -1) {
                    // resources resolves through the Restring override below, and a missing
                    // attribute clears the label.
                    binding.txtLabel.text = resources.getString(it)
                } else {
                    binding.txtLabel.text = null
                }
            }

            val subText = typedArray.getString(6)
            ViewVisibilityUtils.setVisibilityOrGone(binding.txtSubText,
                                                    !subText.isNullOrEmpty())
            binding.txtSubText.text = subText

            // Passing View.INVISIBLE lets a hidden arrow keep its space, so the label does not
            // shift.
            ViewVisibilityUtils.setVisibilityOrGone(binding.imgArrow,
                                                    typedArray.getBoolean(5,
                                                                          true),
                                                    View.INVISIBLE)

            expandable = isExpandable
        } finally {
            typedArray.recycle()
        }
    }

    private fun updateArrowRotation() {
        if (expanded) {
            binding.imgArrow.rotation = 180.0f
        } else {
            binding.imgArrow.rotation = 0.0f
        }
    }

    private fun updateArrow(expanded: Boolean) {
        if (expanded) {
            binding.imgArrow.rotateUp()
        } else {
            binding.imgArrow.rotateDown()
        }
    }

    /**
     * Every resources lookup in this view, including during init, goes through Restring.
     */
    override fun getResources(): Resources = Restring.getResources(this.context, super.getResources())

    private fun updateChildVisibility() {
        expandableChild?.let {
            ViewVisibilityUtils.setVisibilityOrGone(it, expanded, View.GONE)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only the child at index 1 is toggled; any later children are not.
        if (childCount > 1) {
            expandableChild = getChildAt(1)
            // Deferring to a post applies the starting visibility first and only then enables
            // LayoutTransition, so that first change is not animated.
            binding.root.post {
                updateChildVisibility()
                layoutTransition = LayoutTransition()
            }
        }
    }

    /**
     * Replaces the toggle listener set in init, because the root holds only one click listener.
     * After this call, taps stop expanding or collapsing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.root.setOnClickListener(l)
    }

    fun setSubText(text: String?) {
        binding.txtSubText.text = text
        ViewVisibilityUtils.setVisibilityOrGone(binding.txtSubText,
                                                !text.isNullOrEmpty())
    }

    fun setText(text: String?) {
        binding.txtLabel.setText(text)
    }

    /**
     * Resolves through the Restring-backed resources.
     */
    fun setText(@StringRes resId: Int) {
        binding.txtLabel.text = resources.getString(resId)
    }
}
