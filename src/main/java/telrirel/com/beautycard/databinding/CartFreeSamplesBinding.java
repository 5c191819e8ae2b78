/*
 * Wraps the view_cart_free_samples layout, a ConstraintLayout root holding one ComposeView, so
 * both views are reachable as final fields. inflate builds the tree and hands its root to bind.
 * bind looks up the ComposeView by id and throws a NullPointerException naming that id when the
 * view is absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class CartFreeSamplesBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ComposeView freeSampleComposeView;

    public CartFreeSamplesBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ComposeView freeSampleComposeView) {
        this.rootView = rootView;
        this.freeSampleComposeView = freeSampleComposeView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CartFreeSamplesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent's layout params
        // while still returning the new root instead of parent, so bind receives the right view.
        // Attachment happens below only when requested, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_cart_free_samples, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CartFreeSamplesBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.freeSampleComposeView;
        ComposeView freeSampleComposeView = ViewBindings.findChildViewById(rootView, id);
        if (freeSampleComposeView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast means a root that is not a ConstraintLayout throws ClassCastException here
        // rather than the missing-view error.
        return new CartFreeSamplesBinding((ConstraintLayout) rootView, freeSampleComposeView);
    }
}
