// Stand-in for the makeup engine's camera preview view; a plain view, as nothing is rendered here.
package com.selverel.mfemakeupkit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MFEMakeupView extends View {
    public MFEMakeupView(Context context) {
        super(context);
    }

    public MFEMakeupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
