package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

/**
 * Holds the arrow icon and title of the expandable holder layout. Every reference is non-null when
 * the binding is built through bind.
 */
public final class ExpandableHolderBinding implements ViewBinding {
    public final ImageView iconArrow;
    public final ConstraintLayout root;
    public final TextView txtTitle;

    public ExpandableHolderBinding(ConstraintLayout root, ImageView iconArrow, TextView txtTitle) {
        this.root = root;
        this.iconArrow = iconArrow;
        this.txtTitle = txtTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ExpandableHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(LayoutIds.view_expandable_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExpandableHolderBinding bind(View view) {
        int id = ViewIds.iconArrow;
        ImageView iconArrow = ViewBindings.findChildViewById(view, id);
        if (iconArrow != null) {
            id = ViewIds.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(view, id);
            if (txtTitle != null) {
                return new ExpandableHolderBinding((ConstraintLayout) view, iconArrow, txtTitle);
            }
        }
        // id holds the id checked last, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
