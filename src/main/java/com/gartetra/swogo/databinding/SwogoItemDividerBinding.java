/*
 * Declares the binding type for the swogo_item_divider layout. It holds the separator view and the
 * divider image, which the subclass constructor fills from the bindings array.
 */
package com.gartetra.swogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SwogoItemDividerBinding extends ViewDataBinding {
  public final View separator;

  public final ImageView divider;

  public SwogoItemDividerBinding(Object bindingComponent, View root, int localFieldCount,
      View separator, ImageView divider) {
    super(bindingComponent, root, localFieldCount);
    this.separator = separator;
    this.divider = divider;
  }
}
