package buyer.main;

import com.beldevia.strana_android.R;

/**
 * Icons of the buyer main page's room-count buttons (placeholder art).
 */
public final class FilterIds {
    public static final int any = R.drawable.uikit_placeholder;
    public static final int one = R.drawable.uikit_placeholder;
    public static final int two = R.drawable.uikit_placeholder;
    public static final int three = R.drawable.uikit_placeholder;
    public static final int many = R.drawable.uikit_placeholder;

    private FilterIds() {
    }
}
