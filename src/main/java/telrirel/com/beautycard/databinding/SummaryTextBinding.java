package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.DrawableConstraintLayout;

import telrirel.com.beautycard.R;

/**
 * The root is a DrawableConstraintLayout, so bind casts to that type. A plain ConstraintLayout
 * root throws ClassCastException.
 */
public final class SummaryTextBinding implements ViewBinding {
    public final TextView firstSummary;
    public final DrawableConstraintLayout rootView;
    public final TextView secondSummary;
    public final TextView thirdSummary;

    /**
     * All three arguments are TextViews, so their order alone decides which field holds which
     * summary.
     */
    public SummaryTextBinding(DrawableConstraintLayout drawableConstraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = drawableConstraintLayout;
        this.firstSummary = textView;
        this.secondSummary = textView2;
        this.thirdSummary = textView3;
    }

    public static SummaryTextBinding bind(View view) {
        // The summaries are checked first to third, with i naming the first one missing.
        int i = R.id.txtSummaryFirst;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtSummaryFirst);
        if (textView != null) {
            i = R.id.txtSummarySecond;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtSummarySecond);
            if (textView2 != null) {
                i = R.id.txtSummaryThird;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txtSummaryThird);
                if (textView3 != null) {
                    return new SummaryTextBinding((DrawableConstraintLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public DrawableConstraintLayout getRoot() {
        return this.rootView;
    }
}
