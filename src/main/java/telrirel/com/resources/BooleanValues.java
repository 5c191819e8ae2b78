package telrirel.com.resources;

/**
 * This class holds boolean resources.
 */
public final class BooleanValues {
    /**
     * Autoboxing stores Boolean.FALSE here. A boxed type is never a compile-time constant.
     */
    public static final Boolean BOOLEAN_FALSE = false;
}
