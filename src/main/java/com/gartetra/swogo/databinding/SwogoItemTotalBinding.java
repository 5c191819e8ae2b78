/*
 * Declares the binding type for swogo_item_total, which holds the total label and two price text
 * views. Static inflate methods create the layout and return this type.
 */
package com.gartetra.swogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.swogo.SwogoLayouts;

public abstract class SwogoItemTotalBinding extends ViewDataBinding {
  public final AppCompatTextView markDownPriceText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView totalLabelText;

  public SwogoItemTotalBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView markDownPriceText, AppCompatTextView priceText,
      AppCompatTextView totalLabelText) {
    super(bindingComponent, root, localFieldCount);
    this.markDownPriceText = markDownPriceText;
    this.priceText = priceText;
    this.totalLabelText = totalLabelText;
  }

  public static SwogoItemTotalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwogoItemTotalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Both overloads end in inflateInternal with SwogoLayouts.swogo_item_total. The three-argument
    // form supplies DataBindingUtil's default component.
    return ViewDataBinding.inflateInternal(inflater, SwogoLayouts.swogo_item_total, root, attachToRoot, bindingComponent);
  }
}
