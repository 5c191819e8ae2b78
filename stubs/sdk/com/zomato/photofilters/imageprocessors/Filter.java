// Stand-in for PhotoFilters' Filter: a named list of adjustments applied, in order, to every pixel of a copy of the bitmap.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final String name;
    private final List<SubFilter> subFilters = new ArrayList<>();

    public Filter() {
        this("");
    }

    public Filter(String name) {
        this.name = name;
    }

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    public Bitmap processFilter(Bitmap input) {
        Bitmap output = input.copy(Bitmap.Config.ARGB_8888, true);
        int width = output.getWidth();
        int height = output.getHeight();
        int[] pixels = new int[width * height];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            for (SubFilter subFilter : subFilters) pixels[i] = subFilter.process(pixels[i]);
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }
}
