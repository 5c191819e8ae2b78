/*
 * Declares the binding type for swogo_view, which exposes its RecyclerView. Static inflate methods
 * create the layout and return this type.
 */
package com.gartetra.swogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetra.swogo.SwogoLayouts;

public abstract class SwogoViewBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the bindings array.
   */
  public final RecyclerView recyclerView;

  public SwogoViewBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static SwogoViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwogoViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // For this layout, DataBinderMapperImpl case 7 builds SwogoViewBindingImpl when the root
    // view's tag is "layout/swogo_view_0".
    return ViewDataBinding.inflateInternal(inflater, SwogoLayouts.swogo_view, root, attachToRoot, bindingComponent);
  }
}
