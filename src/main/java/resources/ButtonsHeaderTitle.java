package resources;

import com.beldevia.strana_android.R;

/**
 * Titles of the buyer main page's section headers.
 */
public final class ButtonsHeaderTitle {
    public static final int apartments = R.string.buyer_apartments;

    private ButtonsHeaderTitle() {
    }
}
