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

    public static final int BUILDING = R.string.registration_building;
    public static final int CITY = R.string.registration_city;
    public static final int PREMISE = R.string.registration_premise;
    public static final int PREMISE_ERROR = R.string.registration_premise_error;
    public static final int PREMISE_TYPE = R.string.registration_premise_type;
    public static final int PROJECT = R.string.registration_project;
    public static final int STREET = R.string.registration_street;
    public static final int addObjectTitle = R.string.registration_add_object_title;
    public static final int addressTitle = R.string.registration_address_title;
    public static final int bodyTitle = R.string.registration_body_title;
    public static final int certificateTitle = R.string.registration_certificate_title;
    public static final int contactDataTitle = R.string.registration_contact_data_title;
    public static final int email = R.string.registration_email;
    public static final int enterButton = R.string.registration_enter_button;
    public static final int enterButtonText = R.string.registration_enter_button_text;
    public static final int enterPhoneButton = R.string.registration_enter_phone_button;
    public static final int filesLimitCancel = R.string.registration_files_limit_cancel;
    public static final int filesLimitConfirm = R.string.registration_files_limit_confirm;
    public static final int filesLimitMessage = R.string.registration_files_limit_message;
    public static final int finishButton = R.string.registration_finish_button;
    public static final int firstItemDescription = R.string.registration_first_item_description;
    public static final int firstItemTitle = R.string.registration_first_item_title;
    public static final int fullHeadline = R.string.registration_full_headline;
    public static final int inputEmail = R.string.registration_input_email;
    public static final int inputEmailError = R.string.registration_input_email_error;
    public static final int inputEmailPlaceholder = R.string.registration_input_email_placeholder;
    public static final int inputEmailSubTitle = R.string.registration_input_email_sub_title;
    public static final int inputEmailSubmit = R.string.registration_input_email_submit;
    public static final int inputEmailTitle = R.string.registration_input_email_title;
    public static final int invalidEmail = R.string.registration_invalid_email;
    public static final int name = R.string.registration_name;
    public static final int nextButton = R.string.registration_next_button;
    public static final int ownerCheckBlocked = R.string.registration_owner_check_blocked;
    public static final int ownerPhoneDescription = R.string.registration_owner_phone_description;
    public static final int ownerPhoneLabel = R.string.registration_owner_phone_label;
    public static final int ownerPhoneSubtitle = R.string.registration_owner_phone_subtitle;
    public static final int ownerPhoneTakenHelper = R.string.registration_owner_phone_taken_helper;
    public static final int ownerPhoneTitle = R.string.registration_owner_phone_title;
    public static final int passportTitle = R.string.registration_passport_title;
    public static final int patronymic = R.string.registration_patronymic;
    public static final int phoneTakenError = R.string.registration_phone_taken_error;
    public static final int registrationStep = R.string.registration_registration_step;
    public static final int registrationTitle = R.string.registration_registration_title;
    public static final int rolesTitle = R.string.registration_roles_title;
    public static final int secondItemDescription = R.string.registration_second_item_description;
    public static final int secondItemTitle = R.string.registration_second_item_title;
    public static final int simplifiedHeadline = R.string.registration_simplified_headline;
    public static final int simplifiedStatementTitle = R.string.registration_simplified_statement_title;
    public static final int statementTitle = R.string.registration_statement_title;
    public static final int fileSizeError = R.string.registration_file_size_error;
    public static final int fileTypeError = R.string.registration_file_type_error;
    public static final int fileOtherError = R.string.registration_file_other_error;
    public static final int surname = R.string.registration_surname;

    public static final int ownerTitle = R.string.registration_owner_title;
    public static final int notOwnerTitle = R.string.registration_not_owner_title;
    public static final int ownerSubtitle = R.string.registration_owner_subtitle;
    public static final int notOwnerSubtitle = R.string.registration_not_owner_subtitle;
    public static final int addObjectSubtitle = R.string.registration_add_object_subtitle;
    public static final int addObjectItem = R.string.registration_add_object_item;

    private AppStrings() {
    }
}
