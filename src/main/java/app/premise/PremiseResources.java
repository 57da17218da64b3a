package app.premise;

import com.beldevia.strana_android.R;

/**
 * Texts of the construction stages (app.construction.BuildType): each stage's title and the label
 * of its date.
 */
public final class PremiseResources {
    public static final int buildTitle = R.string.readiness_build_title;
    public static final int buildDescription = R.string.readiness_build_description;
    public static final int renovationTitle = R.string.readiness_renovation_title;
    public static final int renovationDescription = R.string.readiness_renovation_description;

    private PremiseResources() {
    }
}
