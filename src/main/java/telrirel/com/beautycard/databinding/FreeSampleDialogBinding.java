/*
 * Binds the free_sample_dialog layout: a FrameLayout root holding a ComposeView and a
 * ProgressOverlay. inflate produces the layout and passes it to bind. bind requires
 * freeSampleContainer and then progressOverlay, and throws a NullPointerException naming whichever
 * is missing first.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

public final class FreeSampleDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * A ComposeView, so its content is set from code through Compose; the binding only provides the
   * reference.
   */
  public final ComposeView freeSampleContainer;

  public final ProgressOverlay progressOverlay;

  public FreeSampleDialogBinding(FrameLayout rootView,
      ComposeView freeSampleContainer, ProgressOverlay progressOverlay) {
    this.rootView = rootView;
    this.freeSampleContainer = freeSampleContainer;
    this.progressOverlay = progressOverlay;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FreeSampleDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the FrameLayout itself, not parent, reaches bind.
    View root = inflater.inflate(R.layout.free_sample_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FreeSampleDialogBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.freeSampleContainer;
      ComposeView freeSampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeSampleContainer == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      // If freeSampleContainer is present but progressOverlay is not, id was last set to
      // R.id.progressOverlay, so that name appears in the exception.
      return new FreeSampleDialogBinding((FrameLayout) rootView, freeSampleContainer,
          progressOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
