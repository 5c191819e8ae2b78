/*
 * Binds the product list row layout, a ConstraintLayout root with twenty-three required children
 * looked up by ID: buttons, icons, badges, price and description texts, a rating bar, a barrier
 * and a ComposeView for colour swatches. inflate builds R.layout.view_product_list_holder,
 * optionally adds it to a parent, and passes the root to bind. bind checks the children one by one
 * in a fixed order and throws a NullPointerException naming the first ID it cannot find, so a
 * returned holder has all fields filled. The layoutContainer field is the root itself rather than
 * a looked-up child, so root and layoutContainer refer to the same ConstraintLayout.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDGeneralPromotionTextView;

/**
 * A view binding class for view_product_list_holder.xml.
 */
public final class ViewProductListHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as AppCompatButton; a view with this ID of a plainer Button type would make the typed
     * lookup fail when the result is assigned.
     */
    @NonNull
    public final AppCompatButton btnAddToBasket;
    /**
     * Declared as ImageView even though the name suggests a button; any ImageView subclass with
     * this ID fits.
     */
    @NonNull
    public final ImageView btnTryMe;
    @NonNull
    public final ImageButton btnWishList;
    /**
     * A ComposeView host found by ID; the binding sets no Compose content on it.
     */
    @NonNull
    public final ComposeView colorSwatches;
    /**
     * Always the same object as root, because bind fills it by casting rootView rather than by an
     * ID lookup.
     */
    @NonNull
    public final ConstraintLayout layoutContainer;
    @NonNull
    public final FrameLayout containerGiftwrap;
    @NonNull
    public final ImageView iconGiftwrap;
    @NonNull
    public final ImageView iconMarketplace;
    /**
     * Found under the resource ID icon_promo_roundel, written with underscores unlike the other
     * IDs, so missing-view messages show that spelling.
     */
    @NonNull
    public final AppCompatImageView iconPromoRoundel;
    @NonNull
    public final AppCompatImageView imgPmedBadge;
    @NonNull
    public final ImageView imgProduct;
    @NonNull
    public final AppCompatTextView lblMemberPrice;
    /**
     * A ConstraintLayout Barrier is found like any other child and is required; a layout without
     * it fails to bind even though the barrier draws nothing.
     */
    @NonNull
    public final Barrier priceBarrier;
    @NonNull
    public final TextView txtDescription;
    /**
     * Uses the app's own SDGeneralPromotionTextView type, so the view with this ID must be that
     * class or a subclass of it.
     */
    @NonNull
    public final SDGeneralPromotionTextView txtGeneralPromotionText;
    @NonNull
    public final TextView txtLimitations;
    @NonNull
    public final AppCompatTextView txtMemberPrice;
    @NonNull
    public final AppCompatTextView txtPrice;
    @NonNull
    public final TextView txtProductName;
    /**
     * Typed as RatingBar despite its txt prefix; the lookup needs a RatingBar under this ID.
     */
    @NonNull
    public final RatingBar txtRatingBar;
    @NonNull
    public final TextView txtStoreStockAvailability;
    @NonNull
    public final TextView txtVariantText;
    @NonNull
    public final TextView txtWasPrice;
    @NonNull
    public final TextView txtWasWasPrice;

    /**
     * Takes twenty-five arguments: the root, then the twenty-four child fields in declaration
     * order. bind passes them in that same order, so adding or moving a field means changing the
     * parameter list, the assignments and the call in bind together.
     */
    public ViewProductListHolderBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatButton btnAddToBasket,
                                        @NonNull ImageView btnTryMe,
                                        @NonNull ImageButton btnWishList,
                                        @NonNull ComposeView colorSwatches,
                                        @NonNull ConstraintLayout layoutContainer,
                                        @NonNull FrameLayout containerGiftwrap,
                                        @NonNull ImageView iconGiftwrap,
                                        @NonNull ImageView iconMarketplace,
                                        @NonNull AppCompatImageView iconPromoRoundel,
                                        @NonNull AppCompatImageView imgPmedBadge,
                                        @NonNull ImageView imgProduct,
                                        @NonNull AppCompatTextView lblMemberPrice,
                                        @NonNull Barrier priceBarrier,
                                        @NonNull TextView txtDescription,
                                        @NonNull SDGeneralPromotionTextView txtGeneralPromotionText,
                                        @NonNull TextView txtLimitations,
                                        @NonNull AppCompatTextView txtMemberPrice,
                                        @NonNull AppCompatTextView txtPrice,
                                        @NonNull TextView txtProductName,
                                        @NonNull RatingBar txtRatingBar,
                                        @NonNull TextView txtStoreStockAvailability,
                                        @NonNull TextView txtVariantText,
                                        @NonNull TextView txtWasPrice,
                                        @NonNull TextView txtWasWasPrice) {
        this.root = rootView;
        this.btnAddToBasket = btnAddToBasket;
        this.btnTryMe = btnTryMe;
        this.btnWishList = btnWishList;
        this.colorSwatches = colorSwatches;
        // Receives the same object as root when built by bind.
        this.layoutContainer = layoutContainer;
        this.containerGiftwrap = containerGiftwrap;
        this.iconGiftwrap = iconGiftwrap;
        this.iconMarketplace = iconMarketplace;
        this.iconPromoRoundel = iconPromoRoundel;
        this.imgPmedBadge = imgPmedBadge;
        this.imgProduct = imgProduct;
        this.lblMemberPrice = lblMemberPrice;
        this.priceBarrier = priceBarrier;
        this.txtDescription = txtDescription;
        this.txtGeneralPromotionText = txtGeneralPromotionText;
        this.txtLimitations = txtLimitations;
        this.txtMemberPrice = txtMemberPrice;
        this.txtPrice = txtPrice;
        this.txtProductName = txtProductName;
        this.txtRatingBar = txtRatingBar;
        this.txtStoreStockAvailability = txtStoreStockAvailability;
        this.txtVariantText = txtVariantText;
        this.txtWasPrice = txtWasPrice;
        this.txtWasWasPrice = txtWasWasPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static ViewProductListHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attach set to false but with parent given lets the root get layout params
        // that suit the parent, such as a RecyclerView, before any add.
        View root = inflater.inflate(R.layout.view_product_list_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twenty-three lookups form one nested chain, from btnAddToBasket to txtWasWasPrice; each runs
     * only if every earlier one found a view, so the first gap decides the error message.
     */
    @NonNull
    public static ViewProductListHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The first lookup; if the add button is missing, nothing after it is searched.
            id = R.id.btnAddToBasket;
            AppCompatButton btnAddToBasket = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToBasket != null) {
                id = R.id.btnTryMe;
                ImageView btnTryMe = ViewBindings.findChildViewById(rootView, id);
                if (btnTryMe != null) {
                    id = R.id.btnWishList;
                    ImageButton btnWishList = ViewBindings.findChildViewById(rootView, id);
                    if (btnWishList != null) {
                        id = R.id.colorSwatches;
                        // The swatch host is looked up before layoutContainer is set, so a missing
                        // swatch view is reported without the root cast being tried.
                        ComposeView colorSwatches = ViewBindings.findChildViewById(rootView, id);
                        if (colorSwatches != null) {
                            // This cast sets no id, so a root that is not a ConstraintLayout
                            // throws a ClassCastException here rather than the missing-view
                            // exception, after the first four lookups have succeeded.
                            ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

                            id = R.id.containerGiftwrap;
                            // Lookups resume after the cast; id now tracks containerGiftwrap for
                            // the error message.
                            FrameLayout containerGiftwrap = ViewBindings.findChildViewById(rootView, id);
                            if (containerGiftwrap != null) {
                                id = R.id.iconGiftwrap;
                                ImageView iconGiftwrap = ViewBindings.findChildViewById(rootView, id);
                                if (iconGiftwrap != null) {
                                    id = R.id.iconMarketplace;
                                    ImageView iconMarketplace = ViewBindings.findChildViewById(rootView, id);
                                    if (iconMarketplace != null) {
                                        // The ID constant is icon_promo_roundel; if it is absent,
                                        // the message ends with "id/icon_promo_roundel", not the
                                        // field name.
                                        id = R.id.icon_promo_roundel;
                                        AppCompatImageView iconPromoRoundel =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if (iconPromoRoundel != null) {
                                            id = R.id.imgPmedBadge;
                                            AppCompatImageView imgPmedBadge =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (imgPmedBadge != null) {
                                                id = R.id.imgProduct;
                                                ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
                                                if (imgProduct != null) {
                                                    id = R.id.lblMemberPrice;
                                                    AppCompatTextView lblMemberPrice =
                                                            ViewBindings.findChildViewById(rootView, id);
                                                    if (lblMemberPrice != null) {
                                                        id = R.id.priceBarrier;
                                                        // Barrier lookups go through the same helper, so a
                                                        // Barrier missing from the layout fails like any
                                                        // missing widget.
                                                        Barrier priceBarrier =
                                                                ViewBindings.findChildViewById(rootView, id);
                                                        if (priceBarrier != null) {
                                                            id = R.id.txtDescription;
                                                            TextView txtDescription =
                                                                    ViewBindings.findChildViewById(rootView, id);
                                                            if (txtDescription != null) {
                                                                id = R.id.txtGeneralPromotionText;
                                                                // The result is assigned straight to
                                                                // SDGeneralPromotionTextView, so the view found
                                                                // under this ID must be of that type.
                                                                SDGeneralPromotionTextView txtGeneralPromotionText = ViewBindings.findChildViewById(rootView, id);
                                                                if (txtGeneralPromotionText != null) {
                                                                    id = R.id.txtLimitations;
                                                                    TextView txtLimitations =
                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                    if (txtLimitations != null) {
                                                                        id = R.id.txtMemberPrice;
                                                                        // txtMemberPrice is checked only after
                                                                        // lblMemberPrice, priceBarrier and the three texts
                                                                        // before it have been found.
                                                                        AppCompatTextView txtMemberPrice =
                                                                                ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtMemberPrice != null) {
                                                                            id = R.id.txtPrice;
                                                                            AppCompatTextView txtPrice =
                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                            if (txtPrice != null) {
                                                                                id = R.id.txtProductName;
                                                                                TextView txtProductName =
                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                if (txtProductName != null) {
                                                                                    id = R.id.txtRatingBar;
                                                                                    // The assignment requires a RatingBar under
                                                                                    // txtRatingBar.
                                                                                    RatingBar txtRatingBar =
                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                    if (txtRatingBar != null) {
                                                                                        id = R.id.txtStoreStockAvailability;
                                                                                        // Store stock availability is checked only after the
                                                                                        // rating bar, keeping the chain in field order.
                                                                                        TextView txtStoreStockAvailability = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (txtStoreStockAvailability != null) {
                                                                                            id = R.id.txtVariantText;
                                                                                            TextView txtVariantText =
                                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                                            if (txtVariantText != null) {
                                                                                                id = R.id.txtWasPrice;
                                                                                                TextView txtWasPrice =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                // txtWasPrice is checked before txtWasWasPrice, so
                                                                                                // with both missing, only txtWasPrice is named.
                                                                                                if (txtWasPrice != null) {
                                                                                                    id = R.id.txtWasWasPrice;
                                                                                                    TextView txtWasWasPrice =
                                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                                    // txtWasWasPrice is the last required child; once it
                                                                                                    // is found, every field is set.
                                                                                                    if (txtWasWasPrice != null) {
                                                                                                        // rootView is cast a second time for the root
                                                                                                        // argument; both casts give the same object, so root
                                                                                                        // and layoutContainer share it.
                                                                                                        return new ViewProductListHolderBinding((ConstraintLayout) rootView, btnAddToBasket, btnTryMe, btnWishList, colorSwatches, layoutContainer,
                                                                                                                containerGiftwrap, iconGiftwrap, iconMarketplace,
                                                                                                                iconPromoRoundel, imgPmedBadge, imgProduct,
                                                                                                                lblMemberPrice, priceBarrier, txtDescription,
                                                                                                                txtGeneralPromotionText, txtLimitations,
                                                                                                                txtMemberPrice, txtPrice, txtProductName, txtRatingBar,
                                                                                                                txtStoreStockAvailability,
                                                                                                                txtVariantText, txtWasPrice,
                                                                                                                txtWasWasPrice);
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
            }
        }
        // id holds the first ID that failed; for example, with imgProduct and txtPrice both
        // missing, the chain stops at imgProduct and only that resource name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
