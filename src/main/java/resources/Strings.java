package resources;

import com.beldevia.strana_android.R;

/**
 * String resources of the profile overview section and the list-selection screen.
 */
public final class Strings {
    public static final int settingsTitle = R.string.settings_title;
    public static final int settingsSubtitle = R.string.overview_settings_subtitle;
    public static final int ui_common_company = R.string.ui_common_company;
    public static final int bonus_detail_promo_code_terms = R.string.bonus_detail_promo_code_terms;
    public static final int finishButton = R.string.checklist_finish_button;
    public static final int lockedUntil = R.string.checklist_locked_until;
    public static final int summaryTitle = R.string.checklist_summary_title;
    public static final int actionSuccess = R.string.checklist_action_success;
    public static final int actionRemark = R.string.checklist_action_remark;
    public static final int plh_search_name = R.string.search_hint;
    public static final int msg_nothing_found = R.string.selection_nothing_found;
    public static final int msg_search_another_query = R.string.selection_search_another_query;
    public static final int act_reset = R.string.selection_reset;
    public static final int act_send = R.string.selection_send;
    public static final int act_apply = R.string.apply;
    // The cameras page's favourites section header.
    public static final int headerTitle = R.string.favourite_cameras_btn;
    public static final int headerAction = R.string.cameras_show_all;

    private Strings() {
    }
}
