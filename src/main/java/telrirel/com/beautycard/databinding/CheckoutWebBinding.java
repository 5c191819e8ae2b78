/*
 * Holds typed references to a ConstraintLayout root and its two required children, a progress
 * overlay and a custom web view, so callers need no repeated ID lookups. bind() is the only
 * factory. It looks up each child under the given root, then either returns a binding with every
 * field set or throws an exception naming the first ID it could not find.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.main.checkout.widget.WorldPayWebView;

public final class CheckoutWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressOverlay progressOverlay;

  @NonNull
  public final WorldPayWebView webView;

  public CheckoutWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressOverlay progressOverlay, @NonNull WorldPayWebView webView) {
    this.root = rootView;
    this.progressOverlay = progressOverlay;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckoutWebBinding bind(@NonNull View rootView) {
    int id;
    // At the first missing child, break leaves this block with id still holding that child's ID,
    // so the code after the block can name it in the error.
    missingId: {
      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.webView;
      WorldPayWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new CheckoutWebBinding((ConstraintLayout) rootView, progressOverlay, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
