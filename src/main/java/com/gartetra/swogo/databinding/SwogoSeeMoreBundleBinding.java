/*
 * Declares the binding type for swogo_see_more_bundle, whose only bound view is the root linear
 * layout. Static inflate methods create the layout and return this type.
 */
package com.gartetra.swogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.swogo.SwogoLayouts;

public abstract class SwogoSeeMoreBundleBinding extends ViewDataBinding {
  /**
   * Filled from slot 0, which is the root view of the layout.
   */
  public final LinearLayoutCompat bundleLayout;

  public SwogoSeeMoreBundleBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayoutCompat bundleLayout) {
    super(bindingComponent, root, localFieldCount);
    this.bundleLayout = bundleLayout;
  }

  public static SwogoSeeMoreBundleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwogoSeeMoreBundleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates SwogoLayouts.swogo_see_more_bundle; attachToRoot decides whether the inflated view
    // is added to root.
    return ViewDataBinding.inflateInternal(inflater, SwogoLayouts.swogo_see_more_bundle, root, attachToRoot, bindingComponent);
  }
}
