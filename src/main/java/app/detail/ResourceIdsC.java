package app.detail;

/**
 * Class for other resource id's
 */
public abstract class ResourceIdsC {

    /**
     * Id for the 1st resource.
     */
    public static final int firstId = 2131820545;

    /**
     * Id for the 2nd resource.
     */
    public static final int secondId = 2131820546;

    /**
     * Id for the 3rd resource.
     */
    public static final int thirdId = 2131820561;

    /**
     * Id for the 4th resource.
     */
    public static final int fourthId = 2131820562;

    /**
     * The 3d-tour section's animated icon.
     */
    public static final int placeholder = com.beldevia.strana_android.R.drawable.ic_premise_tour;
}
