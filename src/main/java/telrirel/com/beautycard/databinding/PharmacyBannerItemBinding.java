/*
 * Holds a banner item layout's title and two description text views under a ConstraintLayout root.
 * inflate creates that layout and always finishes in bind. bind looks up the two descriptions
 * before the title and returns a binding only when all three exist. Otherwise it throws with the
 * resource name of the first view it failed to find.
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

public final class PharmacyBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionFirstText;

  @NonNull
  public final AppCompatTextView descriptionSecondText;

  @NonNull
  public final AppCompatTextView titleText;

  public PharmacyBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionFirstText,
      @NonNull AppCompatTextView descriptionSecondText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.descriptionFirstText = descriptionFirstText;
    this.descriptionSecondText = descriptionSecondText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time. It receives the root through
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_checkout_pharmacy_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyBannerItemBinding bind(@NonNull View rootView) {
    // Lookups run in the order first description, second description, title, and the first failure
    // ends the block with id still set. If the second description and the title are both absent,
    // the message names only the second description.
    int id;
    missingId: {
      id = R.id.checkout_pharmacy_banner_item_description_first;
      AppCompatTextView descriptionFirstText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFirstText == null) {
        break missingId;
      }

      id = R.id.checkout_pharmacy_banner_item_description_second;
      AppCompatTextView descriptionSecondText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSecondText == null) {
        break missingId;
      }

      id = R.id.checkout_pharmacy_banner_item_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PharmacyBannerItemBinding((ConstraintLayout) rootView, descriptionFirstText,
          descriptionSecondText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
