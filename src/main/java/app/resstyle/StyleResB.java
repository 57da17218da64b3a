/*
 * Two string resource id constants from R.string, a title and a message.
 */
package app.resstyle;

import com.beldevia.strana_android.R;

public abstract class StyleResB {
    public static final int titleRes = R.string.main_group_title;
    public static final int messageRes = R.string.main_group_message;
}
