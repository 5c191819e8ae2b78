// Stand-in for PhotoFilters' colour overlay: mixes a colour (channels 0..1) into each pixel at a depth (0..255).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {
    private final float depth;
    private final float red;
    private final float green;
    private final float blue;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.depth = depth / 255f;
        this.red = red * 255;
        this.green = green * 255;
        this.blue = blue * 255;
    }

    @Override
    public int process(int argb) {
        return Color.argb(Color.alpha(argb), mix(Color.red(argb), red), mix(Color.green(argb), green), mix(Color.blue(argb), blue));
    }

    private int mix(int channel, float overlay) {
        return BrightnessSubFilter.clamp(channel + (overlay - channel) * depth);
    }
}
