package resources;

import com.beldevia.strana_android.R;

/**
 * String resources of the main intercom's selection screen (feature.screens.intercom_selection).
 */
public final class IntercomStrings {
    public static final int toolbarTitle = R.string.intercom_selection_back;
    public static final int title = R.string.intercom_selection_title;
    public static final int subtitle = R.string.intercom_selection_subtitle;
}
