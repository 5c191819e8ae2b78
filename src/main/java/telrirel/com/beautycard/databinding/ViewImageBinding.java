/*
 * Binds a layout that is just one ImageView, so the root and the imageView field refer to the same
 * object. inflate builds R.layout.view_image, optionally adds it to a parent, and calls bind,
 * which does no child lookup and only checks and casts the root.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import telrirel.com.beautycard.R;

/**
 * A view binding class for view_image.xml.
 */
public final class ViewImageBinding implements ViewBinding {
    @NonNull
    public final ImageView root;

    /**
     * Set to the same object as root, so changes through either field affect one view.
     */
    @NonNull
    public final ImageView imageView;

    public ViewImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
        this.root = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static ViewImageBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewImageBinding bind(@NonNull View rootView) {
        // This explicit check gives a null root a NullPointerException with the message
        // "rootView", instead of a failure further on.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields receive the same cast root; a root that is not an ImageView throws a
        // ClassCastException.
        return new ViewImageBinding((ImageView) rootView, (ImageView) rootView);
    }
}
