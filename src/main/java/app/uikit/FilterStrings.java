package app.uikit;

import com.beldevia.strana_android.R;

/**
 * String resources of the shared UI kit parts (filters, tabs, banners, fields).
 */
public final class FilterStrings {
    public static final int any = R.string.filter_any;
    public static final int bannerButton = R.string.filter_banner_button;
    public static final int bannerTitle = R.string.filter_banner_title;
    public static final int count = R.string.filter_count;
    public static final int help = R.string.filter_help;
    public static final int loyaltyBannerButton = R.string.filter_loyalty_banner_button;
    public static final int loyaltyBannerSubtitle = R.string.filter_loyalty_banner_subtitle;
    public static final int loyaltyBannerTitle = R.string.filter_loyalty_banner_title;
    public static final int many = R.string.filter_many;
    public static final int moreCount = R.string.filter_more_count;
    public static final int moreProjects = R.string.filter_more_projects;
    public static final int nameInvalid = R.string.filter_name_invalid;
    public static final int nameLabel = R.string.filter_name_label;
    public static final int nameRequired = R.string.filter_name_required;
    public static final int noValue = R.string.filter_no_value;
    public static final int phoneInvalid = R.string.filter_phone_invalid;
    public static final int phoneLabel = R.string.filter_phone_label;
    public static final int premiumBannerButton = R.string.filter_premium_banner_button;
    public static final int premiumBannerText = R.string.filter_premium_banner_text;
    public static final int premiumBannerTitle = R.string.filter_premium_banner_title;
    public static final int promoCodeLabel = R.string.filter_promo_code_label;
    public static final int replacedPriceLabel = R.string.filter_replaced_price_label;
    public static final int resultingBalanceNonPositive = R.string.filter_resulting_balance_non_positive;
    public static final int resultingBalancePositive = R.string.filter_resulting_balance_positive;
    public static final int showAll = R.string.filter_show_all;
    public static final int showLess = R.string.filter_show_less;
    public static final int showMore = R.string.filter_show_more;
    public static final int tabAddMeter = R.string.filter_tab_add_meter;
    public static final int tabHome = R.string.filter_tab_home;
    public static final int tabPayments = R.string.filter_tab_payments;
    public static final int tabProfile = R.string.filter_tab_profile;
    public static final int tabRequests = R.string.filter_tab_requests;
    public static final int topUpLabel = R.string.filter_top_up_label;
    public static final int topUpPlaceholder = R.string.filter_top_up_placeholder;
    public static final int travelTimeMinutes = R.string.filter_travel_time_minutes;

    private FilterStrings() {
    }
}
