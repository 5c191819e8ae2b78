/*
 * Binds a LinearLayout root holding one AppCompatButton, btnSeeAll. inflate creates the tree from
 * its layout resource and delegates to bind, which throws naming btnSeeAll if that id is absent.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import telrirel.com.beautycard.R;

public final class SaveForLaterButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSeeAll;

  public SaveForLaterButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSeeAll) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveForLaterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_save_for_later_show_other_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveForLaterButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSeeAll;
      AppCompatButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot. A root of another type fails here after
      // the button is found.
      return new SaveForLaterButtonBinding((LinearLayout) rootView, btnSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
