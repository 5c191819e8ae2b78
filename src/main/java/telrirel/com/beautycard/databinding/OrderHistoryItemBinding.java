/*
 * Binds one row of the order history list. inflate creates the view_order_history_item layout and
 * hands its root to bind, which resolves eleven required children: a divider view, a disclosure
 * image, six text views (lblOrder and five order details) and three Guidelines used for layout.
 * They are stored with the ConstraintLayout root in final fields, so callers can fill the row
 * without further lookups.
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

/**
 * A view binding that represents a {@link android.view.View} used in Order History List.
 */
public final class OrderHistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from the view with id R.id.divider, not an id named dividerView, so
   * renaming that id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imgDisclosure;

  @NonNull
  public final TextView lblOrder;

  /**
   * The three Guidelines are only layout anchors, yet bind still requires them, so removing one
   * from the layout makes bind throw.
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
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtRecipient;

  @NonNull
  public final TextView txtTotal;

  public OrderHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
                                 @NonNull ImageView imgDisclosure, @NonNull TextView lblOrder,
                                 @NonNull Guideline leftGuideLine, @NonNull Guideline rightGuideLine,
                                 @NonNull Guideline topGuideLine, @NonNull TextView txtOrderDate,
                                 @NonNull TextView txtOrderNumber, @NonNull TextView txtOrderStatus,
                                 @NonNull TextView txtRecipient, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.imgDisclosure = imgDisclosure;
    this.lblOrder = lblOrder;
    this.leftGuideLine = leftGuideLine;
    this.rightGuideLine = rightGuideLine;
    this.topGuideLine = topGuideLine;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderNumber = txtOrderNumber;
    this.txtOrderStatus = txtOrderStatus;
    this.txtRecipient = txtRecipient;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create suitable layout params. Attaching
    // happens separately below when attachToParent is true, and the value returned here is the row
    // root either way.
    View root = inflater.inflate(R.layout.view_order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, and with eleven required views the first null ends the
    // search. For example, a missing topGuideLine leaves id at R.id.topGuideLine, and the five
    // text-view lookups after it never run.
    missingId:
    {
      // The result is assigned to a plain View, so a view of any type with this id is accepted.
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.imgDisclosure;
      ImageView imgDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (imgDisclosure == null) {
        break missingId;
      }

      id = R.id.lblOrder;
      TextView lblOrder = ViewBindings.findChildViewById(rootView, id);
      if (lblOrder == null) {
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

      id = R.id.txtOrderNumber;
      TextView txtOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txtOrderStatus;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txtRecipient;
      TextView txtRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipient == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // All eleven views are non-null here; the root is cast and throws ClassCastException if it
      // is not a ConstraintLayout.
      return new OrderHistoryItemBinding((ConstraintLayout) rootView, dividerView, imgDisclosure,
          lblOrder, leftGuideLine, rightGuideLine, topGuideLine, txtOrderDate, txtOrderNumber,
          txtOrderStatus, txtRecipient, txtTotal);
    }
    // getResourceName gives the full resource name of the id that failed, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
