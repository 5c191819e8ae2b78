/*
 * Wraps an ActivityAction and its Activity as a Runnable, so the action can be posted to a thread
 * or handler and any exception it throws goes to a callback.
 */
package com.pelvinex.checkout;

import android.app.Activity;

public final class ActivityActionRunnable implements Runnable {
    public ActivityAction action;
    public Activity activity;
    public BaseBridge.ResultCallback errorListener;
    
    public ActivityActionRunnable(ActivityAction action, Activity activity, BaseBridge.ResultCallback errorListener) {
        this.action = action;
        this.activity = activity;
        this.errorListener = errorListener;
    }
    
    @Override
    public void run() {
        try {
            action.execute(activity);
        } catch(Exception ex) {
            // Only the exception's message is passed on, so onError may get null if the exception
            // has no message.
            errorListener.onError(ex.getMessage());
        }
    }
}
