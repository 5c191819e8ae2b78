/*
 * Holds final typed references to the title image and text of the view_makeup_header layout, under
 * a ConstraintLayout root. Callers either inflate the layout, whose root then flows into bind, or
 * bind an existing view. bind resolves imageTitle and txtText by id and constructs the instance
 * from them, or throws an exception naming the first missing id.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class MakeupHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView imageTitle;

    public final AppCompatTextView txtText;

    public MakeupHeaderBinding(ConstraintLayout rootView, AppCompatImageView imageTitle,
            AppCompatTextView txtText) {
        this.rootView = rootView;
        this.imageTitle = imageTitle;
        this.txtText = txtText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MakeupHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view equal to the layout's root, which bind
        // needs; attaching happens afterwards only if requested.
        View root = inflater.inflate(R.layout.view_makeup_header, parent, false);
        // This branch dereferences parent, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MakeupHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // If imageTitle is absent, txtText is never looked up and the exception names imageTitle.
        missingId: {
            id = R.id.imageTitle;
            // The lookup does not check the AppCompatImageView type, so a view of another class
            // under this id fails with a ClassCastException on assignment.
            AppCompatImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
            if (imageTitle == null) {
                break missingId;
            }

            id = R.id.txtText;
            AppCompatTextView txtText = ViewBindings.findChildViewById(rootView, id);
            if (txtText == null) {
                break missingId;
            }

            return new MakeupHeaderBinding((ConstraintLayout) rootView, imageTitle, txtText);
        }
        // id is always assigned by this point, since every break follows an assignment to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
