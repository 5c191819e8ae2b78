/*
 * Collects the views of a product detail layout. The ConstraintLayout root holds a
 * NestedScrollView, a header FrameLayout, banner and marketplace images, name and reviews texts, a
 * RatingBar with a ratings list and Group, five expandable buttons with their info texts, a paged
 * related list, two barriers and a progress overlay. Callers pass bind a view they inflated
 * themselves. bind resolves twenty-one IDs in sequence and either builds the binding or throws.
 * The instance shares no state and only holds the references it was given.
 */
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
 * All twenty-two fields are final and public, and callers read them directly after bind returns.
 * Each is non-null, because bind refuses to construct the binding otherwise.
 */
public final class ProductDetailBinding implements ViewBinding {
    /**
     * Five fields share the type ViewExpandableButton: aboutSellerButton, deliveryInfoButton,
     * topSellerButton, ratingsButton and returnsInfoButton. They are declared apart from each
     * other in this list.
     */
    public final ViewExpandableButton aboutSellerButton;
    public final AppCompatTextView aboutSellerText;
    public final ImageView bannerImage;
    /**
     * barrierTop and ratingBarrier are ConstraintLayout Barrier helpers. They are looked up by ID
     * like any view and must exist in the layout.
     */
    public final Barrier barrierTop;
    public final ViewExpandableButton deliveryInfoButton;
    public final AppCompatTextView deliveryInfoText;
    /**
     * headerLayout is bound from the ID imgHeader and typed FrameLayout; the field type, not the
     * ID, decides what the lookup is cast to.
     */
    public final FrameLayout headerLayout;
    public final ImageView marketplaceImage;
    public final TextView nameText;
    /**
     * nestedContainer is a NestedScrollView inside the root, not the root itself, since the root
     * must be a ConstraintLayout.
     */
    public final NestedScrollView nestedContainer;
    /**
     * progressOverlay must be a ProgressOverlay under the ID progressOverlay; like every field, it
     * is fixed at construction and never reassigned.
     */
    public final ProgressOverlay progressOverlay;
    public final RatingBar ratingBar;
    public final Barrier ratingBarrier;
    public final Group ratingsGroup;
    public final RecyclerView recyclerViewRatings;
    public final SimplePagedRecyclerView recyclerViewRelated;
    public final AppCompatTextView returnsInfoText;
    public final ConstraintLayout rootView;
    /**
     * nameText and reviewsText are typed TextView, so any TextView subclass in the layout is
     * accepted for them.
     */
    public final TextView reviewsText;
    public final ViewExpandableButton topSellerButton;
    public final ViewExpandableButton ratingsButton;
    public final ViewExpandableButton returnsInfoButton;

    /**
     * Parameters follow bind's lookup order rather than field order, with rootView first. The five
     * ViewExpandableButton parameters in a row, and the AppCompatTextView and TextView ones,
     * compile in any order, so the argument order in bind is what ties each field to its view.
     */
    public ProductDetailBinding(ConstraintLayout rootView, Barrier barrierTop, ViewExpandableButton aboutSellerButton, ViewExpandableButton deliveryInfoButton, ViewExpandableButton topSellerButton, ViewExpandableButton ratingsButton, ViewExpandableButton returnsInfoButton, Group ratingsGroup, ImageView bannerImage, FrameLayout headerLayout, ImageView marketplaceImage, NestedScrollView nestedContainer, ProgressOverlay progressOverlay, Barrier ratingBarrier, RecyclerView recyclerViewRatings, SimplePagedRecyclerView recyclerViewRelated, AppCompatTextView aboutSellerText, AppCompatTextView deliveryInfoText, TextView nameText, RatingBar ratingBar, AppCompatTextView returnsInfoText, TextView reviewsText) {
        this.rootView = rootView;
        this.barrierTop = barrierTop;
        this.aboutSellerButton = aboutSellerButton;
        this.deliveryInfoButton = deliveryInfoButton;
        this.topSellerButton = topSellerButton;
        this.ratingsButton = ratingsButton;
        this.returnsInfoButton = returnsInfoButton;
        this.ratingsGroup = ratingsGroup;
        this.bannerImage = bannerImage;
        this.headerLayout = headerLayout;
        this.marketplaceImage = marketplaceImage;
        this.nestedContainer = nestedContainer;
        this.progressOverlay = progressOverlay;
        this.ratingBarrier = ratingBarrier;
        this.recyclerViewRatings = recyclerViewRatings;
        this.recyclerViewRelated = recyclerViewRelated;
        this.aboutSellerText = aboutSellerText;
        this.deliveryInfoText = deliveryInfoText;
        this.nameText = nameText;
        this.ratingBar = ratingBar;
        this.returnsInfoText = returnsInfoText;
        this.reviewsText = reviewsText;
    }

    /**
     * Each step first sets id to the ID it is about to check, so the exception at the end names the
     * first missing view. Once one lookup fails, later IDs are never checked. Reordering the
     * lookups changes which ID is reported when several are missing.
     */
    public static ProductDetailBinding bind(View view) {
        int id = R.id.barrierTop;
        // A Barrier is a View, so findChildViewById can return it. All lookups search the children
        // of view, never view itself, so none of these IDs may sit on the root.
        Barrier barrierTop = ViewBindings.findChildViewById(view, R.id.barrierTop);
        if (barrierTop != null) {
            id = R.id.btnAboutSeller;
            // The five expandable buttons are checked before other kinds of view. If btnRatings is
            // the first absent ID, four lookups have passed and the message ends with
            // id/btnRatings.
            ViewExpandableButton aboutSellerButton = ViewBindings.findChildViewById(view, R.id.btnAboutSeller);
            if (aboutSellerButton != null) {
                id = R.id.btnDeliveryInfo;
                ViewExpandableButton deliveryInfoButton = ViewBindings.findChildViewById(view, R.id.btnDeliveryInfo);
                if (deliveryInfoButton != null) {
                    id = R.id.btnOurTopSeller;
                    ViewExpandableButton topSellerButton = ViewBindings.findChildViewById(view, R.id.btnOurTopSeller);
                    if (topSellerButton != null) {
                        id = R.id.btnRatings;
                        ViewExpandableButton ratingsButton = ViewBindings.findChildViewById(view, R.id.btnRatings);
                        if (ratingsButton != null) {
                            id = R.id.btnReturnsInfo;
                            ViewExpandableButton returnsInfoButton = ViewBindings.findChildViewById(view, R.id.btnReturnsInfo);
                            if (returnsInfoButton != null) {
                                id = R.id.grpRatings;
                                // A Group found here counts like any other view. An ID naming a
                                // view of a different class throws ClassCastException at the
                                // assignment rather than reaching the missing-view message.
                                Group ratingsGroup = ViewBindings.findChildViewById(view, R.id.grpRatings);
                                if (ratingsGroup != null) {
                                    id = R.id.imgBanner;
                                    ImageView bannerImage = ViewBindings.findChildViewById(view, R.id.imgBanner);
                                    if (bannerImage != null) {
                                        id = R.id.imgHeader;
                                        // imgHeader must resolve to a FrameLayout; an ImageView
                                        // under that ID would compile here but fail at runtime
                                        // with ClassCastException.
                                        FrameLayout headerLayout = ViewBindings.findChildViewById(view, R.id.imgHeader);
                                        if (headerLayout != null) {
                                            id = R.id.imgMarketplace;
                                            ImageView marketplaceImage = ViewBindings.findChildViewById(view, R.id.imgMarketplace);
                                            if (marketplaceImage != null) {
                                                id = R.id.nestedContainer;
                                                NestedScrollView nestedContainer = ViewBindings.findChildViewById(view, R.id.nestedContainer);
                                                if (nestedContainer != null) {
                                                    id = R.id.progressOverlay;
                                                    // progressOverlay is the twelfth lookup. When it
                                                    // fails, the remaining nine IDs, ratingBarrier
                                                    // through txtReviews, are never searched.
                                                    ProgressOverlay progressOverlay = ViewBindings.findChildViewById(view, R.id.progressOverlay);
                                                    if (progressOverlay != null) {
                                                        id = R.id.ratingBarrier;
                                                        Barrier ratingBarrier = ViewBindings.findChildViewById(view, R.id.ratingBarrier);
                                                        if (ratingBarrier != null) {
                                                            id = R.id.recyclerViewRatings;
                                                            RecyclerView recyclerViewRatings = ViewBindings.findChildViewById(view, R.id.recyclerViewRatings);
                                                            if (recyclerViewRatings != null) {
                                                                id = R.id.recyclerViewRelated;
                                                                // The related list is looked up as
                                                                // SimplePagedRecyclerView, so the layout must use
                                                                // that class or a subclass under
                                                                // recyclerViewRelated.
                                                                SimplePagedRecyclerView recyclerViewRelated = ViewBindings.findChildViewById(view, R.id.recyclerViewRelated);
                                                                if (recyclerViewRelated != null) {
                                                                    id = R.id.txtAboutSeller;
                                                                    // The three AppCompatTextView lookups,
                                                                    // txtAboutSeller, txtDeliveryInformation and
                                                                    // txtReturnsInformation, need that class or a
                                                                    // subclass in the layout. A plain TextView under
                                                                    // those IDs fails the assignment.
                                                                    AppCompatTextView aboutSellerText = ViewBindings.findChildViewById(view, R.id.txtAboutSeller);
                                                                    if (aboutSellerText != null) {
                                                                        id = R.id.txtDeliveryInformation;
                                                                        AppCompatTextView deliveryInfoText = ViewBindings.findChildViewById(view, R.id.txtDeliveryInformation);
                                                                        if (deliveryInfoText != null) {
                                                                            id = R.id.txtName;
                                                                            TextView nameText = ViewBindings.findChildViewById(view, R.id.txtName);
                                                                            if (nameText != null) {
                                                                                id = R.id.txtRatingBar;
                                                                                // This is the nineteenth lookup; txtRatingBar must
                                                                                // hold a RatingBar, and only two text lookups remain
                                                                                // after it.
                                                                                RatingBar ratingBar = ViewBindings.findChildViewById(view, R.id.txtRatingBar);
                                                                                if (ratingBar != null) {
                                                                                    id = R.id.txtReturnsInformation;
                                                                                    AppCompatTextView returnsInfoText = ViewBindings.findChildViewById(view, R.id.txtReturnsInformation);
                                                                                    if (returnsInfoText != null) {
                                                                                        id = R.id.txtReviews;
                                                                                        TextView reviewsText = ViewBindings.findChildViewById(view, R.id.txtReviews);
                                                                                        if (reviewsText != null) {
                                                                                            // Built only when all twenty-one lookups return
                                                                                            // non-null. The root cast to ConstraintLayout is the
                                                                                            // one check left, and it throws ClassCastException
                                                                                            // for any other root class.
                                                                                            return new ProductDetailBinding((ConstraintLayout) view, barrierTop, aboutSellerButton, deliveryInfoButton, topSellerButton, ratingsButton, returnsInfoButton, ratingsGroup, bannerImage, headerLayout, marketplaceImage, nestedContainer, progressOverlay, ratingBarrier, recyclerViewRatings, recyclerViewRelated, aboutSellerText, deliveryInfoText, nameText, ratingBar, returnsInfoText, reviewsText);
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
        // The message carries the full resource name of id, in the package:type/entry form,
        // resolved through view's own resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, typed as ConstraintLayout.
        return this.rootView;
    }
}
