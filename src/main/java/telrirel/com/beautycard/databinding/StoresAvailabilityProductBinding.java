package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binding for the store availability product row. Every field is required, and bind fails on the
 * first one the layout lacks.
 */
public final class StoresAvailabilityProductBinding implements ViewBinding {
    public final ConstraintLayout entryConstraintContainer;
    public final EditText editQuantity;
    public final ConstraintLayout giftWrapContainer;
    public final ImageView imgGiftWrap;
    public final ImageView imgProduct;
    public final TextView txtGiftWrap;
    public final TextView txtGiftWrapWarning;
    public final TextView txtPickupOnly;
    public final TextView txtProductName;
    public final TextView txtStockLevel;
    public final TextView txtUnavailableForDelivery;
    public final ConstraintLayout rootView;

    /**
     * Parameter order differs from field declaration order: editText comes second, then the entry
     * container, then the gift wrap container. Five parameters are TextViews and two are
     * ImageViews, so swapping same-typed arguments in bind still compiles but points fields at the
     * wrong views.
     */
    public StoresAvailabilityProductBinding(ConstraintLayout constraintLayout, EditText editText, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = constraintLayout;
        this.editQuantity = editText;
        this.entryConstraintContainer = constraintLayout2;
        this.giftWrapContainer = constraintLayout3;
        this.imgGiftWrap = imageView;
        this.imgProduct = imageView2;
        this.txtGiftWrap = textView;
        this.txtGiftWrapWarning = textView2;
        this.txtPickupOnly = textView3;
        this.txtProductName = textView4;
        this.txtStockLevel = textView5;
        this.txtUnavailableForDelivery = textView6;
    }

    public static StoresAvailabilityProductBinding bind(View view) {
        // Lookups run in a fixed order and i is reassigned before each one. The thrown message
        // therefore names the first missing ID, and no later ID is checked once one is missing.
        int i = R.id.editQuantity;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editQuantity);
        if (editText != null) {
            i = R.id.entryConstraintContainer;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.entryConstraintContainer);
            if (constraintLayout != null) {
                i = R.id.giftWrapContainer;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.giftWrapContainer);
                if (constraintLayout2 != null) {
                    i = R.id.imgGiftWrap;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgGiftWrap);
                    if (imageView != null) {
                        i = R.id.imgProduct;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgProduct);
                        if (imageView2 != null) {
                            i = R.id.txtGiftWrap;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtGiftWrap);
                            if (textView != null) {
                                i = R.id.txtGiftWrapWarning;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtGiftWrapWarning);
                                if (textView2 != null) {
                                    i = R.id.txtPickupOnly;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txtPickupOnly);
                                    if (textView3 != null) {
                                        i = R.id.txtProductName;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txtProductName);
                                        if (textView4 != null) {
                                            i = R.id.txtStockLevel;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.txtStockLevel);
                                            if (textView5 != null) {
                                                i = R.id.txtUnavailableForDelivery;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.txtUnavailableForDelivery);
                                                if (textView6 != null) {
                                                    // The root view is cast rather than looked up, so it
                                                    // must itself be a ConstraintLayout or this throws
                                                    // ClassCastException.
                                                    return new StoresAvailabilityProductBinding((ConstraintLayout) view, editText, constraintLayout, constraintLayout2, imageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static StoresAvailabilityProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent supplies layout params. When attachToParent is true
        // parent must be non-null, and the view is added before bind, so it stays attached even
        // if bind throws.
        View view = inflater.inflate(R.layout.view_stores_availability_product, parent, false);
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
