/*
 * Binds a voucher-entry layout: a ConstraintLayout root holding an apply ImageButton, an EditText
 * for the code and two TextViews. inflate builds view_cart_add_voucher and hands it to bind, which
 * looks up the four children and throws if any is absent. The finished object only holds
 * references, and getRoot returns the root it was built from.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class CartAddVoucherBinding implements ViewBinding {
    public final ImageButton applyButton;
    public final TextView noteText;
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final EditText voucherCode;

    public CartAddVoucherBinding(ConstraintLayout rootView, ImageButton applyButton, EditText voucherCode, TextView noteText, TextView titleText) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.voucherCode = voucherCode;
        this.noteText = noteText;
        this.titleText = titleText;
    }

    public static CartAddVoucherBinding bind(View view) {
        // Checks btnApplyVoucher, editVoucherCode, txtNoteVoucher and txtTitleVoucherCode in
        // order. id names the first missing one in the exception.
        int id = R.id.btnApplyVoucher;
        // The lookup searches the children of view, not view itself. A view found under the ID but
        // of another class fails at this assignment with ClassCastException.
        ImageButton applyButton = ViewBindings.findChildViewById(view, R.id.btnApplyVoucher);
        if (applyButton != null) {
            id = R.id.editVoucherCode;
            EditText voucherCode = ViewBindings.findChildViewById(view, R.id.editVoucherCode);
            if (voucherCode != null) {
                // A missing editVoucherCode, for example, leaves id at that ID, so the message
                // ends with id/editVoucherCode and txtNoteVoucher is never looked up.
                id = R.id.txtNoteVoucher;
                TextView noteText = ViewBindings.findChildViewById(view, R.id.txtNoteVoucher);
                if (noteText != null) {
                    id = R.id.txtTitleVoucherCode;
                    TextView titleText = ViewBindings.findChildViewById(view, R.id.txtTitleVoucherCode);
                    if (titleText != null) {
                        // Only reached when all four children are found; the root must be a
                        // ConstraintLayout or this cast throws ClassCastException.
                        return new CartAddVoucherBinding((ConstraintLayout) view, applyButton, voucherCode, noteText, titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CartAddVoucherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation. When attachToParent is true parent must be non-null, and the view
        // is added before bind, so it stays attached if bind throws.
        View view = inflater.inflate(R.layout.view_cart_add_voucher, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root passed to the constructor, which is the view bind received.
        return this.rootView;
    }
}
