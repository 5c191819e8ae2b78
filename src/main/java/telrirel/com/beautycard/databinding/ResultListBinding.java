/*
 * Binds a list screen whose root is a ConstraintLayout holding a progress overlay, a RecyclerView
 * and an empty-result view, all three required. bind looks them up in that order and either
 * returns a filled holder or throws a NullPointerException naming the first missing ID. No inflate
 * method is offered, so callers supply a root view they have already inflated.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ResultEmptyView;

public final class ResultListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressOverlay progressOverlay;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ResultEmptyView resultEmptyView;

    public ResultListBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ProgressOverlay progressOverlay,
                             @NonNull RecyclerView recyclerView,
                             @NonNull ResultEmptyView resultEmptyView) {
        this.root = rootView;
        this.progressOverlay = progressOverlay;
        this.recyclerView = recyclerView;
        this.resultEmptyView = resultEmptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The three lookups are chained: progressOverlay first, then recyclerView, then
     * resultEmptyView, and only a full set reaches the constructor.
     */
    @NonNull
    public static ResultListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.progressOverlay;
            ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.resultEmptyView;
                    ResultEmptyView resultEmptyView = ViewBindings.findChildViewById(rootView, id);
                    if (resultEmptyView != null) {
                        // A root of another layout type throws a ClassCastException here rather
                        // than the missing-view exception.
                        return new ResultListBinding((ConstraintLayout) rootView, progressOverlay,
                                recyclerView, resultEmptyView);
                    }
                }
            }
        }
        // If both recyclerView and resultEmptyView are missing, only recyclerView is named,
        // because the chain stops at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
