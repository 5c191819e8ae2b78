/*
 * Re-exports the styleable arrays of the three form views, plus the position of each attribute
 * inside its array, copied from the generated R.styleable. A view passes one array to
 * obtainStyledAttributes and reads each attribute from the returned TypedArray by the index
 * constant that starts with the same name, so an index means something only with its own array.
 */
package com.gartetra.asw.consumer2.forms;

import com.gartetra.asw.consumer2.R;

/**
 * The form views' styleable attribute arrays and indexes, taken from the generated R.
 */
public final class StyleableRes {
    /**
     * Holds only static members, so construction is blocked.
     */
    private StyleableRes() {
    }

    /**
     * Attribute ids the checkbox asks for; FormCheckBox_android_textSize, for example, is the slot
     * of android:textSize in the TypedArray built from this array.
     */
    public static final int[] FormCheckBox = R.styleable.FormCheckBox;
    /**
     * The android_ prefix marks a platform attribute, here android:fontFamily, listed in the
     * styleable next to the app's own attributes.
     */
    public static final int FormCheckBox_android_fontFamily = R.styleable.FormCheckBox_android_fontFamily;
    public static final int FormCheckBox_android_textSize = R.styleable.FormCheckBox_android_textSize;
    public static final int FormCheckBox_constraintErrorTextSize = R.styleable.FormCheckBox_constraintErrorTextSize;
    /**
     * The edit-text styleable mixes platform input attributes such as android:inputType with app
     * attributes like counterMaxLength, readOnly and textMask, all read from one TypedArray.
     */
    public static final int[] FormEditText = R.styleable.FormEditText;
    public static final int FormEditText_android_focusable = R.styleable.FormEditText_android_focusable;
    public static final int FormEditText_android_fontFamily = R.styleable.FormEditText_android_fontFamily;
    public static final int FormEditText_android_imeOptions = R.styleable.FormEditText_android_imeOptions;
    public static final int FormEditText_android_inputType = R.styleable.FormEditText_android_inputType;
    public static final int FormEditText_android_lines = R.styleable.FormEditText_android_lines;
    public static final int FormEditText_android_maxLines = R.styleable.FormEditText_android_maxLines;
    public static final int FormEditText_android_textAllCaps = R.styleable.FormEditText_android_textAllCaps;
    public static final int FormEditText_android_textSize = R.styleable.FormEditText_android_textSize;
    /**
     * constraintErrorTextSize occurs in all three styleables with a separate index constant each,
     * as every array orders its attributes on its own.
     */
    public static final int FormEditText_constraintErrorTextSize = R.styleable.FormEditText_constraintErrorTextSize;
    public static final int FormEditText_containerBackground = R.styleable.FormEditText_containerBackground;
    public static final int FormEditText_counterEnabled = R.styleable.FormEditText_counterEnabled;
    public static final int FormEditText_counterMaxLength = R.styleable.FormEditText_counterMaxLength;
    public static final int FormEditText_customCounter = R.styleable.FormEditText_customCounter;
    public static final int FormEditText_customCounterTextColor = R.styleable.FormEditText_customCounterTextColor;
    public static final int FormEditText_customEditTextBackground = R.styleable.FormEditText_customEditTextBackground;
    public static final int FormEditText_customLayout = R.styleable.FormEditText_customLayout;
    public static final int FormEditText_hintAllCaps = R.styleable.FormEditText_hintAllCaps;
    public static final int FormEditText_readOnly = R.styleable.FormEditText_readOnly;
    public static final int FormEditText_showCheckMark = R.styleable.FormEditText_showCheckMark;
    public static final int FormEditText_showFloatingLabel = R.styleable.FormEditText_showFloatingLabel;
    public static final int FormEditText_textMask = R.styleable.FormEditText_textMask;
    /**
     * Radio group attributes; an index such as FormRadioGroup_radioDirection read against the
     * FormEditText array would land on whatever attribute sits at that position there.
     */
    public static final int[] FormRadioGroup = R.styleable.FormRadioGroup;
    public static final int FormRadioGroup_android_dividerHorizontal = R.styleable.FormRadioGroup_android_dividerHorizontal;
    public static final int FormRadioGroup_android_dividerVertical = R.styleable.FormRadioGroup_android_dividerVertical;
    public static final int FormRadioGroup_android_fontFamily = R.styleable.FormRadioGroup_android_fontFamily;
    public static final int FormRadioGroup_android_gravity = R.styleable.FormRadioGroup_android_gravity;
    public static final int FormRadioGroup_android_orientation = R.styleable.FormRadioGroup_android_orientation;
    public static final int FormRadioGroup_android_textSize = R.styleable.FormRadioGroup_android_textSize;
    public static final int FormRadioGroup_constraintErrorTextSize = R.styleable.FormRadioGroup_constraintErrorTextSize;
    public static final int FormRadioGroup_radioCustomLayout = R.styleable.FormRadioGroup_radioCustomLayout;
    public static final int FormRadioGroup_radioDirection = R.styleable.FormRadioGroup_radioDirection;
    public static final int FormRadioGroup_radioDividers = R.styleable.FormRadioGroup_radioDividers;
}
