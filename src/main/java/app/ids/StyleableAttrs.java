package app.ids;

import com.beldevia.strana_android.R;

/**
 * Styleable of GradientButton: its text (android:text) and the drawable shown before it.
 */
public final class StyleableAttrs {
    public static final int[] GradientButton = R.styleable.GradientButton;
    public static final int text = R.styleable.GradientButton_android_text;
    public static final int startDrawable = R.styleable.GradientButton_startDrawable;

    private StyleableAttrs() {
    }
}
