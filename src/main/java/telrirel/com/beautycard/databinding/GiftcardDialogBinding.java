/*
 * Binds giftcard_dialog, whose FrameLayout root holds one ComposeView that shows the dialog's
 * detail content. inflate builds the tree, and bind finds the ComposeView by ID. bind throws
 * NullPointerException naming the ID when the view is absent.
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
 * Binds giftcard_dialog.
 */
public final class GiftcardDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView detailContainer;

  public GiftcardDialogBinding(@NonNull FrameLayout rootView, @NonNull ComposeView detailContainer) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftcardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftcardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A true attachToParent requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.giftcard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftcardDialogBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block just routes a missing view to the shared error code after
    // it.
    missingId: {
      id = R.id.detailContainer;
      ComposeView detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      // The layout's top element must be a FrameLayout, or the cast throws ClassCastException.
      return new GiftcardDialogBinding((FrameLayout) rootView, detailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
