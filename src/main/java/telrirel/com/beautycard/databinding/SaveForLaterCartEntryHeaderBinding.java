/*
 * Holds final references to the arrow icon and header text of the
 * view_save_for_later_cart_entry_header layout and to its ConstraintLayout root. inflate builds
 * the tree and gives its root to bind. bind finds iconArrow and then txtHeader by id and passes
 * them to the constructor; otherwise it throws with the first missing id.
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

public final class SaveForLaterCartEntryHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView iconArrow;

    public final TextView txtHeader;

    public SaveForLaterCartEntryHeaderBinding(ConstraintLayout rootView, ImageView iconArrow,
            TextView txtHeader) {
        this.rootView = rootView;
        this.iconArrow = iconArrow;
        this.txtHeader = txtHeader;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveForLaterCartEntryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root itself, which bind
        // requires, while a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.view_save_for_later_cart_entry_header, parent, false);
        // When attaching, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveForLaterCartEntryHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // If iconArrow is found but txtHeader is not, id is R.id.txtHeader when the break leaves
        // the block, and that name appears in the message.
        missingId: {
            id = R.id.iconArrow;
            ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconArrow == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            // Constructed only after both lookups succeed; a root that is not a ConstraintLayout
            // fails this cast.
            return new SaveForLaterCartEntryHeaderBinding((ConstraintLayout) rootView, iconArrow,
                    txtHeader);
        }
        // id always names the child that was missing, since each break follows its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
