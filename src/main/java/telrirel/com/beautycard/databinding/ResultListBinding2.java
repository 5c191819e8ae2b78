/*
 * Binds an existing view tree holding a progress overlay, a paged recycler view and an
 * empty-result view, under a ConstraintLayout root. There is no inflate method, so the caller
 * passes an already inflated root to bind. bind checks the three children in order and returns
 * them in an instance with final fields, or throws naming the first one absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;
import com.gartetra.widget.recyclerhelper.paged.SimplePagedRecyclerView;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ResultEmptyView;

public final class ResultListBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ProgressOverlay progressOverlay;

    public final SimplePagedRecyclerView recyclerView;

    public final ResultEmptyView resultEmptyView;

    /**
     * Takes the references unchecked; only bind ensures they are non-null and come from one tree.
     */
    public ResultListBinding2(ConstraintLayout rootView, ProgressOverlay progressOverlay,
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

    /**
     * Any layout may be passed, as long as its root is a ConstraintLayout and it contains the
     * three ids with matching view types.
     */
    @NonNull
    public static ResultListBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // With progressOverlay and recyclerView present and resultEmptyView absent, two lookups
        // pass and the break leaves id at R.id.resultEmptyView.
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

            // The root cast runs only after all three children are found and throws
            // ClassCastException for a non-ConstraintLayout root.
            return new ResultListBinding2((ConstraintLayout) rootView, progressOverlay, recyclerView,
                    resultEmptyView);
        }
        // Reached only through a break, so id is always the id of a child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
