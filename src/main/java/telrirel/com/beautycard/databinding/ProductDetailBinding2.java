/*
 * Holds typed references to the widgets of one product-detail layout whose root is a
 * ConstraintLayout, so callers reach each widget through a field instead of repeated id lookups.
 * The static bind method is the entry point: it resolves every id beneath a given root view in a
 * fixed order and stops with an exception at the first id it cannot find. When all lookups
 * succeed, it passes the results to the constructor, which only stores them in public final
 * fields. getRoot hands back the same root object so callers can use the whole hierarchy. One
 * entry, containerMarketplace, is not a view but a nested MarketplaceItemBinding built from the
 * matching child view.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetra.swogo.view.SwogoContainer;
import com.gartetra.widget.ProgressOverlay;
import com.gartetra.widget.recyclerhelper.indicator.RecyclerViewIndicator;
import com.gartetra.widget.recyclerhelper.paged.SimplePagedRecyclerView;

import telrirel.com.beautycard.widget.ViewExpandableButton;
import telrirel.com.beautycard.widget.link.SDGeneralPromotionTextView;

/**
 * Each field is assigned once in the constructor and never reassigned, so an instance stays tied
 * to the hierarchy it was bound from. Binding a freshly inflated copy of the layout takes a new
 * call to bind and yields a new instance.
 */
public final class ProductDetailBinding2 implements androidx.viewbinding.ViewBinding {

    /**
     * The root handed to bind, cast to ConstraintLayout; getRoot returns this exact object, not a
     * copy or a lookup.
     */
    public final ConstraintLayout rootView;

    /**
     * When an instance comes from bind, every field from here down is non-null, because bind
     * throws before construction if any lookup returns null. An instance built directly through
     * the constructor holds whatever was passed, nulls included.
     */
    public final AppCompatTextView availableAtTitle;
    /**
     * Barrier and Group are ConstraintLayout helper views: they draw nothing themselves and act on
     * the views they reference, which are listed in the layout rather than in this class.
     */
    public final Barrier barrierLegalPrice;
    public final Barrier barrierPrice;
    public final Barrier barrierProductName;
    /**
     * This is a ConstraintLayout rather than a Button, so click listeners and enabled state set
     * here apply to the container. Its label is a separate view, txtAddToBasket.
     */
    public final ConstraintLayout btnAddToBasket;
    public final AppCompatButton btnCheckStoreStock;
    /**
     * First of five ViewExpandableButton fields (delivery options, reviews, product info, store
     * availability and Swogo). Their expand and collapse behaviour lives in that widget class, not
     * in this binding.
     */
    public final ViewExpandableButton btnDeliveryOptions;
    public final ViewExpandableButton btnPowerReviewsExpandable;
    public final ViewExpandableButton btnProductInfo;
    public final ViewExpandableButton btnStoreAvailability;
    /**
     * The store availability area is split across several fields (container, loader, title, title
     * container, arrow, distance and status title). The binding does not link them to each other,
     * so showing, hiding or filling them together is up to the caller.
     */
    public final ConstraintLayout btnStoreAvailabilityContainer;
    public final ProgressBar btnStoreAvailabilityLoader;
    public final AppCompatTextView btnStoreAvailabilityTitle;
    public final ConstraintLayout btnStoreAvailabilityTitleContainer;
    public final ViewExpandableButton btnSwogoExpandable;
    public final AppCompatImageButton btnWishList;
    public final FrameLayout containerGiftwrap;
    public final ConstraintLayout containerHeader;
    /**
     * Holds the nested binding object that MarketplaceItemBinding.bind built from the child with
     * this id, not the child view itself. Its inner widgets are reached through that object's own
     * fields.
     */
    public final MarketplaceItemBinding containerMarketplace;
    public final EditText editQuantity;
    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the group
     * references. A visibility set directly on one of those views can be overwritten the next time
     * the group applies its own.
     */
    public final Group groupStoreStock;
    public final AppCompatTextView headerMarketPlace;
    public final AppCompatTextView headerMarketplaceSeller;
    public final ImageView iconGiftwrap;
    /**
     * The only field whose resource id is spelled differently from the field: it is looked up
     * through R.id.icon_promo_roundel. Renaming the id in the layout has to change that lookup in
     * bind.
     */
    public final AppCompatImageView iconPromoRoundel;
    public final ImageView imgMarketplace;
    public final AppCompatTextView lblMemberPrice;
    public final NestedScrollView nestedScrollView;
    public final AppCompatImageView pharmacyMedicinesDeliveryArrow;
    public final ConstraintLayout pharmacyMedicinesDeliveryContainer;
    public final AppCompatTextView pharmacyMedicinesDeliveryHint;
    public final AppCompatTextView pharmacyMedicinesDeliveryTitle;
    public final AppCompatImageView phoneIcon;
    public final AppCompatImageView pmedBadge;
    public final ConstraintLayout pmedQuestionnaireContainer;
    public final AppCompatTextView pmedQuestionnaireHint;
    /**
     * First of two ComposeView fields, the other being sizeVariants. They host Compose content
     * inside this view hierarchy, and nothing appears in them until a caller sets their content.
     */
    public final ComposeView powerReviewsContainer;
    public final ProgressOverlay progressOverlay;
    public final ProgressBar progressRelated;
    /**
     * Four RecyclerView fields plus the SimplePagedRecyclerView below. The binding attaches no
     * adapter or layout manager to any of them, so callers must set both before items can show.
     */
    public final RecyclerView recyclerViewDelivery;
    public final RecyclerView recyclerViewInfo;
    public final RecyclerView recyclerViewRelated;
    public final RecyclerView recyclerViewVariants;
    public final ComposeView sizeVariants;
    public final FrameLayout storeAvailability;
    public final AppCompatImageView storeAvailabilityImgArrow;
    public final AppCompatTextView storeDistance;
    public final AppCompatTextView storeStatusTitle;
    public final AppCompatImageView streetIcon;
    public final SwogoContainer swogoContainer;
    /**
     * Label shown for the add-to-basket container in btnAddToBasket. Changing the text here does
     * not change the container's click behaviour.
     */
    public final TextView txtAddToBasket;
    public final TextView txtBeautyCardPoints;
    public final AppCompatTextView txtContentUnitPrice;
    public final SDGeneralPromotionTextView txtGeneralPromotionText;
    /**
     * The price-related views (member price with its label lblMemberPrice, price, was price and
     * was-was price) are independent widgets. The binding holds no price values, only the views
     * that callers fill.
     */
    public final TextView txtMemberPrice;
    public final TextView txtPrice;
    public final TextView txtProductName;
    public final TextView txtWasPrice;
    public final TextView txtWasWasPrice;
    /**
     * viewPagerImg and viewPagerIndicator are looked up separately, and nothing here connects the
     * indicator to the paged list. Any pairing between them happens in code that uses the binding.
     */
    public final SimplePagedRecyclerView viewPagerImg;
    public final RecyclerViewIndicator viewPagerIndicator;

    /**
     * The parameter order must match the argument list at the end of bind exactly. Many
     * neighbouring parameters share a type, such as the run of TextView ending with txtWasWasPrice
     * and the RecyclerView run. Swapping two of them still compiles but silently puts a view into
     * the wrong field.
     */
    public ProductDetailBinding2(
            ConstraintLayout rootView,
            AppCompatTextView availableAtTitle,
            Barrier barrierLegalPrice,
            Barrier barrierPrice,
            Barrier barrierProductName,
            ConstraintLayout btnAddToBasket,
            AppCompatButton btnCheckStoreStock,
            ViewExpandableButton btnDeliveryOptions,
            ViewExpandableButton btnPowerReviewsExpandable,
            ViewExpandableButton btnProductInfo,
            ViewExpandableButton btnStoreAvailability,
            ConstraintLayout btnStoreAvailabilityContainer,
            ProgressBar btnStoreAvailabilityLoader,
            AppCompatTextView btnStoreAvailabilityTitle,
            ConstraintLayout btnStoreAvailabilityTitleContainer,
            ViewExpandableButton btnSwogoExpandable,
            AppCompatImageButton btnWishList,
            FrameLayout containerGiftwrap,
            ConstraintLayout containerHeader,
            MarketplaceItemBinding containerMarketplace,
            EditText editQuantity,
            Group groupStoreStock,
            AppCompatTextView headerMarketPlace,
            AppCompatTextView headerMarketplaceSeller,
            ImageView iconGiftwrap,
            AppCompatImageView iconPromoRoundel,
            ImageView imgMarketplace,
            AppCompatTextView lblMemberPrice,
            NestedScrollView nestedScrollView,
            AppCompatImageView pharmacyMedicinesDeliveryArrow,
            ConstraintLayout pharmacyMedicinesDeliveryContainer,
            AppCompatTextView pharmacyMedicinesDeliveryHint,
            AppCompatTextView pharmacyMedicinesDeliveryTitle,
            AppCompatImageView phoneIcon,
            AppCompatImageView pmedBadge,
            ConstraintLayout pmedQuestionnaireContainer,
            AppCompatTextView pmedQuestionnaireHint,
            ComposeView powerReviewsContainer,
            ProgressOverlay progressOverlay,
            ProgressBar progressRelated,
            RecyclerView recyclerViewDelivery,
            RecyclerView recyclerViewInfo,
            RecyclerView recyclerViewRelated,
            RecyclerView recyclerViewVariants,
            ComposeView sizeVariants,
            FrameLayout storeAvailability,
            AppCompatImageView storeAvailabilityImgArrow,
            AppCompatTextView storeDistance,
            AppCompatTextView storeStatusTitle,
            AppCompatImageView streetIcon,
            SwogoContainer swogoContainer,
            TextView txtAddToBasket,
            TextView txtBeautyCardPoints,
            AppCompatTextView txtContentUnitPrice,
            SDGeneralPromotionTextView txtGeneralPromotionText,
            TextView txtMemberPrice,
            TextView txtPrice,
            TextView txtProductName,
            TextView txtWasPrice,
            TextView txtWasWasPrice,
            SimplePagedRecyclerView viewPagerImg,
            RecyclerViewIndicator viewPagerIndicator
    ) {
        // Arguments are stored as given, with no null checks and no copies. The non-null guarantee
        // comes only from bind's checks before it calls this constructor.
        this.rootView = rootView;
        this.availableAtTitle = availableAtTitle;
        this.barrierLegalPrice = barrierLegalPrice;
        this.barrierPrice = barrierPrice;
        this.barrierProductName = barrierProductName;
        this.btnAddToBasket = btnAddToBasket;
        this.btnCheckStoreStock = btnCheckStoreStock;
        this.btnDeliveryOptions = btnDeliveryOptions;
        this.btnPowerReviewsExpandable = btnPowerReviewsExpandable;
        this.btnProductInfo = btnProductInfo;
        this.btnStoreAvailability = btnStoreAvailability;
        this.btnStoreAvailabilityContainer = btnStoreAvailabilityContainer;
        this.btnStoreAvailabilityLoader = btnStoreAvailabilityLoader;
        this.btnStoreAvailabilityTitle = btnStoreAvailabilityTitle;
        this.btnStoreAvailabilityTitleContainer = btnStoreAvailabilityTitleContainer;
        this.btnSwogoExpandable = btnSwogoExpandable;
        this.btnWishList = btnWishList;
        this.containerGiftwrap = containerGiftwrap;
        this.containerHeader = containerHeader;
        this.containerMarketplace = containerMarketplace;
        this.editQuantity = editQuantity;
        this.groupStoreStock = groupStoreStock;
        this.headerMarketPlace = headerMarketPlace;
        this.headerMarketplaceSeller = headerMarketplaceSeller;
        this.iconGiftwrap = iconGiftwrap;
        this.iconPromoRoundel = iconPromoRoundel;
        this.imgMarketplace = imgMarketplace;
        this.lblMemberPrice = lblMemberPrice;
        this.nestedScrollView = nestedScrollView;
        this.pharmacyMedicinesDeliveryArrow = pharmacyMedicinesDeliveryArrow;
        this.pharmacyMedicinesDeliveryContainer = pharmacyMedicinesDeliveryContainer;
        this.pharmacyMedicinesDeliveryHint = pharmacyMedicinesDeliveryHint;
        this.pharmacyMedicinesDeliveryTitle = pharmacyMedicinesDeliveryTitle;
        this.phoneIcon = phoneIcon;
        this.pmedBadge = pmedBadge;
        this.pmedQuestionnaireContainer = pmedQuestionnaireContainer;
        this.pmedQuestionnaireHint = pmedQuestionnaireHint;
        this.powerReviewsContainer = powerReviewsContainer;
        this.progressOverlay = progressOverlay;
        this.progressRelated = progressRelated;
        this.recyclerViewDelivery = recyclerViewDelivery;
        this.recyclerViewInfo = recyclerViewInfo;
        this.recyclerViewRelated = recyclerViewRelated;
        this.recyclerViewVariants = recyclerViewVariants;
        this.sizeVariants = sizeVariants;
        this.storeAvailability = storeAvailability;
        this.storeAvailabilityImgArrow = storeAvailabilityImgArrow;
        this.storeDistance = storeDistance;
        this.storeStatusTitle = storeStatusTitle;
        this.streetIcon = streetIcon;
        this.swogoContainer = swogoContainer;
        this.txtAddToBasket = txtAddToBasket;
        this.txtBeautyCardPoints = txtBeautyCardPoints;
        this.txtContentUnitPrice = txtContentUnitPrice;
        this.txtGeneralPromotionText = txtGeneralPromotionText;
        this.txtMemberPrice = txtMemberPrice;
        this.txtPrice = txtPrice;
        this.txtProductName = txtProductName;
        this.txtWasPrice = txtWasPrice;
        this.txtWasWasPrice = txtWasWasPrice;
        this.viewPagerImg = viewPagerImg;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    /**
     * Satisfies the ViewBinding contract by returning the stored root, narrowed to
     * ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves each id in turn with ViewBindings.findChildViewById against rootView, which must
     * already be inflated. Each result is checked for null before the next lookup starts. If every
     * lookup succeeds, it builds the nested marketplace binding, casts rootView to
     * ConstraintLayout and constructs the instance. If a lookup fails, no instance is created and
     * the exception names the missing id.
     */
    public static ProductDetailBinding2 bind(View rootView) {
        // Holds the id of the lookup in progress and is overwritten at each step. This lets
        // missing report exactly the id that failed rather than one from an earlier step.
        int id;

        // findChildViewById returns a generic type, so the cast to the declared local type is
        // unchecked. If a view with this id exists but has another class, a ClassCastException is
        // raised at this assignment instead of the NullPointerException from missing. The order of
        // the steps below decides which failure is reported when several views are missing.
        id = telrirel.com.beautycard.R.id.availableAtTitle;
        AppCompatTextView availableAtTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // A null result means no view with this id was found under rootView. The throw ends bind
        // at once, so later ids are never looked up. For example, if only txtPrice were absent,
        // every lookup through txtMemberPrice would succeed and then the exception would name
        // txtPrice.
        if (availableAtTitle == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.barrierLegalPrice;
        Barrier barrierLegalPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (barrierLegalPrice == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.barrierPrice;
        Barrier barrierPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (barrierPrice == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.barrierProductName;
        Barrier barrierProductName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (barrierProductName == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnAddToBasket;
        ConstraintLayout btnAddToBasket = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnAddToBasket == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnCheckStoreStock;
        AppCompatButton btnCheckStoreStock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnCheckStoreStock == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnDeliveryOptions;
        ViewExpandableButton btnDeliveryOptions = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnDeliveryOptions == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnPowerReviewsExpandable;
        ViewExpandableButton btnPowerReviewsExpandable = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnPowerReviewsExpandable == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnProductInfo;
        ViewExpandableButton btnProductInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnProductInfo == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnStoreAvailability;
        ViewExpandableButton btnStoreAvailability = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnStoreAvailability == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnStoreAvailabilityContainer;
        ConstraintLayout btnStoreAvailabilityContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnStoreAvailabilityContainer == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnStoreAvailabilityLoader;
        ProgressBar btnStoreAvailabilityLoader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnStoreAvailabilityLoader == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnStoreAvailabilityTitle;
        AppCompatTextView btnStoreAvailabilityTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnStoreAvailabilityTitle == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnStoreAvailabilityTitleContainer;
        ConstraintLayout btnStoreAvailabilityTitleContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnStoreAvailabilityTitleContainer == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnSwogoExpandable;
        ViewExpandableButton btnSwogoExpandable = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnSwogoExpandable == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.btnWishList;
        AppCompatImageButton btnWishList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnWishList == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.containerGiftwrap;
        FrameLayout containerGiftwrap = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (containerGiftwrap == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.containerHeader;
        ConstraintLayout containerHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (containerHeader == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.containerMarketplace;
        // Declared as a plain View because it is handed to MarketplaceItemBinding.bind, which
        // takes a View, rather than being stored in a field directly.
        View containerMarketplace = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (containerMarketplace == null) throw missing(rootView, id);
        // Runs only after the null check above, so the nested bind always receives a real view.
        // Any check that nested bind makes on its own children can still throw from here and abort
        // this bind.
        MarketplaceItemBinding containerMarketplaceBinding = MarketplaceItemBinding.bind(containerMarketplace);

        id = telrirel.com.beautycard.R.id.editQuantity;
        EditText editQuantity = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (editQuantity == null) throw missing(rootView, id);

        // A Group is found like any other child, but its effect reaches the views it references.
        // Those views are not validated here beyond their own lookups.
        id = telrirel.com.beautycard.R.id.groupStoreStock;
        Group groupStoreStock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (groupStoreStock == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.headerMarketPlace;
        AppCompatTextView headerMarketPlace = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (headerMarketPlace == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.headerMarketplaceSeller;
        AppCompatTextView headerMarketplaceSeller = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (headerMarketplaceSeller == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.iconGiftwrap;
        ImageView iconGiftwrap = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (iconGiftwrap == null) throw missing(rootView, id);

        // Uses the snake-case id icon_promo_roundel while the local variable and field use camel
        // case. This is the one place where the layout id and the field name differ.
        id = telrirel.com.beautycard.R.id.icon_promo_roundel;
        AppCompatImageView iconPromoRoundel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (iconPromoRoundel == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.imgMarketplace;
        ImageView imgMarketplace = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (imgMarketplace == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.lblMemberPrice;
        AppCompatTextView lblMemberPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (lblMemberPrice == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.nestedScrollView;
        NestedScrollView nestedScrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (nestedScrollView == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.pharmacyMedicinesDeliveryArrow;
        AppCompatImageView pharmacyMedicinesDeliveryArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (pharmacyMedicinesDeliveryArrow == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.pharmacyMedicinesDeliveryContainer;
        ConstraintLayout pharmacyMedicinesDeliveryContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (pharmacyMedicinesDeliveryContainer == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.pharmacyMedicinesDeliveryHint;
        AppCompatTextView pharmacyMedicinesDeliveryHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (pharmacyMedicinesDeliveryHint == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.pharmacyMedicinesDeliveryTitle;
        AppCompatTextView pharmacyMedicinesDeliveryTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (pharmacyMedicinesDeliveryTitle == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.phoneIcon;
        AppCompatImageView phoneIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (phoneIcon == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.pmedBadge;
        AppCompatImageView pmedBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (pmedBadge == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.pmedQuestionnaireContainer;
        ConstraintLayout pmedQuestionnaireContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (pmedQuestionnaireContainer == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.pmedQuestionnaireHint;
        AppCompatTextView pmedQuestionnaireHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (pmedQuestionnaireHint == null) throw missing(rootView, id);

        // The ComposeView is only located here; no composition is started. Its content stays empty
        // until a caller sets it.
        id = telrirel.com.beautycard.R.id.powerReviewsContainer;
        ComposeView powerReviewsContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (powerReviewsContainer == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.progressOverlay;
        ProgressOverlay progressOverlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (progressOverlay == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.progressRelated;
        ProgressBar progressRelated = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (progressRelated == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.recyclerViewDelivery;
        RecyclerView recyclerViewDelivery = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewDelivery == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.recyclerViewInfo;
        RecyclerView recyclerViewInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewInfo == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.recyclerViewRelated;
        RecyclerView recyclerViewRelated = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewRelated == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.recyclerViewVariants;
        RecyclerView recyclerViewVariants = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewVariants == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.sizeVariants;
        ComposeView sizeVariants = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (sizeVariants == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.storeAvailability;
        FrameLayout storeAvailability = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (storeAvailability == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.storeAvailabilityImgArrow;
        AppCompatImageView storeAvailabilityImgArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (storeAvailabilityImgArrow == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.storeDistance;
        AppCompatTextView storeDistance = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (storeDistance == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.storeStatusTitle;
        AppCompatTextView storeStatusTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (storeStatusTitle == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.streetIcon;
        AppCompatImageView streetIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (streetIcon == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.swogoContainer;
        SwogoContainer swogoContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (swogoContainer == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.txtAddToBasket;
        TextView txtAddToBasket = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (txtAddToBasket == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.txtBeautyCardPoints;
        TextView txtBeautyCardPoints = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (txtBeautyCardPoints == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.txtContentUnitPrice;
        AppCompatTextView txtContentUnitPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (txtContentUnitPrice == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.txtGeneralPromotionText;
        SDGeneralPromotionTextView txtGeneralPromotionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (txtGeneralPromotionText == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.txtMemberPrice;
        TextView txtMemberPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (txtMemberPrice == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.txtPrice;
        TextView txtPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (txtPrice == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.txtProductName;
        TextView txtProductName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (txtProductName == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.txtWasPrice;
        TextView txtWasPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (txtWasPrice == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.txtWasWasPrice;
        TextView txtWasWasPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (txtWasWasPrice == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.viewPagerImg;
        SimplePagedRecyclerView viewPagerImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (viewPagerImg == null) throw missing(rootView, id);

        id = telrirel.com.beautycard.R.id.viewPagerIndicator;
        RecyclerViewIndicator viewPagerIndicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (viewPagerIndicator == null) throw missing(rootView, id);

        // The cast of rootView runs only after every lookup has passed. A root that is not a
        // ConstraintLayout therefore fails with ClassCastException only when all ids were found; a
        // root that is also missing views reports the NullPointerException first.
        return new ProductDetailBinding2(
                (ConstraintLayout) rootView,
                availableAtTitle,
                barrierLegalPrice,
                barrierPrice,
                barrierProductName,
                btnAddToBasket,
                btnCheckStoreStock,
                btnDeliveryOptions,
                btnPowerReviewsExpandable,
                btnProductInfo,
                btnStoreAvailability,
                btnStoreAvailabilityContainer,
                btnStoreAvailabilityLoader,
                btnStoreAvailabilityTitle,
                btnStoreAvailabilityTitleContainer,
                btnSwogoExpandable,
                btnWishList,
                containerGiftwrap,
                containerHeader,
                containerMarketplaceBinding,
                editQuantity,
                groupStoreStock,
                headerMarketPlace,
                headerMarketplaceSeller,
                iconGiftwrap,
                iconPromoRoundel,
                imgMarketplace,
                lblMemberPrice,
                nestedScrollView,
                pharmacyMedicinesDeliveryArrow,
                pharmacyMedicinesDeliveryContainer,
                pharmacyMedicinesDeliveryHint,
                pharmacyMedicinesDeliveryTitle,
                phoneIcon,
                pmedBadge,
                pmedQuestionnaireContainer,
                pmedQuestionnaireHint,
                powerReviewsContainer,
                progressOverlay,
                progressRelated,
                recyclerViewDelivery,
                recyclerViewInfo,
                recyclerViewRelated,
                recyclerViewVariants,
                sizeVariants,
                storeAvailability,
                storeAvailabilityImgArrow,
                storeDistance,
                storeStatusTitle,
                streetIcon,
                swogoContainer,
                txtAddToBasket,
                txtBeautyCardPoints,
                txtContentUnitPrice,
                txtGeneralPromotionText,
                txtMemberPrice,
                txtPrice,
                txtProductName,
                txtWasPrice,
                txtWasWasPrice,
                viewPagerImg,
                viewPagerIndicator
        );
    }

    /**
     * Builds and returns the exception instead of throwing it, so call sites write throw
     * missing(rootView, id). This lets the compiler treat each failing branch as leaving bind, and
     * the assignments after each check need no null handling.
     */
    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full package:type/entry form, for example
        // "telrirel.com.beautycard:id/txtPrice" for the price view. If the id is unknown to
        // rootView's resources, Resources.NotFoundException escapes from here instead of the
        // NullPointerException below.
        String resourceName = rootView.getResources().getResourceName(id);
        // For a missing price view, the full message reads "Missing required view with ID:
        // telrirel.com.beautycard:id/txtPrice", which names the id directly in crash reports.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
