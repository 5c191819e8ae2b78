/*
 * Gives typed access to the ten required children of the in-store order summary layout, whose root
 * is a ConstraintLayout. inflate builds the layout from R.layout.in_store_view_order_summary,
 * optionally adds it to a parent, and hands the root to bind. bind finds each child by ID in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find, so a returned
 * binding has every field set. Callers reach the views through the public final fields and the
 * root through getRoot.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ViewExpandableButton;

/**
 * A view binding class for in_store_view_order_summary.xml.
 */
public final class InStoreViewOrderSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from the view with ID btnSummaryContainer; the field name and the ID differ, so
     * searches by either name must allow for both.
     */
    @NonNull
    public final ViewExpandableButton summaryContainer;

    @NonNull
    public final TextView codeValue;
    /**
     * Typed as a plain View, so any widget carrying this ID is accepted.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView lblCode;
    @NonNull
    public final TextView lblPurchaseDate;
    @NonNull
    public final TextView purchaseDateValue;
    @NonNull
    public final TextView txtPointsEarned;
    @NonNull
    public final TextView txtPointsEarnedValue;
    @NonNull
    public final TextView txtTotal;
    @NonNull
    public final TextView txtTotalValue;

    /**
     * The btnSummaryContainer argument is stored in summaryContainer; the other arguments go to
     * the fields of the same name.
     */
    public InStoreViewOrderSummaryBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ViewExpandableButton btnSummaryContainer,
                                          @NonNull TextView codeValue, @NonNull View divider,
                                          @NonNull TextView lblCode,
                                          @NonNull TextView lblPurchaseDate,
                                          @NonNull TextView purchaseDateValue,
                                          @NonNull TextView txtPointsEarned,
                                          @NonNull TextView txtPointsEarnedValue,
                                          @NonNull TextView txtTotal,
                                          @NonNull TextView txtTotalValue) {
        this.root = rootView;
        this.summaryContainer = btnSummaryContainer;
        this.codeValue = codeValue;
        this.divider = divider;
        this.lblCode = lblCode;
        this.lblPurchaseDate = lblPurchaseDate;
        this.purchaseDateValue = purchaseDateValue;
        this.txtPointsEarned = txtPointsEarned;
        this.txtPointsEarnedValue = txtPointsEarnedValue;
        this.txtTotal = txtTotal;
        this.txtTotalValue = txtTotalValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must not be null, or addView throws a
     * NullPointerException; with false, parent may be null.
     */
    @NonNull
    public static InStoreViewOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params that suit
        // the parent without adding the view yet.
        View root = inflater.inflate(R.layout.in_store_view_order_summary, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so it is already in the parent when bind checks
            // its children.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ten lookups run in field order, from btnSummaryContainer to txtTotalValue; the first
     * null ends the chain.
     */
    @NonNull
    public static InStoreViewOrderSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnSummaryContainer;
            ViewExpandableButton btnSummaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnSummaryContainer != null) {
                id = R.id.codeValue;
                TextView codeValue = ViewBindings.findChildViewById(rootView, id);
                if (codeValue != null) {
                    id = R.id.divider;
                    // The divider is found by ID alone, so any view type works here, unlike the
                    // typed lookups around it.
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.lblCode;
                        TextView lblCode = ViewBindings.findChildViewById(rootView, id);
                        if (lblCode != null) {
                            id = R.id.lblPurchaseDate;
                            TextView lblPurchaseDate = ViewBindings.findChildViewById(rootView, id);
                            if (lblPurchaseDate != null) {
                                id = R.id.purchaseDateValue;
                                TextView purchaseDateValue = ViewBindings.findChildViewById(rootView, id);
                                if (purchaseDateValue != null) {
                                    id = R.id.txtPointsEarned;
                                    TextView txtPointsEarned = ViewBindings.findChildViewById(rootView, id);
                                    if (txtPointsEarned != null) {
                                        id = R.id.txtPointsEarnedValue;
                                        TextView txtPointsEarnedValue = ViewBindings.findChildViewById(rootView, id);
                                        if (txtPointsEarnedValue != null) {
                                            id = R.id.txtTotal;
                                            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
                                            if (txtTotal != null) {
                                                id = R.id.txtTotalValue;
                                                TextView txtTotalValue = ViewBindings.findChildViewById(rootView, id);
                                                if (txtTotalValue != null) {
                                                    // The root must itself be a ConstraintLayout; a
                                                    // different root type throws a ClassCastException
                                                    // here after all ten children are found.
                                                    return new InStoreViewOrderSummaryBinding(
                                                            (ConstraintLayout) rootView,
                                                            btnSummaryContainer,
                                                            codeValue,
                                                            divider,
                                                            lblCode,
                                                            lblPurchaseDate,
                                                            purchaseDateValue,
                                                            txtPointsEarned,
                                                            txtPointsEarnedValue,
                                                            txtTotal,
                                                            txtTotalValue);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id keeps the first ID that failed; if only txtTotal is missing, the message names the
        // txtTotal resource, because txtTotalValue is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
