/*
 * Draws an inline drawable within text and fetches it through getCachedDrawable, so getSize and
 * draw share one instance until the collector clears the weak reference. getSize gives the right
 * edge of the drawable's bounds as the span width and copies the paint's font metrics, so the span
 * does not change the line height. draw translates the canvas to x and a vertically adjusted y,
 * paints the drawable, then restores the canvas.
 */
package com.gartetra.asw.consumer2.forms.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * A variation of {@link ImageSpan} that holds its drawable through a {@link WeakReference}
 * and centers it vertically on the text line.
 */
public class WeakDrawableSpan extends ImageSpan {

    public WeakReference<Drawable> drawableRef;

    public WeakDrawableSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> dRef = this.drawableRef;
        Drawable d = null;
        if (dRef != null) {
            d = dRef.get();
        }
        // Covers both the first call, when drawableRef is still null, and a reference the
        // collector has cleared, and the result of getDrawable is wrapped again.
        if (d == null) {
            d = getDrawable();
            this.drawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        int transY = bottom - b.getBounds().bottom;

        int spaceValue = b.getIntrinsicHeight() - (paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent);
        // Example: with bottom 100, bounds bottom 40, intrinsic height 40, ascent -28 and descent
        // 8, the offset is 60 + (40 - 36) / 2 = 62; integer division drops an odd half.
        transY += spaceValue / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;

            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        return rect.right;
    }
}
