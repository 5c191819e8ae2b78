// Stand-in for QuantumMetric (analytics and session replay): records whether it runs; its interceptor passes requests through.
package com.quantummetric.instrument;

import android.app.Application;

import okhttp3.Interceptor;

public final class QuantumMetric {
    private static boolean running;

    private QuantumMetric() {
    }

    public static Builder initialize(String subscription, String uid, Application application) {
        return new Builder();
    }

    public static void stop() {
        running = false;
    }

    public static Interceptor getOkHttp3Interceptor() {
        return chain -> chain.proceed(chain.request());
    }

    public static final class Builder {
        public void start() {
            running = true;
        }
    }
}
