/*
 * Binds view_stores_services_item, whose root is itself a TextView with no children to look up, so
 * the binding holds just that one view.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import telrirel.com.beautycard.R;

/**
 * An item of the store services list
 */
public final class StoresServicesItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final TextView rootView;

    public StoresServicesItemBinding(@androidx.annotation.NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static StoresServicesItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_stores_services_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StoresServicesItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // This is the only check bind makes. The message carries the parameter name rather than a
        // resource name, because no id lookup takes place.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new StoresServicesItemBinding((TextView) rootView);
    }
}
