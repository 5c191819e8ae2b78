/*
 * Wraps an item layout whose root is a ConstraintLayout and exposes its txtTitle TextView next to
 * that root. bind finds the title under an existing view, and inflate creates the layout and then
 * delegates to bind.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class BrandItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;

    public BrandItemBinding(ConstraintLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    /**
     * With only one lookup, id is filled in just for the failure message. The root is cast to
     * ConstraintLayout only after txtTitle is found, so a wrong root type fails with
     * ClassCastException rather than the NullPointerException.
     */
    public static BrandItemBinding bind(View view) {
        TextView title = ViewBindings.findChildViewById(view, R.id.txtTitle);
        if (title != null) {
            return new BrandItemBinding((ConstraintLayout) view, title);
        }
        int id = R.id.txtTitle;
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BrandItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent still supplies layout params. When attachToParent is true, parent
        // must be non-null.
        View view = inflater.inflate(R.layout.view_brand_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
