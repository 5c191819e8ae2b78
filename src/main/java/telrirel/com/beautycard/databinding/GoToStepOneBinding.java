/*
 * Gives typed access to a ConstraintLayout root and the one button under it, created only from an
 * existing view through bind.
 */
package telrirel.com.beautycard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class GoToStepOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton goToStepOneButton;

  public GoToStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton goToStepOneButton) {
    this.rootView = rootView;
    this.goToStepOneButton = goToStepOneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoToStepOneBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block. A missing btnGoToStepOne throws at once with
    // its resource name, and the root cast runs only once the button is found.
    AppCompatButton goToStepOneButton = ViewBindings.findChildViewById(rootView, R.id.btnGoToStepOne);
    if (goToStepOneButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btnGoToStepOne);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GoToStepOneBinding((ConstraintLayout) rootView, goToStepOneButton);
  }
}
