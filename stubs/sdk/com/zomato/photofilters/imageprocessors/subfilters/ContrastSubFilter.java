// Stand-in for PhotoFilters' contrast adjustment: scales each colour channel around the middle grey (1 = unchanged).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public int process(int argb) {
        return Color.argb(Color.alpha(argb), scale(Color.red(argb)), scale(Color.green(argb)), scale(Color.blue(argb)));
    }

    private int scale(int channel) {
        return BrightnessSubFilter.clamp((channel - 128) * contrast + 128);
    }
}
