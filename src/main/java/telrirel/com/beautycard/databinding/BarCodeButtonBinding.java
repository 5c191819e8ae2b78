/*
 * Gives typed access to a view tree that is already inflated, whose root is a RelativeLayout with
 * a FrameLayout child. No inflate method exists, so callers hand an existing root to bind. bind
 * finds the child by id and throws NullPointerException naming the id when it is absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class BarCodeButtonBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FrameLayout barCodeButton;

  public final RelativeLayout barCodeContainer;

  public BarCodeButtonBinding(RelativeLayout rootView, FrameLayout barCodeButton,
      RelativeLayout barCodeContainer) {
    this.rootView = rootView;
    this.barCodeButton = barCodeButton;
    this.barCodeContainer = barCodeContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BarCodeButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.barCodeButton;
      FrameLayout barCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (barCodeButton == null) {
        break missingId;
      }

      // No lookup is done for the container because it is the root itself, so rootView and
      // barCodeContainer always hold the same object.
      RelativeLayout barCodeContainer = (RelativeLayout) rootView;

      return new BarCodeButtonBinding((RelativeLayout) rootView, barCodeButton, barCodeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
