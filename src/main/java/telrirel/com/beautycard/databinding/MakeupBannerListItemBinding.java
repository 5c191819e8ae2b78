/*
 * Wraps the vc_makeup_banner_list_item_holder layout, an icon and a text view under a
 * ConstraintLayout root, in an object with final typed fields. inflate builds the tree and
 * forwards the root to bind. bind resolves both children by id and either constructs the instance
 * or throws naming the missing id.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class MakeupBannerListItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imgIcon;

    public final TextView txtItem;

    public MakeupBannerListItemBinding(ConstraintLayout rootView, ImageView imgIcon,
            TextView txtItem) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.txtItem = txtItem;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MakeupBannerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters here; the optional attach below needs it to be
        // non-null.
        View root = inflater.inflate(R.layout.vc_makeup_banner_list_item_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MakeupBannerListItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // imgIcon is checked first, so if both children are missing the message names imgIcon.
        // txtItem is looked up only when imgIcon exists.
        missingId: {
            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.txtItem;
            TextView txtItem = ViewBindings.findChildViewById(rootView, id);
            if (txtItem == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, or it throws ClassCastException after
            // both lookups pass.
            return new MakeupBannerListItemBinding((ConstraintLayout) rootView, imgIcon, txtItem);
        }
        // Only the break path gets here, with id equal to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
