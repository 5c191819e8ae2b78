package telrirel.com.resources;

/**
 * Build switches of the app (what the build tool generates for a release build).
 */
public final class BuildConfig {
    public static final boolean SANDBOX = false;
    /** The light build: registration through the digital light form only. */
    public static final boolean LIGHT_VERSION = false;
}
