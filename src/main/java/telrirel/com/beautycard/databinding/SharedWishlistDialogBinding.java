/*
 * Binds the shared wishlist dialog layout, whose root is a FrameLayout holding a progress overlay
 * and a ComposeView container. inflate builds R.layout.shared_wishlist_dialog, optionally adds it
 * to a parent, and then calls bind. bind finds both children by ID and throws a
 * NullPointerException naming the first ID it cannot find. Compose content is meant to be set on
 * sharedWishlistContainer after binding.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

/**
 * A view binding class for shared_wishlist_dialog.xml.
 */
public final class SharedWishlistDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ProgressOverlay progressOverlay;
    /**
     * A ComposeView host; the binding only finds it and sets no content on it.
     */
    @NonNull
    public final ComposeView sharedWishlistContainer;

    public SharedWishlistDialogBinding(@NonNull FrameLayout rootView,
                                       @NonNull ProgressOverlay progressOverlay,
                                       @NonNull ComposeView sharedWishlistContainer) {
        this.root = rootView;
        this.progressOverlay = progressOverlay;
        this.sharedWishlistContainer = sharedWishlistContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on null
     * and throws.
     */
    @NonNull
    public static SharedWishlistDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // parent is passed for layout params while attach is false, so the view is added only by
        // the explicit addView below.
        View root = inflater.inflate(R.layout.shared_wishlist_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharedWishlistDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.progressOverlay;
            ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay != null) {
                id = R.id.sharedWishlistContainer;
                ComposeView sharedWishlistContainer = ViewBindings.findChildViewById(rootView, id);
                if (sharedWishlistContainer != null) {
                    // The root must be a FrameLayout; another type throws a ClassCastException
                    // after both children are found.
                    return new SharedWishlistDialogBinding((FrameLayout) rootView, progressOverlay,
                            sharedWishlistContainer);
                }
            }
        }
        // id holds the failing ID; with progressOverlay absent, sharedWishlistContainer is never
        // looked up and only progressOverlay is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
