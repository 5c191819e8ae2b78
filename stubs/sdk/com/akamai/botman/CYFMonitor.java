// Stand-in for the Akamai Bot Manager sensor: gives a sensor value made from the app and the time instead of
// collected device signals.
package com.akamai.botman;

import android.app.Application;

public final class CYFMonitor {
    private static String packageName = "";

    private CYFMonitor() {
    }

    public static void initialize(Application application) {
        packageName = application.getPackageName();
    }

    public static String getSensorData() {
        return "stub-sensor;" + packageName + ";" + System.currentTimeMillis();
    }
}
