/*
 * Binds a layout that is a single TextView, so the root and the text field hold the same object.
 * inflate creates view_checkout_text_item and bind wraps it.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import telrirel.com.beautycard.R;

public final class CheckoutTextItemBinding implements ViewBinding {
    public final TextView root;
    public final TextView text;

    public CheckoutTextItemBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public static CheckoutTextItemBinding bind(View view) {
        // No child lookup happens here. A non-null view that is not a TextView fails the cast with
        // ClassCastException, and a null view throws with the message rootView.
        if (view != null) {
            TextView textView = (TextView) view;
            return new CheckoutTextItemBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    public static CheckoutTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_checkout_text_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public TextView getRoot() {
        return this.root;
    }
}
