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

    /**
     * Argument order is button, voucher field, note text, then title text. noteText and titleText
     * are both TextViews, so swapping them compiles but binds each to the other's view.
     */
    public CartAddVoucherBinding(ConstraintLayout constraintLayout, ImageButton imageButton, EditText editText, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.applyButton = imageButton;
        this.voucherCode = editText;
        this.noteText = textView;
        this.titleText = textView2;
    }

    public static CartAddVoucherBinding bind(View view) {
        // Checks btnApplyVoucher, editVoucherCode, txtNoteVoucher and txtTitleVoucherCode in
        // order. i names the first missing one in the exception.
        int i = R.id.btnApplyVoucher;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnApplyVoucher);
        if (imageButton != null) {
            i = R.id.editVoucherCode;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editVoucherCode);
            if (editText != null) {
                i = R.id.txtNoteVoucher;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtNoteVoucher);
                if (textView != null) {
                    i = R.id.txtTitleVoucherCode;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitleVoucherCode);
                    if (textView2 != null) {
                        return new CartAddVoucherBinding((ConstraintLayout) view, imageButton, editText, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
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
        return this.rootView;
    }
}
