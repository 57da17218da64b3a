package mainpage;

import com.beldevia.strana_android.R;

/**
 * String resources of the main page sections (receipts, banners, intercom, loyalty).
 */
public final class ReceiptsStrings {
    public static final int accidentTitle = R.string.receipts_accident_title;
    public static final int bannerButton = R.string.receipts_banner_button;
    public static final int bannerButtonMany = R.string.receipts_banner_button_many;
    public static final int bannerButtonOne = R.string.receipts_banner_button_one;
    public static final int bannerTitle = R.string.receipts_banner_title;
    public static final int bonusDescription = R.string.receipts_bonus_description;
    public static final int bonusLabel = R.string.receipts_bonus_label;
    public static final int bonusTitle = R.string.receipts_bonus_title;
    public static final int camerasTitle = R.string.receipts_cameras_title;
    public static final int dueDateWarning = R.string.receipts_due_date_warning;
    public static final int emptyReceipts = R.string.receipts_empty_receipts;
    public static final int errorMessage = R.string.receipts_error_message;
    public static final int expiredUntil = R.string.receipts_expired_until;
    public static final int intercomClosed = R.string.receipts_intercom_closed;
    public static final int intercomError = R.string.receipts_intercom_error;
    public static final int intercomOpened = R.string.receipts_intercom_opened;
    public static final int intercomPending = R.string.receipts_intercom_pending;
    public static final int intercomTitle = R.string.receipts_intercom_title;
    public static final int labelText = R.string.receipts_label_text;
    public static final int lordaLioBannerButton = R.string.receipts_lorda_lio_banner_button;
    public static final int lordaLioBannerText = R.string.receipts_lorda_lio_banner_text;
    public static final int loyaltyGold = R.string.receipts_loyalty_gold;
    public static final int loyaltyPlatinum = R.string.receipts_loyalty_platinum;
    public static final int loyaltySilver = R.string.receipts_loyalty_silver;
    public static final int minimalCostFormat = R.string.receipts_minimal_cost_format;
    public static final int multipleEmergencies = R.string.receipts_multiple_emergencies;
    public static final int preciseUntil = R.string.receipts_precise_until;
    public static final int providerLabel = R.string.receipts_provider_label;
    public static final int providerUnknown = R.string.receipts_provider_unknown;
    public static final int readinessStatusTitle = R.string.receipts_readiness_status_title;
    public static final int sectionTitle = R.string.receipts_section_title;
    public static final int smartApartmentTitle = R.string.receipts_smart_apartment_title;
    public static final int servicesSectionTitle = R.string.receipts_services_section_title;
    public static final int torvaNoTitle = R.string.receipts_torva_no_title;
    public static final int unpaidServiceAction = R.string.receipts_unpaid_service_action;
    public static final int unpaidServiceSum = R.string.receipts_unpaid_service_sum;
    public static final int updateBannerMessage = R.string.receipts_update_banner_message;
    public static final int updateBannerTitle = R.string.receipts_update_banner_title;

    private ReceiptsStrings() {
    }
}
