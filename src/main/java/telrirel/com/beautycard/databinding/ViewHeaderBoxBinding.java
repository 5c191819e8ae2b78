/*
 * Binds the header box layout, whose root is a RelativeLayout holding one required title TextView.
 * inflate builds R.layout.view_header_box, optionally adds it to a parent, and calls bind, which
 * throws a NullPointerException naming txtTitle if that child is not found.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * A view binding class for view_header_box.xml.
 */
public final class ViewHeaderBoxBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView txtTitle;

    public ViewHeaderBoxBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtTitle) {
        this.root = rootView;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * parent is needed when attachToParent is true, since the view is then added with addView.
     */
    @NonNull
    public static ViewHeaderBoxBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_header_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle != null) {
                // A root that is not a RelativeLayout throws a ClassCastException here.
                return new ViewHeaderBoxBinding((RelativeLayout) rootView, txtTitle);
            }
        }
        // With a single lookup, the only ID this message can name is txtTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
