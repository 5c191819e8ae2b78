/*
 * Gives typed access to the twenty TextViews of the view_cart_summary layout under its
 * ConstraintLayout root. inflate builds the tree and bind looks up each TextView by id, in the
 * same order as the constructor's parameters. The lookup stops at the first one that is absent and
 * throws, so no partial binding is ever returned. Callers write the summary text through the
 * public final fields; the binding itself sets no text.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binds view_cart_summary.
 */
public final class CartSummaryBinding implements ViewBinding {
  /**
   * The view bind receives, cast to ConstraintLayout, so a root of any other class fails with
   * ClassCastException after every child has been found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set only by the constructor, like every field here; the fields are final, so a binding never
   * points at a different view.
   */
  @NonNull
  public final TextView earnedPoints;

  @NonNull
  public final TextView onTelrirelProducts;

  @NonNull
  public final TextView pointsEarned;

  @NonNull
  public final TextView pointsEarnedValue;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView txtDeliveryMode;

  @NonNull
  public final TextView txtDeliveryModePrice;

  @NonNull
  public final TextView txtEmailDeliveryMode;

  /**
   * Most txt names come in label and value pairs, such as txtPaidWithGiftCards and
   * txtPaidWithGiftCardsPrice. bind requires both halves of every pair, so a layout that leaves
   * out either half fails to bind.
   */
  @NonNull
  public final TextView txtEmailDeliveryModePrice;

  @NonNull
  public final TextView txtMarketplaceDeliveryCost;

  @NonNull
  public final TextView txtMarketplaceDeliveryCostValue;

  @NonNull
  public final TextView txtPaidWithGiftCards;

  @NonNull
  public final TextView txtPaidWithGiftCardsPrice;

  @NonNull
  public final TextView txtPayWithPoints;

  @NonNull
  public final TextView txtPayWithPointsPrice;

  @NonNull
  public final TextView txtPromotionalSavings;

  @NonNull
  public final TextView txtPromotionalSavingsValue;

  @NonNull
  public final TextView txtVoucherDiscount;

  @NonNull
  public final TextView txtVoucherDiscountPrice;

  /**
   * All twenty view parameters share the TextView type, so swapping two arguments still compiles
   * but binds the wrong views. Keep this order matching the fields and the call in bind.
   */
  public CartSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView earnedPoints, @NonNull TextView onTelrirelProducts, @NonNull TextView pointsEarned, @NonNull TextView pointsEarnedValue, @NonNull TextView subtotalValue, @NonNull TextView totalValue, @NonNull TextView txtDeliveryMode, @NonNull TextView txtDeliveryModePrice, @NonNull TextView txtEmailDeliveryMode, @NonNull TextView txtEmailDeliveryModePrice, @NonNull TextView txtMarketplaceDeliveryCost, @NonNull TextView txtMarketplaceDeliveryCostValue, @NonNull TextView txtPaidWithGiftCards, @NonNull TextView txtPaidWithGiftCardsPrice, @NonNull TextView txtPayWithPoints, @NonNull TextView txtPayWithPointsPrice, @NonNull TextView txtPromotionalSavings, @NonNull TextView txtPromotionalSavingsValue, @NonNull TextView txtVoucherDiscount, @NonNull TextView txtVoucherDiscountPrice) {
    this.rootView = rootView;
    this.earnedPoints = earnedPoints;
    this.onTelrirelProducts = onTelrirelProducts;
    this.pointsEarned = pointsEarned;
    this.pointsEarnedValue = pointsEarnedValue;
    this.subtotalValue = subtotalValue;
    this.totalValue = totalValue;
    this.txtDeliveryMode = txtDeliveryMode;
    this.txtDeliveryModePrice = txtDeliveryModePrice;
    this.txtEmailDeliveryMode = txtEmailDeliveryMode;
    this.txtEmailDeliveryModePrice = txtEmailDeliveryModePrice;
    this.txtMarketplaceDeliveryCost = txtMarketplaceDeliveryCost;
    this.txtMarketplaceDeliveryCostValue = txtMarketplaceDeliveryCostValue;
    this.txtPaidWithGiftCards = txtPaidWithGiftCards;
    this.txtPaidWithGiftCardsPrice = txtPaidWithGiftCardsPrice;
    this.txtPayWithPoints = txtPayWithPoints;
    this.txtPayWithPointsPrice = txtPayWithPointsPrice;
    this.txtPromotionalSavings = txtPromotionalSavings;
    this.txtPromotionalSavingsValue = txtPromotionalSavingsValue;
    this.txtVoucherDiscount = txtVoucherDiscount;
    this.txtVoucherDiscountPrice = txtVoucherDiscountPrice;
  }

  /**
   * Returns the constructor's root, typed as ConstraintLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to the inflater. The root is added afterwards, so bind
    // always runs on the same tree whether or not it was attached.
    View root = inflater.inflate(R.layout.view_cart_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for all twenty failures, and only a full run of finds
    // reaches the return.
    missingId: {
      // Because id is set before every lookup, it always holds the id whose view was last searched
      // for when a break happens.
      id = R.id.earnedPoints;
      TextView earnedPoints = ViewBindings.findChildViewById(rootView, id);
      if (earnedPoints == null) {
        break missingId;
      }

      id = R.id.onTelrirelProducts;
      TextView onTelrirelProducts = ViewBindings.findChildViewById(rootView, id);
      if (onTelrirelProducts == null) {
        break missingId;
      }

      id = R.id.pointsEarned;
      TextView pointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarned == null) {
        break missingId;
      }

      id = R.id.pointsEarnedValue;
      TextView pointsEarnedValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedValue == null) {
        break missingId;
      }

      id = R.id.subtotalValue;
      TextView subtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.txtDeliveryMode;
      TextView txtDeliveryMode = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryMode == null) {
        break missingId;
      }

      id = R.id.txtDeliveryModePrice;
      TextView txtDeliveryModePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryModePrice == null) {
        break missingId;
      }

      id = R.id.txtEmailDeliveryMode;
      TextView txtEmailDeliveryMode = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailDeliveryMode == null) {
        break missingId;
      }

      id = R.id.txtEmailDeliveryModePrice;
      TextView txtEmailDeliveryModePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailDeliveryModePrice == null) {
        break missingId;
      }

      id = R.id.txtMarketplaceDeliveryCost;
      TextView txtMarketplaceDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketplaceDeliveryCost == null) {
        break missingId;
      }

      id = R.id.txtMarketplaceDeliveryCostValue;
      TextView txtMarketplaceDeliveryCostValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketplaceDeliveryCostValue == null) {
        break missingId;
      }

      id = R.id.txtPaidWithGiftCards;
      TextView txtPaidWithGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidWithGiftCards == null) {
        break missingId;
      }

      id = R.id.txtPaidWithGiftCardsPrice;
      TextView txtPaidWithGiftCardsPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidWithGiftCardsPrice == null) {
        break missingId;
      }

      id = R.id.txtPayWithPoints;
      TextView txtPayWithPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPayWithPoints == null) {
        break missingId;
      }

      id = R.id.txtPayWithPointsPrice;
      TextView txtPayWithPointsPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPayWithPointsPrice == null) {
        break missingId;
      }

      id = R.id.txtPromotionalSavings;
      TextView txtPromotionalSavings = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionalSavings == null) {
        break missingId;
      }

      id = R.id.txtPromotionalSavingsValue;
      TextView txtPromotionalSavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionalSavingsValue == null) {
        break missingId;
      }

      id = R.id.txtVoucherDiscount;
      TextView txtVoucherDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherDiscount == null) {
        break missingId;
      }

      // Last of the twenty lookups. If only this view is absent, the first nineteen succeed and
      // the error still names txtVoucherDiscountPrice.
      id = R.id.txtVoucherDiscountPrice;
      TextView txtVoucherDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherDiscountPrice == null) {
        break missingId;
      }

      return new CartSummaryBinding((ConstraintLayout) rootView, earnedPoints, onTelrirelProducts, pointsEarned, pointsEarnedValue, subtotalValue, totalValue, txtDeliveryMode, txtDeliveryModePrice, txtEmailDeliveryMode, txtEmailDeliveryModePrice, txtMarketplaceDeliveryCost, txtMarketplaceDeliveryCostValue, txtPaidWithGiftCards, txtPaidWithGiftCardsPrice, txtPayWithPoints, txtPayWithPointsPrice, txtPromotionalSavings, txtPromotionalSavingsValue, txtVoucherDiscount, txtVoucherDiscountPrice);
    }
    // getResourceName yields the package:type/entry form, such as "<package>:id/totalValue", which
    // makes the error readable. An id not known to these resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate nor bind declares it, and callers that don't catch it crash on
    // a layout missing a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
