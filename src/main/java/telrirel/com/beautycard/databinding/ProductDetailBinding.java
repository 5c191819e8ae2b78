package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;
import com.gartetra.widget.recyclerhelper.paged.SimplePagedRecyclerView;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.ViewExpandableButton;

/**
 * Binds the product detail screen. All 21 child views are required, and a missing one makes bind
 * throw. There is no inflate method, so the caller supplies an already inflated root.
 */
public final class ProductDetailBinding implements ViewBinding {
    public final ViewExpandableButton aboutSellerButton;
    public final AppCompatTextView aboutSellerText;
    public final ImageView bannerImage;
    /**
     * barrierTop and ratingBarrier are ConstraintLayout Barrier helpers, and ratingsGroup is a
     * Group. They are looked up like any other child, so removing one from the layout makes bind
     * throw.
     */
    public final Barrier barrierTop;
    public final ViewExpandableButton deliveryInfoButton;
    public final AppCompatTextView deliveryInfoText;
    /**
     * Bound from ID imgHeader, but it is a FrameLayout, not an ImageView.
     */
    public final FrameLayout headerLayout;
    public final ImageView marketplaceImage;
    public final TextView nameText;
    public final NestedScrollView nestedContainer;
    public final ProgressOverlay progressOverlay;
    /**
     * Bound from ID txtRatingBar; the view there must be a RatingBar.
     */
    public final RatingBar ratingBar;
    public final Barrier ratingBarrier;
    public final Group ratingsGroup;
    public final RecyclerView recyclerViewRatings;
    public final SimplePagedRecyclerView recyclerViewRelated;
    public final AppCompatTextView returnsInfoText;
    public final ConstraintLayout rootView;
    public final TextView reviewsText;
    /**
     * Bound from ID btnOurTopSeller.
     */
    public final ViewExpandableButton topSellerButton;
    public final ViewExpandableButton ratingsButton;
    public final ViewExpandableButton returnsInfoButton;

    /**
     * Parameters follow the lookup order in bind, not the field order. The five
     * ViewExpandableButtons come in this order: about seller, delivery info, top seller, ratings,
     * returns info. Many parameters share a type: five buttons, three AppCompatTextViews, two
     * Barriers, two ImageViews and two TextViews. A reordered call still compiles but binds fields
     * to the wrong views.
     */
    public ProductDetailBinding(ConstraintLayout constraintLayout, Barrier barrier, ViewExpandableButton viewExpandableButton, ViewExpandableButton viewExpandableButton2, ViewExpandableButton viewExpandableButton3, ViewExpandableButton viewExpandableButton4, ViewExpandableButton viewExpandableButton5, Group group, ImageView imageView, FrameLayout frameLayout, ImageView imageView2, NestedScrollView nestedScrollView, ProgressOverlay progressOverlay, Barrier barrier2, RecyclerView recyclerView, SimplePagedRecyclerView simplePagedRecyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextView textView, RatingBar ratingBar, AppCompatTextView appCompatTextView3, TextView textView2) {
        this.rootView = constraintLayout;
        this.barrierTop = barrier;
        this.aboutSellerButton = viewExpandableButton;
        this.deliveryInfoButton = viewExpandableButton2;
        this.topSellerButton = viewExpandableButton3;
        this.ratingsButton = viewExpandableButton4;
        this.returnsInfoButton = viewExpandableButton5;
        this.ratingsGroup = group;
        this.bannerImage = imageView;
        this.headerLayout = frameLayout;
        this.marketplaceImage = imageView2;
        this.nestedContainer = nestedScrollView;
        this.progressOverlay = progressOverlay;
        this.ratingBarrier = barrier2;
        this.recyclerViewRatings = recyclerView;
        this.recyclerViewRelated = simplePagedRecyclerView;
        this.aboutSellerText = appCompatTextView;
        this.deliveryInfoText = appCompatTextView2;
        this.nameText = textView;
        this.ratingBar = ratingBar;
        this.returnsInfoText = appCompatTextView3;
        this.reviewsText = textView2;
    }

    /**
     * Each step first sets i to the ID it is about to check, so the exception at the end names the
     * first missing view. Once one lookup fails, later IDs are never checked. Reordering the
     * lookups changes which ID is reported when several are missing.
     */
    public static ProductDetailBinding bind(View view) {
        int i = R.id.barrierTop;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrierTop);
        if (barrier != null) {
            i = R.id.btnAboutSeller;
            ViewExpandableButton viewExpandableButton = (ViewExpandableButton) ViewBindings.findChildViewById(view, R.id.btnAboutSeller);
            if (viewExpandableButton != null) {
                i = R.id.btnDeliveryInfo;
                ViewExpandableButton viewExpandableButton2 = (ViewExpandableButton) ViewBindings.findChildViewById(view, R.id.btnDeliveryInfo);
                if (viewExpandableButton2 != null) {
                    i = R.id.btnOurTopSeller;
                    ViewExpandableButton viewExpandableButton3 = (ViewExpandableButton) ViewBindings.findChildViewById(view, R.id.btnOurTopSeller);
                    if (viewExpandableButton3 != null) {
                        i = R.id.btnRatings;
                        ViewExpandableButton viewExpandableButton4 = (ViewExpandableButton) ViewBindings.findChildViewById(view, R.id.btnRatings);
                        if (viewExpandableButton4 != null) {
                            i = R.id.btnReturnsInfo;
                            ViewExpandableButton viewExpandableButton5 = (ViewExpandableButton) ViewBindings.findChildViewById(view, R.id.btnReturnsInfo);
                            if (viewExpandableButton5 != null) {
                                i = R.id.grpRatings;
                                Group group = (Group) ViewBindings.findChildViewById(view, R.id.grpRatings);
                                if (group != null) {
                                    i = R.id.imgBanner;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBanner);
                                    if (imageView != null) {
                                        i = R.id.imgHeader;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.imgHeader);
                                        if (frameLayout != null) {
                                            i = R.id.imgMarketplace;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMarketplace);
                                            if (imageView2 != null) {
                                                i = R.id.nestedContainer;
                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedContainer);
                                                if (nestedScrollView != null) {
                                                    i = R.id.progressOverlay;
                                                    ProgressOverlay progressOverlay = (ProgressOverlay) ViewBindings.findChildViewById(view, R.id.progressOverlay);
                                                    if (progressOverlay != null) {
                                                        i = R.id.ratingBarrier;
                                                        Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, R.id.ratingBarrier);
                                                        if (barrier2 != null) {
                                                            i = R.id.recyclerViewRatings;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewRatings);
                                                            if (recyclerView != null) {
                                                                i = R.id.recyclerViewRelated;
                                                                // The cast requires a SimplePagedRecyclerView. A
                                                                // plain RecyclerView under this ID throws
                                                                // ClassCastException rather than the missing-view
                                                                // exception.
                                                                SimplePagedRecyclerView simplePagedRecyclerView = (SimplePagedRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewRelated);
                                                                if (simplePagedRecyclerView != null) {
                                                                    i = R.id.txtAboutSeller;
                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtAboutSeller);
                                                                    if (appCompatTextView != null) {
                                                                        i = R.id.txtDeliveryInformation;
                                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtDeliveryInformation);
                                                                        if (appCompatTextView2 != null) {
                                                                            i = R.id.txtName;
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtName);
                                                                            if (textView != null) {
                                                                                i = R.id.txtRatingBar;
                                                                                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.txtRatingBar);
                                                                                if (ratingBar != null) {
                                                                                    i = R.id.txtReturnsInformation;
                                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtReturnsInformation);
                                                                                    if (appCompatTextView3 != null) {
                                                                                        i = R.id.txtReviews;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtReviews);
                                                                                        if (textView2 != null) {
                                                                                            // The root is cast rather than looked up, so it must
                                                                                            // be a ConstraintLayout.
                                                                                            return new ProductDetailBinding((ConstraintLayout) view, barrier, viewExpandableButton, viewExpandableButton2, viewExpandableButton3, viewExpandableButton4, viewExpandableButton5, group, imageView, frameLayout, imageView2, nestedScrollView, progressOverlay, barrier2, recyclerView, simplePagedRecyclerView, appCompatTextView, appCompatTextView2, textView, ratingBar, appCompatTextView3, textView2);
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
        // The message carries the full resource name of i, in the package:type/entry form,
        // resolved through view's own resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
