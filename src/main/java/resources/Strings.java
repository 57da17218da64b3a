package resources;

import com.beldevia.strana_android.R;

/**
 * String resources of the profile overview section.
 */
public final class Strings {
    public static final int settingsTitle = R.string.settings_title;
    public static final int settingsSubtitle = R.string.overview_settings_subtitle;
    public static final int ui_common_company = R.string.ui_common_company;
    public static final int bonus_detail_promo_code_terms = R.string.bonus_detail_promo_code_terms;

    private Strings() {
    }
}
