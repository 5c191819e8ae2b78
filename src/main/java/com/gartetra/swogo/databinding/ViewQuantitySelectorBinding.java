/*
 * Binding of a quantity selector layout that holds a decrease button, the text showing the
 * quantity and an increase button. A subclass constructor passes in the three views, and they are
 * kept as final fields so callers can wire up clicks and text.
 */
package com.gartetra.swogo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewQuantitySelectorBinding extends ViewDataBinding {
  public final AppCompatImageView decreaseButton;

  public final AppCompatTextView quantityValueText;

  public final AppCompatImageView increaseButton;

  public ViewQuantitySelectorBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView decreaseButton,
      AppCompatTextView quantityValueText,
      AppCompatImageView increaseButton) {
    super(bindingComponent, root, localFieldCount);
    this.decreaseButton = decreaseButton;
    this.quantityValueText = quantityValueText;
    this.increaseButton = increaseButton;
  }
}
