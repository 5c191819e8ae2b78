/*
 * Collects typed references to the ten named children of a gift-wrap layout, together with its
 * ConstraintLayout root, into one object. Only bind is offered, so the caller supplies a hierarchy
 * that is already inflated, and bind looks up each child by id in the order the fields are
 * declared. The first id that is not found stops the lookup and is reported by its resource name.
 * Otherwise every field is non-null once bind returns.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class GiftWrapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnContinue;

  public final ConstraintLayout container;

  public final TextInputEditText editMessage;

  public final ConstraintLayout headProduct;

  public final ImageView imgProduct;

  public final TextInputLayout inputLayoutMessage;

  public final ProgressOverlay progressOverlay;

  public final AppCompatTextView selectGiftWrap;

  public final TextView txtHeader;

  public final TextView txtProductName;

  /**
   * The constructor stores the references without checking them, so code that calls it directly
   * instead of through bind can leave fields null.
   */
  public GiftWrapBinding(ConstraintLayout rootView, AppCompatButton btnContinue,
      ConstraintLayout container, TextInputEditText editMessage,
      ConstraintLayout headProduct, ImageView imgProduct,
      TextInputLayout inputLayoutMessage, ProgressOverlay progressOverlay,
      AppCompatTextView selectGiftWrap, TextView txtHeader,
      TextView txtProductName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.container = container;
    this.editMessage = editMessage;
    this.headProduct = headProduct;
    this.imgProduct = imgProduct;
    this.inputLayoutMessage = inputLayoutMessage;
    this.progressOverlay = progressOverlay;
    this.selectGiftWrap = selectGiftWrap;
    this.txtHeader = txtHeader;
    this.txtProductName = txtProductName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GiftWrapBinding bind(View rootView) {
    int id;
    // Lookup order only affects the error: if both editMessage and txtHeader are absent, the
    // exception names editMessage, because its lookup comes first and breaks out before txtHeader
    // is searched.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editMessage;
      TextInputEditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.headProduct;
      ConstraintLayout headProduct = ViewBindings.findChildViewById(rootView, id);
      if (headProduct == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.inputLayoutMessage;
      TextInputLayout inputLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMessage == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.selectGiftWrap;
      AppCompatTextView selectGiftWrap = ViewBindings.findChildViewById(rootView, id);
      if (selectGiftWrap == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all ten children were found.
      return new GiftWrapBinding((ConstraintLayout) rootView, btnContinue, container, editMessage,
          headProduct, imgProduct, inputLayoutMessage, progressOverlay, selectGiftWrap, txtHeader,
          txtProductName);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
