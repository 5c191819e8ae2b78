/*
 * Holds int constants for navigation entries. Only nav_registration is set in the static block, so
 * it alone is not a compile-time constant.
 */
package telrirel.com.resources;

/**
 * This class holds navigation resources.
 */
public final class NavigationIds {
    public static final int nav_maintenance = 2131820552;
    public static final int nav_registration;
    public static final int nav_welcome = 2131820558;
    public static final int starting_nav = 2131820559;

    static {
        nav_registration = 2131820556;
    }
}
