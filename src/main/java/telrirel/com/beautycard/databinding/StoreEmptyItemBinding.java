/*
 * Wraps the view_stores_empty_item layout, whose root is a single TextView, so the binding has no
 * child views to look up. inflate inflates the layout, optionally adds it to a parent, and passes
 * the root to bind, which only casts it.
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
 * Binds view_stores_empty_item.
 */
public final class StoreEmptyItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public StoreEmptyItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent is used for layout params, and addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.view_stores_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreEmptyItemBinding bind(@NonNull View rootView) {
    // No lookups happen here: the root itself must be a TextView, and any other view type throws
    // ClassCastException.
    return new StoreEmptyItemBinding((TextView) rootView);
  }
}
