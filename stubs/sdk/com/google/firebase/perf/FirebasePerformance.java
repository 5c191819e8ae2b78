// Stand-in for Firebase Performance Monitoring: keeps the collection switch; nothing is collected.
package com.google.firebase.perf;

public class FirebasePerformance {
    private static final FirebasePerformance instance = new FirebasePerformance();
    private boolean performanceCollectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return instance;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
    }
}
