/*
 * Holds typed references to the six child views of view_empty_result plus its ConstraintLayout
 * root. inflate creates the tree and delegates to bind. bind looks up each child by id in a fixed
 * order inside a labelled block and builds the binding only after all six are found. The first
 * lookup that returns null leaves the block, and the id it was searching for becomes a resource
 * name in the thrown NullPointerException.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Empty result screen
 */
public final class EmptyResultBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatButton btnGoToTelrirel;

    @androidx.annotation.NonNull
    public final AppCompatButton btnOnline;

    /**
     * A ConstraintLayout Group, held like any other child so callers can change the visibility of
     * the views it groups in one call.
     */
    @androidx.annotation.NonNull
    public final Group groupButtonContainer;

    @androidx.annotation.NonNull
    public final ImageView imgEmpty;

    @androidx.annotation.NonNull
    public final TextView lblOpensBrowser;

    @androidx.annotation.NonNull
    public final TextView txtEmpty;

    /**
     * Stores the given views without checking them. The NonNull annotations are only hints, so
     * callers that build a binding directly instead of through bind must pass real views.
     */
    public EmptyResultBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatButton btnGoToTelrirel,
            @androidx.annotation.NonNull AppCompatButton btnOnline,
            @androidx.annotation.NonNull Group groupButtonContainer,
            @androidx.annotation.NonNull ImageView imgEmpty,
            @androidx.annotation.NonNull TextView lblOpensBrowser,
            @androidx.annotation.NonNull TextView txtEmpty) {
        this.rootView = rootView;
        this.btnGoToTelrirel = btnGoToTelrirel;
        this.btnOnline = btnOnline;
        this.groupButtonContainer = groupButtonContainer;
        this.imgEmpty = imgEmpty;
        this.lblOpensBrowser = lblOpensBrowser;
        this.txtEmpty = txtEmpty;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EmptyResultBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the inflated root, not parent, which is the view
        // bind needs. When attachToParent is true, parent must not be null or addView below
        // throws.
        View root = inflater.inflate(R.layout.view_empty_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EmptyResultBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this block. Control cannot fall off its end, because
        // the block's last statement returns.
        missingId: {
            id = R.id.btnGoToTelrirel;
            // findChildViewById takes its target type from the assignment. A view with this id but
            // of another class therefore raises ClassCastException here, not the missing-view
            // error.
            AppCompatButton btnGoToTelrirel = ViewBindings.findChildViewById(rootView, id);
            if (btnGoToTelrirel == null) {
                break missingId;
            }

            id = R.id.btnOnline;
            AppCompatButton btnOnline = ViewBindings.findChildViewById(rootView, id);
            if (btnOnline == null) {
                break missingId;
            }

            id = R.id.groupButtonContainer;
            Group groupButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (groupButtonContainer == null) {
                break missingId;
            }

            id = R.id.imgEmpty;
            ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = R.id.lblOpensBrowser;
            TextView lblOpensBrowser = ViewBindings.findChildViewById(rootView, id);
            if (lblOpensBrowser == null) {
                break missingId;
            }

            id = R.id.txtEmpty;
            TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            return new EmptyResultBinding((ConstraintLayout) rootView, btnGoToTelrirel, btnOnline,
                    groupButtonContainer, imgEmpty, lblOpensBrowser, txtEmpty);
        }
        // Reached only through a break, so the message names the first missing view in lookup
        // order. If btnOnline and txtEmpty are both absent, the message cites btnOnline and
        // txtEmpty is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
