// Stand-in for the makeup engine's before/after split view: a plain view that draws the split divider.
package com.selverel.mfemakeupkit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selverel.mfemakeupkit.MFEMakeupEngine;

public class MFEBeforeAfterMakeupView extends View {
    private final Paint dividerPaint = new Paint();
    private MFEMakeupEngine engine;
    private boolean beforeViewVisible;
    private float beforeVisibleAmount = 0.5f;

    public MFEBeforeAfterMakeupView(Context context) {
        this(context, null);
    }

    public MFEBeforeAfterMakeupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerPaint.setColor(Color.WHITE);
        dividerPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Only keeps the engine. Nothing in this stub reads it, so no makeup image is drawn. The only
     * thing drawn is the divider in onDraw.
     */
    public void setup(MFEMakeupEngine engine) {
        this.engine = engine;
    }

    public void setBeforeViewVisible(boolean visible) {
        beforeViewVisible = visible;
        invalidate();
    }

    public void setBeforeVisibleAmount(float amount) {
        beforeVisibleAmount = Math.max(0f, Math.min(1f, amount));
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (beforeViewVisible) {
            float x = getWidth() * beforeVisibleAmount;
            canvas.drawLine(x, 0, x, getHeight(), dividerPaint);
        }
    }
}
