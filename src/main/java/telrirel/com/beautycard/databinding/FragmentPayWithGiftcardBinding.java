/*
 * Binds fragment_pay_with_giftcard, a FrameLayout root with a single ComposeView child. Instances
 * come only from bind because the constructor is private. inflate passes bind the freshly inflated
 * root.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

/**
 * Binding for fragment_pay_with_giftcard: a frame holding the compose view of the gift card
 * payment screen.
 */
public final class FragmentPayWithGiftcardBinding implements ViewBinding {
  /**
   * Private, unlike the view field, so the root is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentPayWithGiftcardBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayWithGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pay_with_giftcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayWithGiftcardBinding bind(@NonNull View rootView) {
    // With one required view, no labeled block is needed: a missing composeView throws at once,
    // named by its full resource name.
    int id = R.id.composeView;
    ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
    if (composeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's top element must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentPayWithGiftcardBinding((FrameLayout) rootView, composeView);
  }
}
