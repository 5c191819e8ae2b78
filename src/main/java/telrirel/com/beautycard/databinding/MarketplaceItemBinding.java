/*
 * Gathers typed references to the children of a marketplace item layout whose root is a
 * FrameLayout. Only bind is provided, so the caller passes in an inflated hierarchy. bind finds
 * eight children by id, including a Barrier and a Group, which are ConstraintLayout helpers, and
 * stores the root twice, as rootView and as root. The first child that is not found ends the
 * search and is reported by its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class MarketplaceItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final Barrier barrierTop;

  public final ConstraintLayout btnShopDetail;

  public final Group groupRating;

  public final ImageView imgMarketplace;

  /**
   * Refers to the same FrameLayout object as rootView, because bind fills both from the one
   * argument.
   */
  public final FrameLayout root;

  public final AppCompatTextView txtDelivery;

  public final TextView txtName;

  public final RatingBar txtRatingBar;

  public final TextView txtReviews;

  public MarketplaceItemBinding(FrameLayout rootView, Barrier barrierTop,
      ConstraintLayout btnShopDetail, Group groupRating,
      ImageView imgMarketplace, FrameLayout root,
      AppCompatTextView txtDelivery, TextView txtName,
      RatingBar txtRatingBar, TextView txtReviews) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.btnShopDetail = btnShopDetail;
    this.groupRating = groupRating;
    this.imgMarketplace = imgMarketplace;
    this.root = root;
    this.txtDelivery = txtDelivery;
    this.txtName = txtName;
    this.txtRatingBar = txtRatingBar;
    this.txtReviews = txtReviews;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MarketplaceItemBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing child; for example,
    // with barrierTop present and btnShopDetail absent, the error names btnShopDetail.
    missingId: {
      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.btnShopDetail;
      ConstraintLayout btnShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShopDetail == null) {
        break missingId;
      }

      id = R.id.groupRating;
      Group groupRating = ViewBindings.findChildViewById(rootView, id);
      if (groupRating == null) {
        break missingId;
      }

      id = R.id.imgMarketplace;
      ImageView imgMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (imgMarketplace == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that isn't a FrameLayout throws
      // ClassCastException only after barrierTop through imgMarketplace have all been found.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.txtDelivery;
      AppCompatTextView txtDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtDelivery == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRatingBar;
      RatingBar txtRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingBar == null) {
        break missingId;
      }

      id = R.id.txtReviews;
      TextView txtReviews = ViewBindings.findChildViewById(rootView, id);
      if (txtReviews == null) {
        break missingId;
      }

      return new MarketplaceItemBinding((FrameLayout) rootView, barrierTop, btnShopDetail,
          groupRating, imgMarketplace, root, txtDelivery, txtName, txtRatingBar, txtReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
