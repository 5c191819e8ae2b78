/*
 * Binds the cart voucher row, a ConstraintLayout root holding a delete ImageButton and a voucher
 * TextView, both required. inflate builds R.layout.view_cart_voucher, optionally adds it to a
 * parent, and calls bind. bind finds btnDeleteVoucher and then txtTextVoucher, and throws a
 * NullPointerException naming the first missing ID, so a returned holder always has both views
 * set.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * A view binding class for view_cart_voucher.xml.
 */
public final class ViewCartVoucherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as ImageButton, so the view with this ID must be an ImageButton or one of its
     * subclasses.
     */
    @NonNull
    public final ImageButton btnDeleteVoucher;
    @NonNull
    public final TextView txtTextVoucher;

    public ViewCartVoucherBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageButton btnDeleteVoucher,
                                  @NonNull TextView txtTextVoucher) {
        this.root = rootView;
        this.btnDeleteVoucher = btnDeleteVoucher;
        this.txtTextVoucher = txtTextVoucher;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * attachToParent set to true with a null parent fails at addView with a NullPointerException.
     */
    @NonNull
    public static ViewCartVoucherBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_cart_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Two chained lookups; the constructor is reached only when both find a view.
     */
    @NonNull
    public static ViewCartVoucherBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnDeleteVoucher;
            ImageButton btnDeleteVoucher = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteVoucher != null) {
                id = R.id.txtTextVoucher;
                TextView txtTextVoucher = ViewBindings.findChildViewById(rootView, id);
                if (txtTextVoucher != null) {
                    // The root must be a ConstraintLayout; otherwise a ClassCastException is
                    // thrown after both lookups succeed.
                    return new ViewCartVoucherBinding((ConstraintLayout) rootView,
                            btnDeleteVoucher, txtTextVoucher);
                }
            }
        }
        // With the delete button missing, id is R.id.btnDeleteVoucher and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
