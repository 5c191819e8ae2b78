/*
 * Re-exports the form layouts' view ids as constants of this package, each copied from the app's
 * generated R.id when the class is initialised.
 */
package com.gartetra.asw.consumer2.forms;

import com.gartetra.asw.consumer2.R;

/**
 * View ids of the form view layouts, taken from the generated R.
 */
public final class IdRes {
    /**
     * Only static constants live here, so the private constructor blocks instances.
     */
    private IdRes() {
    }

    public static final int cbField = R.id.cbField;
    public static final int etField = R.id.etField;
    public static final int ibExtraAction = R.id.ibExtraAction;
    public static final int ibExtraAction2 = R.id.ibExtraAction2;
    public static final int ivFieldCheck = R.id.ivFieldCheck;
    public static final int rgChoices = R.id.rgChoices;
    public static final int tilField = R.id.tilField;
    public static final int tvCustomCounter = R.id.tvCustomCounter;
    public static final int tvFieldConstraint = R.id.tvFieldConstraint;
    public static final int vBackground = R.id.vBackground;
}
