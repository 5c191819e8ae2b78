/*
 * Binds a layout rooted in a DrawableConstraintLayout with three summary TextViews, found under an
 * already inflated view passed to bind. The binding only holds references, and getRoot returns the
 * root typed as DrawableConstraintLayout.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.DrawableConstraintLayout;

import telrirel.com.beautycard.R;

public final class SummaryTextBinding implements ViewBinding {
    public final TextView firstSummary;
    public final DrawableConstraintLayout rootView;
    public final TextView secondSummary;
    public final TextView thirdSummary;

    public SummaryTextBinding(DrawableConstraintLayout rootView, TextView firstSummary, TextView secondSummary, TextView thirdSummary) {
        this.rootView = rootView;
        this.firstSummary = firstSummary;
        this.secondSummary = secondSummary;
        this.thirdSummary = thirdSummary;
    }

    public static SummaryTextBinding bind(View view) {
        // The summaries are checked first to third, with id naming the first one missing.
        int id = R.id.txtSummaryFirst;
        // A missing txtSummarySecond, for example, leaves id at that ID, so txtSummaryThird is not
        // searched and the message names the second one.
        TextView firstSummary = ViewBindings.findChildViewById(view, R.id.txtSummaryFirst);
        if (firstSummary != null) {
            id = R.id.txtSummarySecond;
            TextView secondSummary = ViewBindings.findChildViewById(view, R.id.txtSummarySecond);
            if (secondSummary != null) {
                id = R.id.txtSummaryThird;
                TextView thirdSummary = ViewBindings.findChildViewById(view, R.id.txtSummaryThird);
                if (thirdSummary != null) {
                    // The root must be a DrawableConstraintLayout, or this cast throws
                    // ClassCastException after all three lookups have already passed.
                    return new SummaryTextBinding((DrawableConstraintLayout) view, firstSummary, secondSummary, thirdSummary);
                }
            }
        }
        // Reached with id still naming the first absent summary; getResourceName turns it into the
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public DrawableConstraintLayout getRoot() {
        return this.rootView;
    }
}
