/*
 * Binds a ConstraintLayout root holding a Material RangeSlider, seekPrice, and two text views,
 * txtMaxValue and txtMinValue. inflate builds the tree from R.layout.view_slider_facets and passes
 * it to bind, which finds the three children in that order and throws NullPointerException naming
 * the first one absent. The binding only holds the views; keeping the texts in step with the
 * slider is left to callers.
 */
package telrirel.com.beautycard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import telrirel.com.beautycard.R;

public final class ViewSliderFacetsBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   /**
    * seekPrice is requested as a RangeSlider, so a view of another class with this id fails with
    * ClassCastException rather than with the missing-view error.
    */
   public final RangeSlider seekPrice;
   public final TextView txtMaxValue;
   public final TextView txtMinValue;

   public ViewSliderFacetsBinding(ConstraintLayout rootView, RangeSlider seekPrice, TextView txtMaxValue, TextView txtMinValue) {
      this.rootView = rootView;
      this.seekPrice = seekPrice;
      this.txtMaxValue = txtMaxValue;
      this.txtMinValue = txtMinValue;
   }

   public static ViewSliderFacetsBinding bind(View rootView) {
      int id = R.id.seekPrice;
      RangeSlider seekPrice = ViewBindings.findChildViewById(rootView, R.id.seekPrice);
      if (seekPrice != null) {
         id = R.id.txtMaxValue;
         TextView txtMaxValue = ViewBindings.findChildViewById(rootView, R.id.txtMaxValue);
         if (txtMaxValue != null) {
            // Reached only after the slider and txtMaxValue are found, so a missing txtMinValue is
            // the last failure bind can report.
            id = R.id.txtMinValue;
            TextView txtMinValue = ViewBindings.findChildViewById(rootView, R.id.txtMinValue);
            if (txtMinValue != null) {
               return new ViewSliderFacetsBinding((ConstraintLayout)rootView, seekPrice, txtMaxValue, txtMinValue);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static ViewSliderFacetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_slider_facets, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
