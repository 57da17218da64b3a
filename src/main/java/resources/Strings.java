package resources;

import com.beldevia.strana_android.R;

/**
 * String resources of the profile overview section.
 */
public final class Strings {
    public static final int settingsTitle = R.string.settings_title;
    public static final int settingsSubtitle = R.string.overview_settings_subtitle;

    private Strings() {
    }
}
