/*
 * Holds int constants for font entries in rising order, 2131296265 to 2131296271.
 */
package telrirel.com.resources;

/**
 * This class holds font resources.
 */
public final class FontIds {
    public static final int sfui_display_bold = 2131296265;
    public static final int sfui_display_heavy = 2131296266;
    public static final int sfui_display_italic = 2131296267;
    public static final int sfui_display_light = 2131296268;
    public static final int sfui_display_medium = 2131296269;
    public static final int sfui_display_regular = 2131296270;
    /**
     * Blank final set in the static block, so unlike the six above it is not a compile-time
     * constant.
     */
    public static final int sfui_display_semibold;

    static {
        sfui_display_semibold = 2131296271;
    }
}
