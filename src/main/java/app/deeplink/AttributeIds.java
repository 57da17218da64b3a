package app.deeplink;

import com.beldevia.strana_android.R;

/**
 * Styleable attribute arrays of the custom views. The views read the values by position: the
 * attributes in each array are sorted by id, in the order the views expect.
 */
public final class AttributeIds {
    /** aspectHeight (0), aspectWidth (1), aspectWidthRatio (2). */
    public static final int[] aspectImageView = R.styleable.AspectImageView;
    /** checkedDrawable (0), uncheckedDrawable (1). */
    public static final int[] dumbCheckbox = R.styleable.DumbCheckbox;
    /** gradientEnabled (0). */
    public static final int[] gradientTextMaterialButton = R.styleable.GradientTextMaterialButton;
    /** itemSpacing (0), lineSpacing (1). */
    public static final int[] attrIdsLowWGroup0 = R.styleable.FlowLayout;
    /** No attributes of its own. */
    public static final int[] dateTimePickerView = R.styleable.DateTimePickerView;

    private AttributeIds() {
    }
}
