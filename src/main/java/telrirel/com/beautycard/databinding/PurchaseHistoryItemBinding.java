/*
 * Binds one purchase history row from view_purchase_history_item: the text views lblPurchase,
 * txtOrderDate, txtPurchaseNumber and txtTotal, a disclosure image, a divider view and three
 * Guidelines. inflate builds the row and calls bind, which looks up all nine children by ID in
 * declaration order and constructs the binding only when every lookup succeeds. The first missing
 * ID ends the search and is reported in a NullPointerException, so later children are not checked
 * in that case.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class PurchaseHistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final TextView lblPurchase;

  /**
   * The three Guideline fields are ConstraintLayout helpers that only position other views; they
   * are still bound like any child and must exist.
   */
  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtPurchaseNumber;

  @NonNull
  public final TextView txtTotal;

  public PurchaseHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgDisclosure, @NonNull TextView lblPurchase,
      @NonNull Guideline leftGuideLine, @NonNull Guideline rightGuideLine,
      @NonNull Guideline topGuideLine, @NonNull TextView txtOrderDate,
      @NonNull TextView txtPurchaseNumber, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgDisclosure = imgDisclosure;
    this.lblPurchase = lblPurchase;
    this.leftGuideLine = leftGuideLine;
    this.rightGuideLine = rightGuideLine;
    this.topGuideLine = topGuideLine;
    this.txtOrderDate = txtOrderDate;
    this.txtPurchaseNumber = txtPurchaseNumber;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root but is not attached to here; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_purchase_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one id variable; for example, if only topGuideLine is missing, the first
    // five succeed, id is left on topGuideLine and the three text views after it are never
    // searched.
    missingId: {
      id = R.id.divider;
      // divider is typed as plain View, so any view with this ID passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgDisclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      id = R.id.lblPurchase;
      TextView lblPurchase = ViewBindings.findChildViewById(rootView, id);
      if (lblPurchase == null) {
        break missingId;
      }

      id = R.id.leftGuideLine;
      Guideline leftGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideLine == null) {
        break missingId;
      }

      id = R.id.rightGuideLine;
      Guideline rightGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideLine == null) {
        break missingId;
      }

      id = R.id.topGuideLine;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtPurchaseNumber;
      TextView txtPurchaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchaseNumber == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children were found.
      return new PurchaseHistoryItemBinding((ConstraintLayout) rootView, divider, imgDisclosure,
          lblPurchase, leftGuideLine, rightGuideLine, topGuideLine, txtOrderDate,
          txtPurchaseNumber, txtTotal);
    }
    // getResourceName converts the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
