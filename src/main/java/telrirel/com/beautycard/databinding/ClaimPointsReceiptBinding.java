/*
 * Wraps the claim-points receipt screen, whose root must be a ConstraintLayout, in a holder that
 * exposes six required child views. bind looks each child up by resource ID in a fixed order,
 * wraps the included summary view in its own SummaryTextBinding, and passes everything to the
 * constructor. If any lookup finds nothing, bind stops and throws a NullPointerException naming
 * the first missing ID, so callers get either a fully filled holder or an exception. No inflate
 * method is offered, so the caller must inflate the layout and pass its root in.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.form.FormListContainer;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ViewCardWidget;

public final class ClaimPointsReceiptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView addingPointsHint;
    @NonNull
    public final ViewCardWidget cardWidget;
    /**
     * Holds a nested binding, not a view; its root is the view found under
     * R.id.claimPointsSummary.
     */
    @NonNull
    public final SummaryTextBinding claimPointsSummary;
    @NonNull
    public final FormListContainer formListContainer;
    @NonNull
    public final ProgressOverlay progressOverlay;
    @NonNull
    public final AppCompatButton submitReceiptBtn;

    /**
     * Stores the references exactly as passed, with no null or type checks; bind is the path that
     * checks them.
     */
    public ClaimPointsReceiptBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatTextView addingPointsHint,
                                     @NonNull ViewCardWidget cardWidget,
                                     @NonNull SummaryTextBinding claimPointsSummary,
                                     @NonNull FormListContainer formListContainer,
                                     @NonNull ProgressOverlay progressOverlay,
                                     @NonNull AppCompatButton submitReceiptBtn) {
        this.root = rootView;
        this.addingPointsHint = addingPointsHint;
        this.cardWidget = cardWidget;
        this.claimPointsSummary = claimPointsSummary;
        this.formListContainer = formListContainer;
        this.progressOverlay = progressOverlay;
        this.submitReceiptBtn = submitReceiptBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup is guarded by the one before it, so the order of the checks decides which ID is
     * reported when several children are missing.
     */
    @NonNull
    public static ClaimPointsReceiptBinding bind(@NonNull View rootView) {
        int id;
        // Control reaches the end of this labelled block only when some lookup returned null;
        // success returns from inside it.
        missingId:
        {
            id = R.id.addingPointsHint;
            AppCompatTextView addingPointsHint = ViewBindings.findChildViewById(rootView, id);
            if (addingPointsHint != null) {
                id = R.id.cardWidget;
                ViewCardWidget cardWidget = ViewBindings.findChildViewById(rootView, id);
                if (cardWidget != null) {
                    id = R.id.claimPointsSummary;
                    View claimPointsSummary = ViewBindings.findChildViewById(rootView, id);
                    if (claimPointsSummary != null) {
                        // The nested bind runs before the remaining IDs are checked, so a fault
                        // inside the included layout surfaces from SummaryTextBinding.bind before
                        // any later missing view here is reported.
                        SummaryTextBinding binding_claimPointsSummary =
                                SummaryTextBinding.bind(claimPointsSummary);
                        id = R.id.formListContainer;
                        FormListContainer formListContainer = ViewBindings.findChildViewById(rootView, id);
                        if (formListContainer != null) {
                            id = R.id.progressOverlay;
                            ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
                            if (progressOverlay != null) {
                                id = R.id.submitReceiptBtn;
                                AppCompatButton submitReceiptBtn = ViewBindings.findChildViewById(rootView, id);
                                if (submitReceiptBtn != null) {
                                    // A root that is not a ConstraintLayout fails here with a
                                    // ClassCastException, even though every child was found.
                                    return new ClaimPointsReceiptBinding((ConstraintLayout) rootView,
                                            addingPointsHint, cardWidget,
                                            binding_claimPointsSummary, formListContainer,
                                            progressOverlay, submitReceiptBtn);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the first one that failed; for example, if
        // cardWidget is absent, id is R.id.cardWidget and the message ends with the
        // "package:id/cardWidget" resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
