/*
 * Binds view_delivery_holder_message, a FrameLayout root with a single SDHtmlLinkClickableTextView
 * child. inflate creates the view tree and delegates to bind, which resolves the child by id, so
 * both paths share the same check and the same error.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;
import telrirel.com.beautycard.widget.link.SDHtmlLinkClickableTextView;

public final class DeliveryHolderMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SDHtmlLinkClickableTextView txtDeliveryMessage;

  public DeliveryHolderMessageBinding(@NonNull FrameLayout rootView,
      @NonNull SDHtmlLinkClickableTextView txtDeliveryMessage) {
    this.rootView = rootView;
    this.txtDeliveryMessage = txtDeliveryMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryHolderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root and not parent. A null
    // parent is accepted here, but not when attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.view_delivery_holder_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryHolderMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.txtDeliveryMessage;
      SDHtmlLinkClickableTextView txtDeliveryMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException instead of the missing-id error.
      return new DeliveryHolderMessageBinding((FrameLayout) rootView, txtDeliveryMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
