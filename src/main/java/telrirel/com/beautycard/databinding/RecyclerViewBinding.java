/*
 * Wraps a ConstraintLayout whose child with ID recyclerView is a RecyclerView. bind takes an
 * already inflated view and returns the pair, or throws when the list is absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class RecyclerViewBinding implements ViewBinding {
    public final RecyclerView recycler;
    public final ConstraintLayout rootView;

    public RecyclerViewBinding(ConstraintLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    public static RecyclerViewBinding bind(View view) {
        RecyclerView recycler = ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recycler != null) {
            return new RecyclerViewBinding((ConstraintLayout) view, recycler);
        }
        // id is set only on the failure path, since a single lookup needs no tracking. The message
        // names recyclerView through view's resources.
        int id = R.id.recyclerView;
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
