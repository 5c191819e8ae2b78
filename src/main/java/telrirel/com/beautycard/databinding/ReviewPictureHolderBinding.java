/*
 * Provides final references to the two image views of the view_review_picture_holder layout,
 * btnImgDelete and imgReview, and to its ConstraintLayout root. inflate builds the layout and
 * forwards the root to bind. bind resolves btnImgDelete and then imgReview by id and constructs
 * the instance, or throws naming the first id not found.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class ReviewPictureHolderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView btnImgDelete;

    public final AppCompatImageView imgReview;

    public ReviewPictureHolderBinding(ConstraintLayout rootView, AppCompatImageView btnImgDelete,
            AppCompatImageView imgReview) {
        this.rootView = rootView;
        this.btnImgDelete = btnImgDelete;
        this.imgReview = imgReview;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewPictureHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the return value equal to the layout root and lets a non-null
        // parent supply layout parameters.
        View root = inflater.inflate(R.layout.view_review_picture_holder, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewPictureHolderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // btnImgDelete is checked first; if it is absent, imgReview is never looked up and the
        // message names btnImgDelete.
        missingId: {
            id = R.id.btnImgDelete;
            AppCompatImageView btnImgDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnImgDelete == null) {
                break missingId;
            }

            id = R.id.imgReview;
            AppCompatImageView imgReview = ViewBindings.findChildViewById(rootView, id);
            if (imgReview == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ReviewPictureHolderBinding((ConstraintLayout) rootView, btnImgDelete,
                    imgReview);
        }
        // getResourceName expands the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
