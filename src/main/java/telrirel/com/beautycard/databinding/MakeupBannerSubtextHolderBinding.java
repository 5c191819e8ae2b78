/*
 * Gives typed, final access to the two text views of the vc_makeup_banner_subtext_holder layout
 * and to its ConstraintLayout root. inflate turns the layout into a view tree and passes the root
 * to bind. bind looks up txtHolder and then txtTitle and builds the instance from them, or throws
 * when either is absent.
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

public final class MakeupBannerSubtextHolderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView txtHolder;

    public final TextView txtTitle;

    public MakeupBannerSubtextHolderBinding(ConstraintLayout rootView, TextView txtHolder,
            TextView txtTitle) {
        this.rootView = rootView;
        this.txtHolder = txtHolder;
        this.txtTitle = txtTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MakeupBannerSubtextHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root rather than the
        // parent, and bind needs that root to find the children.
        View root = inflater.inflate(R.layout.vc_makeup_banner_subtext_holder, parent, false);
        // A non-null parent is required on this path, because the root is added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MakeupBannerSubtextHolderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break skips the return, so the code after this block runs only on a failed lookup.
        // With txtHolder present and txtTitle absent, id ends as R.id.txtTitle.
        missingId: {
            id = R.id.txtHolder;
            TextView txtHolder = ViewBindings.findChildViewById(rootView, id);
            if (txtHolder == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast is the last check and throws ClassCastException for any
            // other root type.
            return new MakeupBannerSubtextHolderBinding((ConstraintLayout) rootView, txtHolder,
                    txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
