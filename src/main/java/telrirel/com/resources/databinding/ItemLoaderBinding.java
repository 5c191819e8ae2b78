/*
 * Binds a LinearLayout-rooted layout that holds one required ProgressBar. inflate builds the view
 * tree and hands its root to bind, which finds the bar among the root's children or throws a
 * NullPointerException naming its id.
 */
package telrirel.com.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.resources.LayoutIds;
import telrirel.com.resources.ViewIds;

public final class ItemLoaderBinding implements ViewBinding {
    public final ProgressBar progressBar;
    /**
     * Set from the view passed to bind, cast to LinearLayout, so getRoot returns the layout root
     * itself.
     */
    public final LinearLayout root;

    public ItemLoaderBinding(LinearLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Attaching is done by addView after inflating, so the view handed to bind is always the
     * layout root. parent may be null only when attachToParent is false.
     */
    public static ItemLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_item_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLoaderBinding bind(View view) {
        int id = ViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            // The LinearLayout cast runs only after the bar is found, so a root of another type
            // throws ClassCastException here.
            return new ItemLoaderBinding((LinearLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
