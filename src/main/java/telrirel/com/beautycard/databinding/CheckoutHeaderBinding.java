/*
 * Wraps the view_checkout_header layout, whose root is itself a TextView, so rootView and textView
 * always refer to the same object.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import telrirel.com.beautycard.R;

public final class CheckoutHeaderBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView textView;

  public CheckoutHeaderBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static CheckoutHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when asked, so bind receives the
    // TextView itself.
    View root = inflater.inflate(R.layout.view_checkout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckoutHeaderBinding bind(View rootView) {
    // A null root is rejected before the cast; a root that isn't a TextView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new CheckoutHeaderBinding((TextView) rootView, textView);
  }
}
