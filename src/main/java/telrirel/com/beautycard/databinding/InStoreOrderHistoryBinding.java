/*
 * Binds the fragment_in_store_order_history layout: a progress overlay, a paged recycler view and
 * an empty-result view under a ConstraintLayout root. Two inflate overloads lead to bind, and the
 * single-argument one passes no parent. bind locates the three children by id and returns them in
 * an instance with final fields, or throws naming the first missing id.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;
import com.gartetra.widget.recyclerhelper.paged.SimplePagedRecyclerView;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ResultEmptyView;

public final class InStoreOrderHistoryBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ProgressOverlay progressOverlay;

    public final SimplePagedRecyclerView recyclerView;

    public final ResultEmptyView resultEmptyView;

    public InStoreOrderHistoryBinding(ConstraintLayout rootView, ProgressOverlay progressOverlay,
            SimplePagedRecyclerView recyclerView, ResultEmptyView resultEmptyView) {
        this.rootView = rootView;
        this.progressOverlay = progressOverlay;
        this.recyclerView = recyclerView;
        this.resultEmptyView = resultEmptyView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InStoreOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InStoreOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the inflater uses it only to create the root's layout
        // parameters; adding is handled separately just below.
        View root = inflater.inflate(R.layout.fragment_in_store_order_history, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InStoreOrderHistoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The checks run in this order: progressOverlay, recyclerView, resultEmptyView. A layout
        // missing only resultEmptyView passes two lookups and then breaks with id set to
        // R.id.resultEmptyView.
        missingId: {
            id = R.id.progressOverlay;
            ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            SimplePagedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.resultEmptyView;
            ResultEmptyView resultEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (resultEmptyView == null) {
                break missingId;
            }

            // Reached only with all three children present; the root must be a ConstraintLayout
            // for the cast.
            return new InStoreOrderHistoryBinding((ConstraintLayout) rootView, progressOverlay,
                    recyclerView, resultEmptyView);
        }
        // Converting the id to its resource name makes the failure message identify the view by
        // its layout name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
