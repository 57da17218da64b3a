package app.detail;

/**
 * This class stores resource id's
 */
public abstract class ResourceIdsA {

    /**
     * Id for a resource.
     */
    public static final int resourceId = 2131034125;
}
