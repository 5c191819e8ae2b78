// Stand-in for indicator-fast-scroll's FastScrollerThumbView: shows the indicator last picked on its scroller.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class FastScrollerThumbView extends AppCompatTextView {
    public FastScrollerThumbView(Context context) {
        this(context, null);
    }

    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setupWithFastScroller(FastScrollerView fastScrollerView) {
        // indicatorCenterY is ignored, so this thumb stays where it is, unlike the library's
        // thumb, which moves beside the indicator being touched.
        fastScrollerView.getItemIndicatorSelectedCallbacks().add((indicator, indicatorCenterY, itemPosition) ->
                setText(((FastScrollItemIndicator.Text) indicator).getText()));
    }
}
