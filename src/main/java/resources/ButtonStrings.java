package resources;

import com.beldevia.strana_android.R;

/**
 * String resources of the buyer main page's section headers.
 */
public final class ButtonStrings {
    public static final int ACTION = R.string.buyer_section_action;

    private ButtonStrings() {
    }
}
