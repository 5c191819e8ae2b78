/*
 * Binds a ConstraintLayout root holding a RecyclerView, a FastScrollerView with its
 * FastScrollerThumbView, and a ProgressOverlay. Callers pass bind a view they inflated themselves.
 * bind resolves all four children or throws, and the resulting object just holds the references
 * with no shared state.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import telrirel.com.beautycard.R;

public final class FastScrollBrandsBinding implements ViewBinding {
    /**
     * Fields are declared in a different order from the constructor parameters. The constructor
     * takes the root, fastscroller, thumb, overlay and then the RecyclerView, matching bind's
     * lookup order.
     */
    public final RecyclerView recyclerViewBrands;
    public final FastScrollerView fastscroller;
    public final FastScrollerThumbView fastScrollerThumb;
    public final ProgressOverlay progressOverlay;
    public final ConstraintLayout rootView;

    public FastScrollBrandsBinding(ConstraintLayout rootView, FastScrollerView fastscroller, FastScrollerThumbView fastScrollerThumb, ProgressOverlay progressOverlay, RecyclerView recyclerViewBrands) {
        this.rootView = rootView;
        this.fastscroller = fastscroller;
        this.fastScrollerThumb = fastScrollerThumb;
        this.progressOverlay = progressOverlay;
        this.recyclerViewBrands = recyclerViewBrands;
    }

    public static FastScrollBrandsBinding bind(View view) {
        // IDs are checked in the order fastscroller, fastscroller_thumb, progressOverlay,
        // recyclerViewBrands. id names the first missing one in the thrown NullPointerException.
        int id = R.id.fastscroller;
        // Lookups search below view only. If the thumb and the overlay are both missing, id holds
        // fastscroller_thumb when the throw runs, because the overlay is never searched.
        FastScrollerView fastscroller = ViewBindings.findChildViewById(view, R.id.fastscroller);
        if (fastscroller != null) {
            id = R.id.fastscroller_thumb;
            FastScrollerThumbView fastScrollerThumb = ViewBindings.findChildViewById(view, R.id.fastscroller_thumb);
            if (fastScrollerThumb != null) {
                id = R.id.progressOverlay;
                ProgressOverlay progressOverlay = ViewBindings.findChildViewById(view, R.id.progressOverlay);
                if (progressOverlay != null) {
                    id = R.id.recyclerViewBrands;
                    RecyclerView recyclerViewBrands = ViewBindings.findChildViewById(view, R.id.recyclerViewBrands);
                    if (recyclerViewBrands != null) {
                        // The cast happens only after all four lookups succeed; a root other than
                        // ConstraintLayout throws ClassCastException here.
                        return new FastScrollBrandsBinding((ConstraintLayout) view, fastscroller, fastScrollerThumb, progressOverlay, recyclerViewBrands);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
