/*
 * Binds view_order_product, an order line item whose ConstraintLayout root contains twenty-one
 * required children: action buttons, header sections, a product image and texts, gift card details
 * and shipping texts. inflate builds the tree and passes its root to bind. bind resolves each
 * child by id in a fixed sequence and either constructs the binding with every reference set or
 * throws on the first missing id. The public final fields keep each reference fixed for the
 * binding's lifetime, so a binding stays tied to the one view tree it was built from.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class OrderProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAskSellerQuestion;

  @NonNull
  public final AppCompatButton btnReviewSeller;

  @NonNull
  public final AppCompatButton btnTrackYourOrder;

  /**
   * container is a nested ConstraintLayout found by id, distinct from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * editQuantity is typed as AppCompatTextView, so the layout view with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatTextView editQuantity;

  @NonNull
  public final LinearLayoutCompat giftCardInfo;

  @NonNull
  public final ConstraintLayout headerShop;

  @NonNull
  public final ConstraintLayout headerStatus;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView recipientEmail;

  @NonNull
  public final TextView sendDate;

  /**
   * status and txtStatus are separate views with separate ids; both must be present.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtHeaderSeller;

  @NonNull
  public final TextView txtLegalPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtShippedMessage;

  @NonNull
  public final TextView txtShippedTitle;

  @NonNull
  public final TextView txtStatus;

  /**
   * unconsignedHeaderStatus is a further ConstraintLayout separate from headerStatus, and like
   * every child here it is required, not optional.
   */
  @NonNull
  public final ConstraintLayout unconsignedHeaderStatus;

  public OrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAskSellerQuestion, @NonNull AppCompatButton btnReviewSeller,
      @NonNull AppCompatButton btnTrackYourOrder, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView editQuantity, @NonNull LinearLayoutCompat giftCardInfo,
      @NonNull ConstraintLayout headerShop, @NonNull ConstraintLayout headerStatus,
      @NonNull ImageView imgProduct, @NonNull TextView message, @NonNull TextView recipientEmail,
      @NonNull TextView sendDate, @NonNull TextView status, @NonNull TextView txtHeaderSeller,
      @NonNull TextView txtLegalPrice, @NonNull TextView txtPrice, @NonNull TextView txtProductName,
      @NonNull TextView txtShippedMessage, @NonNull TextView txtShippedTitle,
      @NonNull TextView txtStatus, @NonNull ConstraintLayout unconsignedHeaderStatus) {
    this.rootView = rootView;
    this.btnAskSellerQuestion = btnAskSellerQuestion;
    this.btnReviewSeller = btnReviewSeller;
    this.btnTrackYourOrder = btnTrackYourOrder;
    this.container = container;
    this.editQuantity = editQuantity;
    this.giftCardInfo = giftCardInfo;
    this.headerShop = headerShop;
    this.headerStatus = headerStatus;
    this.imgProduct = imgProduct;
    this.message = message;
    this.recipientEmail = recipientEmail;
    this.sendDate = sendDate;
    this.status = status;
    this.txtHeaderSeller = txtHeaderSeller;
    this.txtLegalPrice = txtLegalPrice;
    this.txtPrice = txtPrice;
    this.txtProductName = txtProductName;
    this.txtShippedMessage = txtShippedMessage;
    this.txtShippedTitle = txtShippedTitle;
    this.txtStatus = txtStatus;
    this.unconsignedHeaderStatus = unconsignedHeaderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate hands bind the layout's own root instead of parent because the inflater is asked not
    // to attach. The explicit addView afterwards dereferences parent, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error code below, with id still holding the id that failed.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. If, say, giftCardInfo and
      // txtPrice are both absent, the sixth lookup fails first and only giftCardInfo is named.
      id = R.id.btnAskSellerQuestion;
      AppCompatButton btnAskSellerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSellerQuestion == null) {
        break missingId;
      }

      id = R.id.btnReviewSeller;
      AppCompatButton btnReviewSeller = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewSeller == null) {
        break missingId;
      }

      id = R.id.btnTrackYourOrder;
      AppCompatButton btnTrackYourOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackYourOrder == null) {
        break missingId;
      }

      // A view with this id is still found when nested deeper, since the lookup reaches into
      // descendants. If the id repeats in the tree, the first match in child order is used.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editQuantity;
      AppCompatTextView editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.giftCardInfo;
      LinearLayoutCompat giftCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftCardInfo == null) {
        break missingId;
      }

      id = R.id.headerShop;
      ConstraintLayout headerShop = ViewBindings.findChildViewById(rootView, id);
      if (headerShop == null) {
        break missingId;
      }

      id = R.id.headerStatus;
      ConstraintLayout headerStatus = ViewBindings.findChildViewById(rootView, id);
      if (headerStatus == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.recipientEmail;
      TextView recipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (recipientEmail == null) {
        break missingId;
      }

      id = R.id.sendDate;
      TextView sendDate = ViewBindings.findChildViewById(rootView, id);
      if (sendDate == null) {
        break missingId;
      }

      // status is checked after sendDate and before txtHeaderSeller; changing this order changes
      // only which id is reported when several are missing.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txtHeaderSeller;
      TextView txtHeaderSeller = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderSeller == null) {
        break missingId;
      }

      id = R.id.txtLegalPrice;
      TextView txtLegalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalPrice == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtShippedMessage;
      TextView txtShippedMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtShippedMessage == null) {
        break missingId;
      }

      id = R.id.txtShippedTitle;
      TextView txtShippedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShippedTitle == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.unconsignedHeaderStatus;
      ConstraintLayout unconsignedHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (unconsignedHeaderStatus == null) {
        break missingId;
      }

      // Every argument here is non-null because each null result above broke out of the block; the
      // cast requires the layout root to be a ConstraintLayout.
      return new OrderProductBinding((ConstraintLayout) rootView, btnAskSellerQuestion,
          btnReviewSeller, btnTrackYourOrder, container, editQuantity, giftCardInfo, headerShop,
          headerStatus, imgProduct, message, recipientEmail, sendDate, status, txtHeaderSeller,
          txtLegalPrice, txtPrice, txtProductName, txtShippedMessage, txtShippedTitle, txtStatus,
          unconsignedHeaderStatus);
    }
    // Resources turn the int id back into its name, so a missing message view is reported as
    // "Missing required view with ID: <package>:id/message" rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
