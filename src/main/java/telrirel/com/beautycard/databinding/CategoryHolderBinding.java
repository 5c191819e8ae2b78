/*
 * Binds the view_category_holder layout to typed fields: inflate creates the tree and hands its
 * root to bind, which resolves the banner container and the two text views by ID and wraps them
 * with the root. The lookups run in a fixed order and stop at the first one that finds nothing, so
 * an instance is built only when all three are present.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class CategoryHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cntBannerCategory;

  @NonNull
  public final AppCompatTextView txtCategory;

  @NonNull
  public final AppCompatTextView txtCategoryHeader;

  public CategoryHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cntBannerCategory, @NonNull AppCompatTextView txtCategory,
      @NonNull AppCompatTextView txtCategoryHeader) {
    this.rootView = rootView;
    this.cntBannerCategory = cntBannerCategory;
    this.txtCategory = txtCategory;
    this.txtCategoryHeader = txtCategoryHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryHolderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out of this block leaves it on the first
    // missing view; for example, if txtCategory is absent the message names txtCategory, even when
    // txtCategoryHeader is missing too.
    missingId: {
      id = R.id.cntBannerCategory;
      ConstraintLayout cntBannerCategory = ViewBindings.findChildViewById(rootView, id);
      if (cntBannerCategory == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtCategoryHeader;
      AppCompatTextView txtCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryHeader == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new CategoryHolderBinding((ConstraintLayout) rootView, cntBannerCategory, txtCategory,
          txtCategoryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
