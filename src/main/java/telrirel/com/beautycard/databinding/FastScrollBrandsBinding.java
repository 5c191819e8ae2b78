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

/**
 * There is no inflate method here. Callers inflate the layout themselves and pass its root to
 * bind.
 */
public final class FastScrollBrandsBinding implements ViewBinding {
    public final RecyclerView recyclerViewBrands;
    public final FastScrollerView fastscroller;
    public final FastScrollerThumbView fastScrollerThumb;
    public final ProgressOverlay progressOverlay;
    public final ConstraintLayout rootView;

    /**
     * The RecyclerView is the last constructor parameter but the first field. Keep bind's argument
     * order matching this signature.
     */
    public FastScrollBrandsBinding(ConstraintLayout constraintLayout, FastScrollerView fastScrollerView, FastScrollerThumbView fastScrollerThumbView, ProgressOverlay progressOverlay, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.fastscroller = fastScrollerView;
        this.fastScrollerThumb = fastScrollerThumbView;
        this.progressOverlay = progressOverlay;
        this.recyclerViewBrands = recyclerView;
    }

    public static FastScrollBrandsBinding bind(View view) {
        // IDs are checked in the order fastscroller, fastscroller_thumb, progressOverlay,
        // recyclerViewBrands. i names the first missing one in the thrown NullPointerException.
        int i = R.id.fastscroller;
        FastScrollerView fastScrollerView = (FastScrollerView) ViewBindings.findChildViewById(view, R.id.fastscroller);
        if (fastScrollerView != null) {
            i = R.id.fastscroller_thumb;
            FastScrollerThumbView fastScrollerThumbView = (FastScrollerThumbView) ViewBindings.findChildViewById(view, R.id.fastscroller_thumb);
            if (fastScrollerThumbView != null) {
                i = R.id.progressOverlay;
                ProgressOverlay progressOverlay = (ProgressOverlay) ViewBindings.findChildViewById(view, R.id.progressOverlay);
                if (progressOverlay != null) {
                    i = R.id.recyclerViewBrands;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewBrands);
                    if (recyclerView != null) {
                        // The root must be a ConstraintLayout; any other root type throws
                        // ClassCastException here.
                        return new FastScrollBrandsBinding((ConstraintLayout) view, fastScrollerView, fastScrollerThumbView, progressOverlay, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
