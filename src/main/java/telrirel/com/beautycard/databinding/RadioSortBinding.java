/*
 * Binds view_radio_sort, whose root is itself a RadioButton: inflate builds it, and bind
 * null-checks and casts that root, so rootView and radioButton are the same object. There are no
 * children to look up, so no missing-ID error can occur.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import telrirel.com.beautycard.R;

public final class RadioSortBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  @NonNull
  public final RadioButton radioButton;

  public RadioSortBinding(@NonNull RadioButton rootView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_radio_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSortBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Casting null succeeds in Java, so this check is what stops a null root from producing a
      // binding with null fields.
      throw new NullPointerException("rootView");
    }

    RadioButton radioButton = (RadioButton) rootView;

    return new RadioSortBinding((RadioButton) rootView, radioButton);
  }
}
