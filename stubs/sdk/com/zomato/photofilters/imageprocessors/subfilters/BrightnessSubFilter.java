// Stand-in for PhotoFilters' brightness adjustment: adds a value (-255..255) to each colour channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public int process(int argb) {
        return Color.argb(Color.alpha(argb), clamp(Color.red(argb) + brightness), clamp(Color.green(argb) + brightness),
                clamp(Color.blue(argb) + brightness));
    }

    static int clamp(float value) {
        return (int) Math.max(0, Math.min(255, value));
    }
}
