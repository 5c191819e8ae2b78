/*
 * Wraps a layout whose root is itself a ComposeView, so bind only null-checks and casts the given
 * view; rootView and composeView end up as the same object.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public ComposeBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeBinding bind(@NonNull View rootView) {
    // Casting null never fails in Java, so without this check a null root would pass the cast and
    // be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    return new ComposeBinding((ComposeView) rootView, composeView);
  }
}
