/*
 * Binds the cart text layout, a ConstraintLayout root with a required message TextView and a
 * required title TextView. inflate builds R.layout.view_cart_text, optionally adds it to a parent,
 * and passes the root to bind. bind finds textMessage and then textTitle, returning a holder only
 * when both exist and otherwise throwing a NullPointerException naming the missing ID.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * A view binding class for view_cart_text.xml.
 */
public final class ViewCartTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textMessage;
    @NonNull
    public final TextView textTitle;

    public ViewCartTextBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TextView textMessage, @NonNull TextView textTitle) {
        this.root = rootView;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must not be null; the view is added by addView rather
     * than by the inflater.
     */
    @NonNull
    public static ViewCartTextBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_cart_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * textMessage is checked before textTitle, so when both are absent the error names
     * textMessage.
     */
    @NonNull
    public static ViewCartTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage != null) {
                id = R.id.textTitle;
                TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                if (textTitle != null) {
                    // The root is cast to ConstraintLayout; any other root type throws a
                    // ClassCastException here.
                    return new ViewCartTextBinding((ConstraintLayout) rootView, textMessage,
                            textTitle);
                }
            }
        }
        // getResourceName turns the numeric ID back into its "package:id/name" form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
