package com.gartetra.swogo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewVariantColorBinding extends ViewDataBinding {
  public final AppCompatImageView imgVariantColor;

  public final AppCompatImageView imgOutOfStock;

  public ViewVariantColorBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView imgVariantColor,
      AppCompatImageView imgOutOfStock) {
    super(bindingComponent, root, localFieldCount);
    this.imgVariantColor = imgVariantColor;
    this.imgOutOfStock = imgOutOfStock;
  }
}
