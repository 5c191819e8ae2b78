/*
 * Binds the empty-state row of the stores list, whose whole layout is a single TextView, so the
 * binding does no child lookups and getRoot returns that TextView.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import telrirel.com.beautycard.R;

/**
 * A view binding that represents a {@link android.view.View} used in Stores List if there are no
 * stores to be displayed on the list.
 */
public final class StoresEmptyItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public StoresEmptyItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoresEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stores_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresEmptyItemBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit check is the only null guard, and the exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    return new StoresEmptyItemBinding((TextView) rootView);
  }
}
