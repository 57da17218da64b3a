package app.detail;

/**
 * Class for resource id's
 */
public abstract class ResourceIdsB {

    /**
     * Id for some resource.
     */
    public static final int firstResourceId = 2131165282;

    /**
     * Another for some resource.
     */
    public static final int secondResourceId = 2131166049;
}
