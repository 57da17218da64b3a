package resources;

import com.beldevia.strana_android.R;

/**
 * Dimension resources of the web page toolbar.
 */
public final class AppDimens {
    public static final int toolbarEndSpace = R.dimen.web_toolbar_end_space;

    private AppDimens() {
    }
}
