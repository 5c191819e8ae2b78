/*
 * Binds an already inflated tree: a ConstraintLayout root with a Button, a RecyclerView and a
 * RecyclerViewIndicator. Only bind is offered, so the caller inflates the layout and passes its
 * root in. The three lookups run in order, and the first absent id aborts with a
 * NullPointerException that names it.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.recyclerhelper.indicator.RecyclerViewIndicator;

import telrirel.com.beautycard.R;

public final class GuideBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnSkipGuide;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final RecyclerViewIndicator viewPagerIndicator;

    public GuideBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull Button btnSkipGuide,
            @androidx.annotation.NonNull RecyclerView recyclerView,
            @androidx.annotation.NonNull RecyclerViewIndicator viewPagerIndicator) {
        this.rootView = rootView;
        this.btnSkipGuide = btnSkipGuide;
        this.recyclerView = recyclerView;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GuideBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.btnSkipGuide;
            Button btnSkipGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnSkipGuide == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.viewPagerIndicator;
            // Looked up last, so a missing indicator is reported only when the button and the
            // RecyclerView were both found.
            RecyclerViewIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerIndicator == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a root of the wrong type
            // raises ClassCastException only in that case.
            return new GuideBinding((ConstraintLayout) rootView, btnSkipGuide, recyclerView, viewPagerIndicator);
        }
        // Only the break statements reach this line, so id is the first view that was not found,
        // not necessarily the only one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
