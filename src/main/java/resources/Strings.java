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
    public static final int finishButton = R.string.checklist_finish_button;
    public static final int lockedUntil = R.string.checklist_locked_until;
    public static final int summaryTitle = R.string.checklist_summary_title;
    public static final int actionSuccess = R.string.checklist_action_success;
    public static final int actionRemark = R.string.checklist_action_remark;

    private Strings() {
    }
}
