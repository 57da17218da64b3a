package uikit;

import com.beldevia.strana_android.R;

/**
 * String resources of the user banner on the profile overview.
 */
public final class UserBannerStrings {
    public static final int bannerTitle = R.string.overview_user_banner_title;
    public static final int bannerSubtitle = R.string.overview_user_banner_subtitle;

    private UserBannerStrings() {
    }
}
