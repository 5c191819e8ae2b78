package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ViewExpandableButton;

public final class GiftcardDeliveryBinding implements ViewBinding {
    public final ViewExpandableButton button;
    public final TextView mail;
    public final ConstraintLayout rootView;

    public GiftcardDeliveryBinding(ConstraintLayout rootView, ViewExpandableButton button, TextView mail) {
        this.rootView = rootView;
        this.button = button;
        this.mail = mail;
    }

    /**
     * id is set to each ID just before its lookup, so the exception names the first missing view.
     * btnAddressContainer is checked before txtMail.
     */
    public static GiftcardDeliveryBinding bind(View view) {
        int id = R.id.btnAddressContainer;
        ViewExpandableButton button = ViewBindings.findChildViewById(view, R.id.btnAddressContainer);
        if (button != null) {
            id = R.id.txtMail;
            TextView mail = ViewBindings.findChildViewById(view, R.id.txtMail);
            if (mail != null) {
                // The root is cast, not looked up, so it must be a ConstraintLayout or this throws
                // ClassCastException.
                return new GiftcardDeliveryBinding((ConstraintLayout) view, button, mail);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GiftcardDeliveryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent supplies layout params without attaching. With attachToParent true
        // the view is added before bind runs, so it stays attached even if bind throws.
        View view = inflater.inflate(R.layout.view_order_giftcard_delivery, parent, false);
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
