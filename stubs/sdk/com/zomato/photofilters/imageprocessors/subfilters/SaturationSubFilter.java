// Stand-in for PhotoFilters' saturation adjustment: moves each pixel away from (above 1) or toward (below 1) its grey.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubFilter implements SubFilter {
    private final float saturation;

    public SaturationSubFilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public int process(int argb) {
        int r = Color.red(argb), g = Color.green(argb), b = Color.blue(argb);
        float grey = 0.299f * r + 0.587f * g + 0.114f * b;
        return Color.argb(Color.alpha(argb), BrightnessSubFilter.clamp(grey + (r - grey) * saturation),
                BrightnessSubFilter.clamp(grey + (g - grey) * saturation), BrightnessSubFilter.clamp(grey + (b - grey) * saturation));
    }
}
