// Stand-in for Bazaarvoice's BVSDK: the configured instance, which keeps the submitted reviews and feedback in memory.
package com.bazaarvoice.bvandroidsdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class BVSDK {
    private static BVSDK instance;

    final Application application;
    final BazaarEnvironment environment;
    final BVConfig config;
    /**
     * This stub stores the level but never reads it, so nothing is logged, unlike the Bazaarvoice
     * SDK, which logs at this level.
     */
    final BVLogLevel logLevel;
    final List<Review> reviews = new ArrayList<>();
    final List<FeedbackSubmissionRequest> feedback = new ArrayList<>();

    private BVSDK(Application application, BazaarEnvironment environment, BVConfig config, BVLogLevel logLevel) {
        this.application = application;
        this.environment = environment;
        this.config = config;
        this.logLevel = logLevel;
    }

    public static Builder builderWithConfig(Application application, BazaarEnvironment environment, BVConfig config) {
        return new Builder(application, environment, config);
    }

    public static BVSDK getInstance() {
        if (instance == null) throw new IllegalStateException("BVSDK has not been built");
        return instance;
    }

    public static class Builder {
        private final Application application;
        private final BazaarEnvironment environment;
        private final BVConfig config;
        private BVLogLevel logLevel = BVLogLevel.ERROR;

        Builder(Application application, BazaarEnvironment environment, BVConfig config) {
            this.application = application;
            this.environment = environment;
            this.config = config;
        }

        public Builder logLevel(BVLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public BVSDK build() {
            instance = new BVSDK(application, environment, config, logLevel);
            return instance;
        }
    }
}
