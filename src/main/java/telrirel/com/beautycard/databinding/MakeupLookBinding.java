/*
 * Exposes a RecyclerView and a title text view of the view_makeup_look layout, with its
 * ConstraintLayout root, as final fields. inflate creates the tree and hands its root to bind.
 * bind finds the two children by id in a fixed order and then calls the constructor. A missing
 * child stops binding with an exception that names its id.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class MakeupLookBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerViewRelated;

    public final TextView txtTitle;

    public MakeupLookBinding(ConstraintLayout rootView, RecyclerView recyclerViewRelated,
            TextView txtTitle) {
        this.rootView = rootView;
        this.recyclerViewRelated = recyclerViewRelated;
        this.txtTitle = txtTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MakeupLookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the layout's root is returned rather than the parent, and
        // bind depends on receiving that root.
        View root = inflater.inflate(R.layout.view_makeup_look, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MakeupLookBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // recyclerViewRelated is resolved before txtTitle, so if both are absent the message names
        // recyclerViewRelated.
        missingId: {
            id = R.id.recyclerViewRelated;
            // Only the view is located here; this binding sets no adapter or layout manager on it.
            RecyclerView recyclerViewRelated = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRelated == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Built only after both lookups succeed; the root must be a ConstraintLayout.
            return new MakeupLookBinding((ConstraintLayout) rootView, recyclerViewRelated, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
