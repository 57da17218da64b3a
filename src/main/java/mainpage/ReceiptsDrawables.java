package mainpage;

import com.beldevia.strana_android.R;

/**
 * Drawable resources of the main page sections.
 */
public final class ReceiptsDrawables {
    public static final int updateBanner = R.drawable.receipts_update_banner;

    private ReceiptsDrawables() {
    }
}
