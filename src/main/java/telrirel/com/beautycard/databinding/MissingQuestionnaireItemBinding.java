/*
 * Binds a row with a product image, name, quantity and status texts, a delete image and a
 * questionnaire button under a ConstraintLayout root. inflate builds the tree from its layout
 * resource and delegates to bind. bind casts the root before any lookup, then resolves six child
 * ids in order. It either returns a populated instance or throws, naming the first id that is
 * absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class MissingQuestionnaireItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind passes the root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView deleteProductImage;

  @NonNull
  public final AppCompatImageView productIv;

  @NonNull
  public final AppCompatTextView productNameText;

  @NonNull
  public final AppCompatTextView productQuantityText;

  @NonNull
  public final AppCompatTextView productStatusText;

  @NonNull
  public final AppCompatButton questionnaireButton;

  /**
   * Parameters ending in Iv and Tv are stored in fields with longer names, such as deleteProductIv
   * into deleteProductImage and productNameTv into productNameText. productIv keeps its name.
   */
  public MissingQuestionnaireItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView deleteProductIv,
      @NonNull AppCompatImageView productIv, @NonNull AppCompatTextView productNameTv,
      @NonNull AppCompatTextView productQuantityTv, @NonNull AppCompatTextView productStatusTv,
      @NonNull AppCompatButton questionnaireButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deleteProductImage = deleteProductIv;
    this.productIv = productIv;
    this.productNameText = productNameTv;
    this.productQuantityText = productQuantityTv;
    this.productStatusText = productStatusTv;
    this.questionnaireButton = questionnaireButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingQuestionnaireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_checkout_missing_questionnaire_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingQuestionnaireItemBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup block. A root that is not a ConstraintLayout therefore
    // fails with ClassCastException before any id is checked, and contentLayout needs no id of its
    // own.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Lookups follow this order. With both productIv and questionnaireButton absent, the message
      // names productIv.
      id = R.id.deleteProductIv;
      AppCompatImageView deleteProductIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteProductIv == null) {
        break missingId;
      }

      id = R.id.productIv;
      AppCompatImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      AppCompatTextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productQuantityTv;
      AppCompatTextView productQuantityTv = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityTv == null) {
        break missingId;
      }

      id = R.id.productStatusTv;
      AppCompatTextView productStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (productStatusTv == null) {
        break missingId;
      }

      id = R.id.questionnaireButton;
      AppCompatButton questionnaireButton = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireButton == null) {
        break missingId;
      }

      // rootView is cast a second time, so the first two constructor arguments are the same view.
      return new MissingQuestionnaireItemBinding((ConstraintLayout) rootView, contentLayout,
          deleteProductIv, productIv, productNameTv, productQuantityTv, productStatusTv,
          questionnaireButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
