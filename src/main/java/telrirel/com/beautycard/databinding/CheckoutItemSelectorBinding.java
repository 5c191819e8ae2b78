/*
 * Gives typed access to the radio button, price, text and title views of the
 * view_checkout_item_selector layout, under a ConstraintLayout root. inflate builds the view tree
 * and passes its root to bind, which looks up the four children by id and passes them with the
 * root to the constructor. bind can also be called alone on a view inflated elsewhere. The
 * references are final, so one instance stays tied to one tree.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlLinkClickableTextView;

public final class CheckoutItemSelectorBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RadioButton radioValue;

    public final TextView txtPrice;

    public final SDHtmlLinkClickableTextView txtText;

    public final TextView txtTitle;

    public CheckoutItemSelectorBinding(ConstraintLayout rootView, RadioButton radioValue,
            TextView txtPrice, SDHtmlLinkClickableTextView txtText, TextView txtTitle) {
        this.rootView = rootView;
        this.radioValue = radioValue;
        this.txtPrice = txtPrice;
        this.txtText = txtText;
        this.txtTitle = txtTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred: the parent only supplies layout parameters here and is joined in
        // the next step. A parent given with attachToParent false therefore leaves the root
        // detached.
        View root = inflater.inflate(R.layout.view_checkout_item_selector, parent, false);
        // This path requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutItemSelectorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break jumps past the return to the exception code, with id still set to the lookup
        // that failed. If radioValue is found but txtPrice is not, the message names txtPrice and
        // the later lookups never run.
        missingId: {
            id = R.id.radioValue;
            RadioButton radioValue = ViewBindings.findChildViewById(rootView, id);
            if (radioValue == null) {
                break missingId;
            }

            id = R.id.txtPrice;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txtText;
            // txtText is declared as SDHtmlLinkClickableTextView, so a plain TextView under this
            // id would fail the cast on assignment.
            SDHtmlLinkClickableTextView txtText = ViewBindings.findChildViewById(rootView, id);
            if (txtText == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root cast requires the layout's root
            // to be a ConstraintLayout.
            return new CheckoutItemSelectorBinding((ConstraintLayout) rootView, radioValue, txtPrice,
                    txtText, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
