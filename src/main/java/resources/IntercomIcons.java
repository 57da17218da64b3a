package resources;

import com.beldevia.strana_android.R;

/**
 * Icons of the main intercom's selection screen (feature.screens.intercom_selection).
 */
public final class IntercomIcons {
    public static final int back = R.drawable.ic_back;
}
