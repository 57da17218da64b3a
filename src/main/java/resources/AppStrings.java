package resources;

import com.beldevia.strana_android.R;

/**
 * String resources of the registration screens.
 */
public final class AppStrings {
    public static final int additionAccepted = R.string.registration_addition_accepted;
    public static final int additionAwaiting = R.string.registration_addition_awaiting;
    public static final int additionRejected = R.string.registration_addition_rejected;
    public static final int buttonText = R.string.registration_button_text;
    public static final int dateFrom = R.string.registration_date_from;
    public static final int dateTo = R.string.registration_date_to;
    public static final int exit = R.string.registration_exit;
    public static final int itemOneSubtitle = R.string.registration_item_one_subtitle;
    public static final int itemOneTitle = R.string.registration_item_one_title;
    public static final int itemTwoSubtitle = R.string.registration_item_two_subtitle;
    public static final int itemTwoTitle = R.string.registration_item_two_title;
    public static final int phoneLabel = R.string.registration_phone_label;
    public static final int requestCardTitle = R.string.registration_request_card_title;
    public static final int welcomeTitle = R.string.registration_welcome_title;

    private AppStrings() {
    }
}
