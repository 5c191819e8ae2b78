/*
 * Captures a FormRadioGroup, a form, a step, two untyped Kotlin function callbacks and a
 * single-choice flag once, at construction, and keeps them in public final fields. On each checked
 * change that Android reports, the listener passes all six values, plus the reported group and
 * checked id, to the static FormRadioGroup.onCheckChanged, so the handling itself happens there.
 */
package com.gartetra.asw.consumer2.forms.ui;

import android.widget.RadioGroup;

import com.gartetra.asw.consumer2.forms.models.Form;
import com.gartetra.asw.consumer2.forms.models.Step;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards checked changes of a {@link FormRadioGroup} to
 * {@link FormRadioGroup#onCheckChanged} together with the form, step and callbacks it was built with.
 */
public final class FormRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Kept apart from the group argument of onCheckedChanged, and both are forwarded.
     */
    public final FormRadioGroup radioGroup;

    public final Form form;
    public final Step step;
    public final Function0 providedForm;
    public final Function2 validForm;
    public final boolean singleChoice;

    public FormRadioCheckedListener(FormRadioGroup radioGroup, Form form, Step step, Function0 providedForm, Function2 validForm, boolean singleChoice) {
        this.radioGroup = radioGroup;
        this.form = form;
        this.step = step;
        this.providedForm = providedForm;
        this.validForm = validForm;
        this.singleChoice = singleChoice;
    }


    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        FormRadioGroup.onCheckChanged(radioGroup, form, step, providedForm, validForm,
                singleChoice, group, checkedId);
    }
}
