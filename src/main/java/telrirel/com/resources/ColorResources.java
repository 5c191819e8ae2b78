package telrirel.com.resources;

import telrirel.com.resources.R;

/**
 * Colour resource ids, taken from the generated R.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int onboardingBackground = R.color.onboardingBackground;
    public static final int pink = R.color.pink;
    public static final int white = R.color.white;
}
