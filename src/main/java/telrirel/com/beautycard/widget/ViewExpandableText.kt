/*
 * An expandable header with a label and an arrow that shows or hides the second child of this
 * layout. It reads the same styleable as ViewExpandableButton, but only the expandable, expanded,
 * icon and label entries. Layout changes are animated through a LayoutTransition that is enabled
 * in init. A tap flips expanded, animates the arrow and updates the child.
 */
package telrirel.com.beautycard.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import telrirel.com.beautycard.Styleables
import telrirel.com.beautycard.databinding.ExpandableTextBinding
import telrirel.com.beautycard.utils.ViewVisibilityUtils
import telrirel.com.beautycard.utils.rotateDown
import telrirel.com.beautycard.utils.rotateUp

class ViewExpandableText(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding: ExpandableTextBinding =
        ExpandableTextBinding.inflate(LayoutInflater.from(context), this, true)

    var expanded: Boolean = true
    var expandable: Boolean = true
    var expandableChild: View? = null

    init {
        readAttributes(attrs)

        // A header that cannot expand gets no toggle listener, and its arrow is fixed at 270
        // degrees.
        if (expandable) {
            binding.root.setOnClickListener {
                expanded = !expanded
                updateArrow(expanded)
                updateChildVisibility()
            }

            updateArrowRotation()
            updateChildVisibility()
        } else {
            binding.imgArrow.rotation = 270.0f
        }

        // Enabled here, before onFinishInflate sets the child's first visibility.
        enableAnimations()
    }

    private fun readAttributes(attributes: AttributeSet?) {
        // Without attributes, the row expands, toggles and keeps the label from the layout.
        attributes ?: return

        // indices into the ViewExpandableButton styleable
        val typedArray =
            context.obtainStyledAttributes(attributes, Styleables.ViewExpandableButton, 0, 0)
        try {
            val isExpandable = typedArray.getBoolean(3, true)
            expanded = typedArray.getBoolean(4, true)

            typedArray.getResourceId(1, 0).let {
                binding.txtLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, it, 0)
            }

            // Text from getString is used directly. The resource id is tried only when getString
            // returns null, and -1 marks an absent attribute, which leaves the label untouched.
            typedArray.getString(0).let {
                if (it == null) {
                    typedArray.getResourceId(0, -1).let { id ->
                        if (id != -1) {
                            binding.txtLabel.setText(id)
                        }
                    }
                } else {
                    binding.txtLabel.text = it;
                }
            }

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

    /**
     * The opposite of ViewExpandableButton: collapsing calls rotateUp and expanding calls
     * rotateDown.
     */
    private fun updateArrow(expanded: Boolean) {
        if (!expanded) {
            binding.imgArrow.rotateUp()
        } else {
            binding.imgArrow.rotateDown()
        }
    }

    private fun updateChildVisibility() {
        expandableChild?.let {
            ViewVisibilityUtils.setVisibilityOrGone(it, visible = expanded)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Index 0 is the inflated binding root, so the first declared child is the one toggled.
        if (childCount > 1) {
            expandableChild = getChildAt(1)
            updateChildVisibility()
        }
    }

    private fun enableAnimations() {
        val layoutTransition = LayoutTransition()
        this.layoutTransition = layoutTransition
    }

    /**
     * Replaces the toggle listener from init, so taps stop expanding or collapsing once a caller
     * sets its own listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.root.setOnClickListener(l)
    }

    fun setText(text: String?) {
        binding.txtLabel.setText(text)
    }
}
