/*
 * Wraps a single FormContainer in a nested scroll view so a long form can scroll; the container is
 * created in code, sized to fill its parent and exposed through form.
 */
package com.gartetra.form

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView

class FormListContainer(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs) {

    var formContainer: FormContainer = FormContainer(context)

    init {
        formContainer.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        )
        addView(formContainer)

    }

    val form: FormContainer
        get() = formContainer
}
