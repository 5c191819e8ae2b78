/*
 * Re-exports the styleable arrays and attribute indexes of two custom widgets from the generated
 * R, so their XML attributes can be read through this class.
 */
package telrirel.com.resources;

import telrirel.com.resources.R;

/**
 * Styleables of the custom widgets, taken from the generated R.
 */
public final class WidgetStyleables {
    private WidgetStyleables() {
    }

    /**
     * The int[] is the attribute set passed to obtainStyledAttributes; the int fields that follow
     * are indexes into the resulting TypedArray and are only valid with this array.
     */
    public static final int[] DrawableConstraintLayout = R.styleable.DrawableConstraintLayout;
    public static final int DrawableConstraintLayout_bottomLeftCorner = R.styleable.DrawableConstraintLayout_bottomLeftCorner;
    public static final int DrawableConstraintLayout_bottomRightCorner = R.styleable.DrawableConstraintLayout_bottomRightCorner;
    public static final int DrawableConstraintLayout_color = R.styleable.DrawableConstraintLayout_color;
    public static final int DrawableConstraintLayout_topLeftCorner = R.styleable.DrawableConstraintLayout_topLeftCorner;
    public static final int DrawableConstraintLayout_topRightCorner = R.styleable.DrawableConstraintLayout_topRightCorner;
    public static final int[] WelcomeInfoWidget = R.styleable.WelcomeInfoWidget;
    /**
     * The android_ prefix marks framework attributes declared in the styleable; subText is an app
     * attribute.
     */
    public static final int WelcomeInfoWidget_android_drawable = R.styleable.WelcomeInfoWidget_android_drawable;
    public static final int WelcomeInfoWidget_android_text = R.styleable.WelcomeInfoWidget_android_text;
    public static final int WelcomeInfoWidget_subText = R.styleable.WelcomeInfoWidget_subText;
}
