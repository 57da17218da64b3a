package resources;

import com.beldevia.strana_android.R;

/**
 * Drawable resources of the profile overview section.
 */
public final class Drawables {
    public static final int settings = R.drawable.overview_settings;

    private Drawables() {
    }
}
