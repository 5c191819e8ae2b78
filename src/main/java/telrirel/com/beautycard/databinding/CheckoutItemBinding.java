/*
 * Holds typed references to the root and six child views of the view_checkout_item layout, so
 * callers can reach them without repeated lookups. Views arrive in one of two ways: inflate
 * inflates the layout and hands the root to bind, or bind is called directly on a view inflated
 * elsewhere. bind finds each child by id and builds the instance through the constructor. All
 * references are final and set once, so an instance stays tied to the single view tree it was
 * bound to.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlLinkClickableTextView;

public final class CheckoutItemBinding implements ViewBinding {

    /**
     * This is the same object that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final View divider;

    public final ImageView imgDisclosure;

    public final TextView txtMarketplaceAddress;

    public final SDHtmlLinkClickableTextView txtSubText;

    public final TextView txtText;

    public final TextView txtTitle;

    public CheckoutItemBinding(ConstraintLayout rootView, View divider, ImageView imgDisclosure,
            TextView txtMarketplaceAddress, SDHtmlLinkClickableTextView txtSubText,
            TextView txtText, TextView txtTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgDisclosure = imgDisclosure;
        this.txtMarketplaceAddress = txtMarketplaceAddress;
        this.txtSubText = txtSubText;
        this.txtText = txtText;
        this.txtTitle = txtTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create the root's layout parameters from
        // it; attaching is left to the next step. With a null parent, the root gets no such
        // parameters.
        View root = inflater.inflate(R.layout.view_checkout_item, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it; the
        // root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The labeled block ends in one of two ways: a return with every view found, or a break
        // that leaves id holding the lookup that failed. For example, if txtSubText is absent, the
        // checks for divider, imgDisclosure and txtMarketplaceAddress pass, and id is
        // R.id.txtSubText when the block is left.
        missingId: {
            id = R.id.divider;
            // The lookup searches the descendants of rootView and does not check the declared
            // type, so a view of another class under this id fails with a ClassCastException on
            // assignment.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imgDisclosure;
            ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
            if (imgDisclosure == null) {
                break missingId;
            }

            id = R.id.txtMarketplaceAddress;
            TextView txtMarketplaceAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtMarketplaceAddress == null) {
                break missingId;
            }

            id = R.id.txtSubText;
            SDHtmlLinkClickableTextView txtSubText = ViewBindings.findChildViewById(rootView, id);
            if (txtSubText == null) {
                break missingId;
            }

            id = R.id.txtText;
            TextView txtText = ViewBindings.findChildViewById(rootView, id);
            if (txtText == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout, even
            // when every child was found.
            return new CheckoutItemBinding((ConstraintLayout) rootView, divider, imgDisclosure,
                    txtMarketplaceAddress, txtSubText, txtText, txtTitle);
        }
        // Reached only through a break. The id is turned into its full resource name so the
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
