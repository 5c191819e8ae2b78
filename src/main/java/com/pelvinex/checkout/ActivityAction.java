/*
 * Defines a single action that runs against an Activity and may throw.
 */
package com.pelvinex.checkout;

import android.app.Activity;

public interface ActivityAction {
    public void execute(Activity activity) throws Exception;
}
