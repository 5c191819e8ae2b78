/*
 * Wraps view_pay_with_giftcard, a ConstraintLayout holding an AppCompatImageView, a divider View
 * and an SDHtmlTextView. inflate builds the tree and calls bind. bind finds the three children in
 * order and throws a NullPointerException naming the first id it cannot find. Otherwise it builds
 * the binding, with the root cast to ConstraintLayout.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlTextView;

public final class PayWithGiftcardBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatImageView arrowRight;

    @androidx.annotation.NonNull
    public final View divider;

    /**
     * Typed as the app's SDHtmlTextView, so bind throws ClassCastException if the layout uses an
     * unrelated class under this id.
     */
    @androidx.annotation.NonNull
    public final SDHtmlTextView selectGiftCard;

    public PayWithGiftcardBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView arrowRight,
            @androidx.annotation.NonNull View divider,
            @androidx.annotation.NonNull SDHtmlTextView selectGiftCard) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.divider = divider;
        this.selectGiftCard = selectGiftCard;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PayWithGiftcardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the inflated root and not parent. Attaching is done
        // below only on request, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.view_pay_with_giftcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PayWithGiftcardBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.arrowRight;
            AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            // The divider is taken as a plain View, so only its presence is checked, not its
            // class.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.selectGiftCard;
            SDHtmlTextView selectGiftCard = ViewBindings.findChildViewById(rootView, id);
            if (selectGiftCard == null) {
                break missingId;
            }

            // The root is cast only after all three children were found. A root of another type
            // fails here with ClassCastException.
            return new PayWithGiftcardBinding((ConstraintLayout) rootView, arrowRight, divider, selectGiftCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
