/*
 * Gives typed access to the fragment_address layout: a FormListContainer and a ProgressOverlay
 * under a ConstraintLayout root. inflate delegates to bind, which finds both children by id and
 * throws, naming the first one missing, unless both are present.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetra.form.FormListContainer;
import com.gartetra.widget.ProgressOverlay;

import telrirel.com.beautycard.R;

/**
 * Binds fragment_address.
 */
public final class FormListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Final, and filled only after bind has found it.
   */
  @NonNull
  public final FormListContainer formListContainer;

  @NonNull
  public final ProgressOverlay progressOverlay;

  public FormListBinding2(@NonNull ConstraintLayout rootView, @NonNull FormListContainer formListContainer, @NonNull ProgressOverlay progressOverlay) {
    this.rootView = rootView;
    this.formListContainer = formListContainer;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the code below does that, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormListBinding2 bind(@NonNull View rootView) {
    int id;
    // Two lookups. If formListContainer is present but progressOverlay is not, id is
    // R.id.progressOverlay at the break and the error names it.
    missingId: {
      id = R.id.formListContainer;
      FormListContainer formListContainer = ViewBindings.findChildViewById(rootView, id);
      if (formListContainer == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ProgressOverlay progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the given root is any other
      // view class.
      return new FormListBinding2((ConstraintLayout) rootView, formListContainer, progressOverlay);
    }
    // The id is resolved to a name only on this error path, so a successful bind skips that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
