/*
 * Binds the fragment_product_detail_intestitial layout, which exposes no child views: inflate
 * builds the tree and bind only checks the root and casts it to ConstraintLayout. The binding
 * therefore just carries the root for getRoot.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import telrirel.com.beautycard.R;

public final class ProductDetailInterstitialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ProductDetailInterstitialBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail_intestitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailInterstitialBinding bind(@NonNull View rootView) {
    // Casting null never fails in Java, so without this check a null root would be stored
    // silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProductDetailInterstitialBinding((ConstraintLayout) rootView);
  }
}
