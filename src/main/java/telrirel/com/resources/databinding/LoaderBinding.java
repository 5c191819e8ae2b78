/*
 * Binds a layout whose only required child is a ProgressBar, keeping the root as a plain View;
 * bind finds the bar or throws naming its id, and callers inflate the layout themselves.
 */
package telrirel.com.resources.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.resources.ViewIds;

public final class LoaderBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final View root;

    public LoaderBinding(View root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static LoaderBinding bind(View view) {
        int id = ViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            // No cast is applied, so any root type is accepted as long as one of its children has
            // this id.
            return new LoaderBinding(view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
