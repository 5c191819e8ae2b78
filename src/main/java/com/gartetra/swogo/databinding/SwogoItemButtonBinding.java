/*
 * Declares the binding type for the swogo_item_button layout, which exposes its one button. It
 * also offers static inflate methods that create the layout and return this binding.
 */
package com.gartetra.swogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.swogo.SwogoLayouts;

public abstract class SwogoItemButtonBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the bindings array by the subclass constructor; for this layout the
   * button is also the root view.
   */
  public final AppCompatButton button;

  public SwogoItemButtonBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton button) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
  }

  /**
   * Prefer this form over the deprecated overload. It passes the component from
   * DataBindingUtil.getDefaultComponent().
   */
  public static SwogoItemButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwogoItemButtonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates SwogoLayouts.swogo_item_button and returns its binding. When
    // attachToRoot is true, the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, SwogoLayouts.swogo_item_button, root, attachToRoot, bindingComponent);
  }
}
