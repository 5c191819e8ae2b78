/*
 * Binds an already inflated tree whose ConstraintLayout root contains a RecyclerView with id
 * recyclerView. Only bind is offered, so callers inflate the layout themselves. With a single
 * child there is no labelled block: the null check throws directly, using the resource name of
 * that id.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class RecyclerViewBinding3 implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBinding3(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RecyclerViewBinding3 bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after the lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException only once the RecyclerView was found.
        return new RecyclerViewBinding3((ConstraintLayout) rootView, recyclerView);
    }
}
