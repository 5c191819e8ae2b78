/*
 * Binds a product entry layout: a ConstraintLayout root with a quantity EditText, two nested
 * ConstraintLayout containers, two ImageViews and six TextViews. inflate creates
 * view_stores_availability_product and passes it to bind, which resolves all eleven children or
 * throws. The constructor then stores them in final fields. Nothing is shared between instances,
 * and each binding holds only the views of the root it was built from.
 */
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
 * Every field is final and set once by the constructor, so a binding always refers to the same
 * views for its lifetime.
 */
public final class StoresAvailabilityProductBinding implements ViewBinding {
    /**
     * entryConstraintContainer and giftWrapContainer are descendants of rootView, not the root
     * itself, since bind only searches below the root.
     */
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
    /**
     * rootView is the inflated or passed-in view itself, cast to ConstraintLayout in bind.
     */
    public final ConstraintLayout rootView;

    /**
     * Parameter order differs from field declaration order: editQuantity comes second, then the entry
     * container, then the gift wrap container. Five parameters are TextViews and two are
     * ImageViews, so swapping same-typed arguments in bind still compiles but points fields at the
     * wrong views.
     */
    public StoresAvailabilityProductBinding(ConstraintLayout rootView, EditText editQuantity, ConstraintLayout entryConstraintContainer, ConstraintLayout giftWrapContainer, ImageView imgGiftWrap, ImageView imgProduct, TextView txtGiftWrap, TextView txtGiftWrapWarning, TextView txtPickupOnly, TextView txtProductName, TextView txtStockLevel, TextView txtUnavailableForDelivery) {
        this.rootView = rootView;
        this.editQuantity = editQuantity;
        this.entryConstraintContainer = entryConstraintContainer;
        this.giftWrapContainer = giftWrapContainer;
        this.imgGiftWrap = imgGiftWrap;
        this.imgProduct = imgProduct;
        this.txtGiftWrap = txtGiftWrap;
        this.txtGiftWrapWarning = txtGiftWrapWarning;
        this.txtPickupOnly = txtPickupOnly;
        this.txtProductName = txtProductName;
        this.txtStockLevel = txtStockLevel;
        this.txtUnavailableForDelivery = txtUnavailableForDelivery;
    }

    public static StoresAvailabilityProductBinding bind(View view) {
        // Lookups run in a fixed order and id is reassigned before each one. The thrown message
        // therefore names the first missing ID, and no later ID is checked once one is missing.
        int id = R.id.editQuantity;
        // The order of checks is editQuantity, the two containers, the two images, then six
        // TextViews. If txtPickupOnly is absent, seven lookups pass, id holds txtPickupOnly, and
        // the remaining three are skipped.
        EditText editQuantity = ViewBindings.findChildViewById(view, R.id.editQuantity);
        if (editQuantity != null) {
            id = R.id.entryConstraintContainer;
            // An ID that exists but belongs to a view of another class fails at the assignment
            // with ClassCastException instead of being reported as missing.
            ConstraintLayout entryConstraintContainer = ViewBindings.findChildViewById(view, R.id.entryConstraintContainer);
            if (entryConstraintContainer != null) {
                id = R.id.giftWrapContainer;
                ConstraintLayout giftWrapContainer = ViewBindings.findChildViewById(view, R.id.giftWrapContainer);
                if (giftWrapContainer != null) {
                    id = R.id.imgGiftWrap;
                    ImageView imgGiftWrap = ViewBindings.findChildViewById(view, R.id.imgGiftWrap);
                    if (imgGiftWrap != null) {
                        id = R.id.imgProduct;
                        ImageView imgProduct = ViewBindings.findChildViewById(view, R.id.imgProduct);
                        if (imgProduct != null) {
                            id = R.id.txtGiftWrap;
                            TextView txtGiftWrap = ViewBindings.findChildViewById(view, R.id.txtGiftWrap);
                            if (txtGiftWrap != null) {
                                id = R.id.txtGiftWrapWarning;
                                TextView txtGiftWrapWarning = ViewBindings.findChildViewById(view, R.id.txtGiftWrapWarning);
                                if (txtGiftWrapWarning != null) {
                                    id = R.id.txtPickupOnly;
                                    TextView txtPickupOnly = ViewBindings.findChildViewById(view, R.id.txtPickupOnly);
                                    if (txtPickupOnly != null) {
                                        id = R.id.txtProductName;
                                        TextView txtProductName = ViewBindings.findChildViewById(view, R.id.txtProductName);
                                        if (txtProductName != null) {
                                            id = R.id.txtStockLevel;
                                            TextView txtStockLevel = ViewBindings.findChildViewById(view, R.id.txtStockLevel);
                                            if (txtStockLevel != null) {
                                                id = R.id.txtUnavailableForDelivery;
                                                TextView txtUnavailableForDelivery = ViewBindings.findChildViewById(view, R.id.txtUnavailableForDelivery);
                                                if (txtUnavailableForDelivery != null) {
                                                    // Arguments follow the constructor's parameter
                                                    // order. The root cast is the last step that can
                                                    // fail, with ClassCastException if the root is not a
                                                    // ConstraintLayout.
                                                    return new StoresAvailabilityProductBinding((ConstraintLayout) view, editQuantity, entryConstraintContainer, giftWrapContainer, imgGiftWrap, imgProduct, txtGiftWrap, txtGiftWrapWarning, txtPickupOnly, txtProductName, txtStockLevel, txtUnavailableForDelivery);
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
        // The message is built with view.getResources(), so view must be non-null here. A null
        // view does reach this line, because the first lookup returns null for it, and then throws
        // NullPointerException from the dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Each call builds a binding over a new instance of the layout; the caller owns the result,
     * and getRoot gives the inflated view.
     */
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
        // Returns the same ConstraintLayout that was inflated or passed to bind.
        return this.rootView;
    }
}
