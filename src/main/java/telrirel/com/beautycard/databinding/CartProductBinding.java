/*
 * Holds typed references to the views of the view_cart_product layout so callers reach them
 * without their own id lookups. inflate builds the layout, adds it to a parent only when asked,
 * and passes the layout root to bind. bind looks up the 31 child views by id in a fixed order.
 * Only when every one is found does it wrap them, together with the ConstraintLayout root, in a
 * new instance. The first id that is not found stops the lookups and raises a NullPointerException
 * naming that id. Every field is final and is set only by the constructor, so an instance keeps
 * the references it was built with.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import telrirel.com.beautycard.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. The child fields are
 * public and are meant to be read directly.
 */
public final class CartProductBinding implements ViewBinding {
  /**
   * Not found by id: bind casts the view it receives, so this is the very object handed to bind.
   */
  public final ConstraintLayout root;

  public final ImageButton btnDelete;

  public final ImageButton btnDeleteCart;

  public final TextView btnEditEntry;

  /**
   * Declared as plain View, so bind accepts any view class with this id, and callers get only View
   * methods unless they cast.
   */
  public final View btnEditGiftWrap;

  public final TextView btnMoveToBasket;

  public final TextView btnSaveForLater;

  public final TextView btnWishlist;

  public final ConstraintLayout checkGiftWrap;

  /**
   * Each field's declared class is the class bind expects at that id; changing the view class in
   * the layout without changing the field type makes bind fail.
   */
  public final MaterialCheckBox checkIcon;

  public final AppCompatEditText editQuantity;

  public final LinearLayoutCompat giftCardInfo;

  public final ConstraintLayout giftWrapQuantityContainer;

  public final AppCompatImageView imgPmedBadge;

  public final ImageView imgProduct;

  public final TextView message;

  public final TextView recipientEmail;

  /**
   * Barrier and Space fields are layout helpers rather than content, yet bind still requires them:
   * removing either id from the layout makes bind throw.
   */
  public final Barrier saveForLaterBarrier;

  public final TextView sendDate;

  public final Barrier topBarrier;

  public final TextView txtFooterMarketplace;

  public final TextView txtGeneralPromotionText;

  public final TextView txtHeaderSeller;

  public final TextView txtLegalPrice;

  public final TextView txtPrice;

  public final TextView txtPriceGiftWrap;

  public final TextView txtProductName;

  public final TextView txtQuantityGiftWrap;

  public final TextView txtStockLevel;

  public final TextView txtThirdParty;

  public final View viewDivider;

  public final Space viewSpacing;

  /**
   * Stores each reference as given, without null checks; bind is the path that guarantees none is
   * null. Many parameters share the type TextView, so swapping two arguments still compiles but
   * wires the wrong view to a field.
   */
  public CartProductBinding(ConstraintLayout root, ImageButton btnDelete,
      ImageButton btnDeleteCart, TextView btnEditEntry, View btnEditGiftWrap,
      TextView btnMoveToBasket, TextView btnSaveForLater, TextView btnWishlist,
      ConstraintLayout checkGiftWrap, MaterialCheckBox checkIcon,
      AppCompatEditText editQuantity, LinearLayoutCompat giftCardInfo,
      ConstraintLayout giftWrapQuantityContainer, AppCompatImageView imgPmedBadge,
      ImageView imgProduct, TextView message, TextView recipientEmail,
      Barrier saveForLaterBarrier, TextView sendDate, Barrier topBarrier,
      TextView txtFooterMarketplace, TextView txtGeneralPromotionText,
      TextView txtHeaderSeller, TextView txtLegalPrice, TextView txtPrice,
      TextView txtPriceGiftWrap, TextView txtProductName,
      TextView txtQuantityGiftWrap, TextView txtStockLevel, TextView txtThirdParty,
      View viewDivider, Space viewSpacing) {
    this.root = root;
    this.btnDelete = btnDelete;
    this.btnDeleteCart = btnDeleteCart;
    this.btnEditEntry = btnEditEntry;
    this.btnEditGiftWrap = btnEditGiftWrap;
    this.btnMoveToBasket = btnMoveToBasket;
    this.btnSaveForLater = btnSaveForLater;
    this.btnWishlist = btnWishlist;
    this.checkGiftWrap = checkGiftWrap;
    this.checkIcon = checkIcon;
    this.editQuantity = editQuantity;
    this.giftCardInfo = giftCardInfo;
    this.giftWrapQuantityContainer = giftWrapQuantityContainer;
    this.imgPmedBadge = imgPmedBadge;
    this.imgProduct = imgProduct;
    this.message = message;
    this.recipientEmail = recipientEmail;
    this.saveForLaterBarrier = saveForLaterBarrier;
    this.sendDate = sendDate;
    this.topBarrier = topBarrier;
    this.txtFooterMarketplace = txtFooterMarketplace;
    this.txtGeneralPromotionText = txtGeneralPromotionText;
    this.txtHeaderSeller = txtHeaderSeller;
    this.txtLegalPrice = txtLegalPrice;
    this.txtPrice = txtPrice;
    this.txtPriceGiftWrap = txtPriceGiftWrap;
    this.txtProductName = txtProductName;
    this.txtQuantityGiftWrap = txtQuantityGiftWrap;
    this.txtStockLevel = txtStockLevel;
    this.txtThirdParty = txtThirdParty;
    this.viewDivider = viewDivider;
    this.viewSpacing = viewSpacing;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view that gets attached to
   * a parent.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static CartProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root. With true it would return
    // parent, and bind would then cast and search parent instead.
    View root = inflater.inflate(R.layout.view_cart_product, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, but bind does not depend on attachment, so the
      // result is the same either way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the declared order, and the first absent id ends the block. Example: if
   * btnDelete and btnDeleteCart exist but btnEditEntry does not, the third lookup returns null, id
   * still holds R.id.btnEditEntry, and the exception names btnEditEntry.
   */
  public static CartProductBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    // break missingId skips the constructor call and falls through to the error lines. Because the
    // block ends in a return, the code after it runs only after a break.
    missingId: {
      id = R.id.btnDelete;
      // The result type is taken from the local variable. If the view with this id is not an
      // ImageButton, the assignment throws ClassCastException instead of reaching the missing-id
      // path.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteCart;
      ImageButton btnDeleteCart = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCart == null) {
        break missingId;
      }

      id = R.id.btnEditEntry;
      TextView btnEditEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnEditEntry == null) {
        break missingId;
      }

      id = R.id.btnEditGiftWrap;
      // Because the local is a plain View, this lookup fails only when the id is absent, never
      // because of the view's class.
      View btnEditGiftWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnEditGiftWrap == null) {
        break missingId;
      }

      id = R.id.btnMoveToBasket;
      TextView btnMoveToBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveToBasket == null) {
        break missingId;
      }

      id = R.id.btnSaveForLater;
      TextView btnSaveForLater = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveForLater == null) {
        break missingId;
      }

      id = R.id.btnWishlist;
      TextView btnWishlist = ViewBindings.findChildViewById(rootView, id);
      if (btnWishlist == null) {
        break missingId;
      }

      id = R.id.checkGiftWrap;
      ConstraintLayout checkGiftWrap = ViewBindings.findChildViewById(rootView, id);
      if (checkGiftWrap == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      MaterialCheckBox checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.editQuantity;
      AppCompatEditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.giftCardInfo;
      LinearLayoutCompat giftCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftCardInfo == null) {
        break missingId;
      }

      id = R.id.giftWrapQuantityContainer;
      ConstraintLayout giftWrapQuantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftWrapQuantityContainer == null) {
        break missingId;
      }

      id = R.id.imgPmedBadge;
      AppCompatImageView imgPmedBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgPmedBadge == null) {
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

      id = R.id.saveForLaterBarrier;
      // Barriers are looked up like ordinary children, so the layout must give them ids under this
      // root.
      Barrier saveForLaterBarrier = ViewBindings.findChildViewById(rootView, id);
      if (saveForLaterBarrier == null) {
        break missingId;
      }

      id = R.id.sendDate;
      TextView sendDate = ViewBindings.findChildViewById(rootView, id);
      if (sendDate == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.txtFooterMarketplace;
      TextView txtFooterMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (txtFooterMarketplace == null) {
        break missingId;
      }

      id = R.id.txtGeneralPromotionText;
      TextView txtGeneralPromotionText = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralPromotionText == null) {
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

      id = R.id.txtPriceGiftWrap;
      TextView txtPriceGiftWrap = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceGiftWrap == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtQuantityGiftWrap;
      TextView txtQuantityGiftWrap = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityGiftWrap == null) {
        break missingId;
      }

      id = R.id.txtStockLevel;
      TextView txtStockLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtStockLevel == null) {
        break missingId;
      }

      id = R.id.txtThirdParty;
      TextView txtThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdParty == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewSpacing;
      // This is the last lookup; past it, every local is non-null.
      Space viewSpacing = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacing == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here even though every child was found.
      return new CartProductBinding((ConstraintLayout) rootView, btnDelete, btnDeleteCart,
          btnEditEntry, btnEditGiftWrap, btnMoveToBasket, btnSaveForLater, btnWishlist,
          checkGiftWrap, checkIcon, editQuantity, giftCardInfo, giftWrapQuantityContainer,
          imgPmedBadge, imgProduct, message, recipientEmail, saveForLaterBarrier, sendDate,
          topBarrier, txtFooterMarketplace, txtGeneralPromotionText, txtHeaderSeller, txtLegalPrice,
          txtPrice, txtPriceGiftWrap, txtProductName, txtQuantityGiftWrap, txtStockLevel,
          txtThirdParty, viewDivider, viewSpacing);
    }
    // getResourceName turns the int id into the form package:id/entry, for example ending in
    // id/btnEditEntry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of inflate as well as bind without
    // any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
